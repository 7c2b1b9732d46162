package com.baijiayun.blive.bean;

/**
 * Stand-in for the Baijiayun BLive SDK's reply envelope (outside code, not served): code, message and data filled by
 * Gson.
 */
public class ResponModel<T> {
    public int code;
    public String msg;
    public T data;
}
