package com.baijiayun.network.model;

/**
 * Stand-in for the Baijiayun SDK's reply envelope (outside code, not served): the error number, message and data
 * that Gson fills from a reply.
 */
public class LPShortResult<T> {
    public int errNo;
    public String message;
    public T data;
}
