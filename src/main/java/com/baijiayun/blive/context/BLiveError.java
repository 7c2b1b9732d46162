/*
 * Holds one error result: a code, usually one of the negative constants below, plus an optional
 * message, cause and JSON params. Errors are built through the constructors or the matching
 * getNewError factories, and the setters let a holder change the code or message afterwards.
 */
package com.baijiayun.blive.context;

import com.google.gson.JsonObject;

/**
 * 错误实体类
 */
public class BLiveError {
    /**
     * The codes are negative and not contiguous, and -41 is declared separately further down, so
     * check the whole list before reusing a value.
     */
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;
    public static final int CODE_ERROR_HTTP = -4;
    public static final int CODE_ERROR_JSON_PARSE_FAIL = -5;
    public static final int CODE_ERROR_INVALID_PARAMS = -6;
    public static final int CODE_ERROR_ROOM_SERVER_FAILED = -7;

    public static final int CODE_ERROR_ROOM_SERVER_LOSE_CONNECTION = -11;
    public static final int CODE_ERROR_LOGIN_CONFLICT = -12;
    public static final int CODE_ERROR_STATUS_ERROR = -15;

    public static final int CODE_ERROR_ENTER_ROOM_FORBIDDEN = -24;
    public static final int CODE_ERROR_NEW_SMALL_COURSE = -23;
    public static final int CODE_ERROR_HOST_UNKNOW = -48;
    public static final int CODE_ERROR_WEBRTC_TYPE_NOT_SUPPORT = -65;

    public static final int CODE_ERROR_RTC_ROOM_FAIL = -69;
    public static final int CODE_ERROR_RTC_ROOM_LOSS_CONNECTION = -70;
    public static final int CODE_ERROR_MIX_STREAM_ERROR = -71;
    public static final int CODE_ERROR_ROLE_TYPE_ERROR = -72;
    public static final int CODE_ERROR_PLAY_ERROR = -73;

    /**
     * 设备不支持
     */
    public static final int CODE_ERROR_DEVICE_NOT_SUPPORTED = -41;

    private int code;
    private String message;
    private Throwable exception;
    /**
     * Stays null unless setParams is called, because no constructor fills it.
     */
    private JsonObject params;

    /**
     * Sets message to an empty string instead of leaving it null, so getMessage on an error built
     * from a code alone returns "".
     */
    public BLiveError(int code) {
        this.code = code;
        this.message = "";
    }

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Copies the message from the throwable, so the throwable must not be null. message ends up
     * null when the throwable carries no message.
     */
    public BLiveError(int code, Throwable exception) {
        this.code = code;
        this.exception = exception;
        this.message = exception.getMessage();
    }

    public static BLiveError getNewError(int code) {
        return new BLiveError(code);
    }

    public static BLiveError getNewError(int code, String message) {
        return new BLiveError(code, message);
    }

    public static BLiveError getNewError(int code, Throwable throwable) {
        return new BLiveError(code, throwable);
    }

    /**
     * With no code given, the error is filed as CODE_ERROR_HTTP, so getNewError(t).getCode()
     * returns -4.
     */
    public static BLiveError getNewError(Throwable throwable) {
        return new BLiveError(CODE_ERROR_HTTP, throwable);
    }

    /**
     * 获取错误代码
     *
     * @return int
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置错误代码
     *
     * @param code code
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取异常信息
     *
     * @return Throwable
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * 设置异常信息
     *
     * @param exception 异常对象
     */
    public void setException(Throwable exception) {
        this.exception = exception;
    }

    /**
     * 获取错误信息
     *
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置错误信息
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取参数 JsonObject
     *
     * @return JsonObject
     */
    public JsonObject getParams() {
        return params;
    }

    /**
     * 设置参数 JsonObject
     *
     * @param params params
     */
    public void setParams(JsonObject params) {
        this.params = params;
    }
}
