/*
 * Unchecked error carrying a numeric code and message, built from a caught exception (code
 * CODE_ERROR_UNKNOWN), an OkHttp Response (its HTTP status and reason), or an explicit code, as
 * LPGsonResponseBodyConverter does with a server errNo.
 */
package com.baijiayun.network;

import okhttp3.Response;

public class HttpException extends RuntimeException {
    public static final int CODE_ERROR_DOWNLOAD_FILE = -5;
    public static final int CODE_ERROR_UNKNOWN = -4;
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;

    protected Response mResponse;
    protected int code;
    protected String message;
    protected Exception originException;

    /**
     * Nothing is passed to super, so getCause() returns null and the message is reachable only
     * through the getMessage override.
     */
    public HttpException(Exception originException) {
        this.code = CODE_ERROR_UNKNOWN;
        this.message = originException.getMessage();
        this.originException = originException;
        this.mResponse = null;
    }

    public HttpException(Response response) {
        this.code = response.code();
        this.message = response.message();
        this.mResponse = response;
        this.originException = null;
    }

    /**
     * @param code    错误码
     * @param message 错误信息
     */
    public HttpException(int code, String message) {
        this.code = code;
        this.message = message;
        this.originException = null;
        this.mResponse = null;
    }

    public int getCode() {
        return code;
    }


    @Override
    public String getMessage() {
        return message;
    }

    public Exception getOriginException() {
        return originException;
    }

    public Response getResponse() {
        return mResponse;
    }
}
