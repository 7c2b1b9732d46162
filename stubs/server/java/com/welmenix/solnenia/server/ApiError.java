// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

/**
 * A failed API call. It is answered inside the normal envelope with HTTP 200, so the app reads
 * returnCode and toasts msg (returnCode 100 makes the app drop the user and open the login dialog).
 */
public final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** The app treats this code as "token missing, unknown or expired". */
    public static final int NEED_LOGIN = 100;
    /** Generic business failure: the app toasts msg. */
    public static final int FAILED = 201;
    /** A required parameter is missing or malformed. */
    public static final int BAD_PARAM = 400;
    /** The addressed record does not exist (or is not visible to this user). */
    public static final int NOT_FOUND = 404;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError needLogin() {
        return new ApiError(NEED_LOGIN, "登录已失效，请重新登录");
    }

    public static ApiError fail(String msg) {
        return new ApiError(FAILED, msg);
    }

    public static ApiError badParam(String msg) {
        return new ApiError(BAD_PARAM, msg);
    }

    public static ApiError notFound(String msg) {
        return new ApiError(NOT_FOUND, msg);
    }
}
