/*
 * API failure raised on the client side, with local-error and timeout codes 0 and 1.
 */
package app.net.error;

public class ClientException extends ApiException {
    public final static int CODE_LOCAL_ERROR = 0;
    public final static int CODE_TIMEOUT     = 1;

    public ClientException(String errMsg, int code) {
        super(errMsg, code);
    }
}
