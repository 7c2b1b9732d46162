package com.welmenix.solnenia.net;

/**
 * @description: 网络请求响应吗
 */
public interface ResponseCode {
    /**
     * 100 marks an expired token and 200 marks success.
     */
    int TOKEN_EXPIRE = 100; //token过期
    int SUCCESS = 200; //成功
}
