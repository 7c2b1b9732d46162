package com.baijiayun.blive.bean;

/**
 * Stand-in for the Baijiayun BLive SDK's reply envelope (outside code, not served): code, message and data filled by
 * Gson; code 0 is success.
 */
public class ResponModel<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
