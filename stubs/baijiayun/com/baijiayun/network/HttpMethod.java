package com.baijiayun.network;

/**
 * Stand-in for the Baijiayun SDK's HTTP method names (outside code, not served).
 */
public enum HttpMethod {
    GET("GET"), POST("POST");

    private final String method;

    HttpMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
