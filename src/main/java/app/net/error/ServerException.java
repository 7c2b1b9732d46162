/*
 * API failure from the server side. Most code constants match HTTP statuses such as 400 and 503,
 * except CODE_BAD_REQUEST_FULL, which is 2.
 */
package app.net.error;

public class ServerException extends ApiException{
    public final static int CODE_OK          = 200;
    public final static int CODE_BAD_REQUEST = 400;
    public final static int CODE_UNAUTHORIZED= 401;
    public final static int CODE_FORBIDDEN   = 403;
    public final static int CODE_SERVER_ERROR= 500;
    public final static int CODE_BAD_REQUEST_FULL = 2;
    public final static int CODE_SERVICE_UNAVAILABLE = 503;

    public ServerException(String errMsg, int code) {
        super(errMsg, code);
    }
}
