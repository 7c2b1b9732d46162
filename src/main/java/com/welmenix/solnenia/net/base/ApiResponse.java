/*
 * Gson-mapped envelope for server replies, holding a message, a numeric return code, a typed
 * payload and a secure flag.
 */
package com.welmenix.solnenia.net.base;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("msg")
    private String msg;
    @SerializedName("returnCode")
    private int returnCode;
    @SerializedName("data")
    private T data;

    /**
     * When this flag is true, JsonDecryptor has already replaced the encrypted data with its
     * decrypted value before Gson fills this object.
     */
    @SerializedName("secure")
    private boolean secure;
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}
