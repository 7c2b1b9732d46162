/*
 * Returns one shared OkHttpClient with default settings, built once when the enum class is
 * initialized.
 */
package com.baijiayun.network;

import okhttp3.OkHttpClient;

public class OkHttpClientSingleton {

    private enum SingletonEnum {
        INSTANCE;

        private final OkHttpClient instance;

        SingletonEnum() {
            instance = new OkHttpClient.Builder()
                    .build();
        }

        private OkHttpClient getInstance() {
            return instance;
        }
    }

    private OkHttpClientSingleton() {
    }

    public static OkHttpClient getInstance() {
        return SingletonEnum.INSTANCE.getInstance();
    }

    /**
     * Read by LPGsonResponseBodyConverter, whose errNo check runs only when this is zero or more.
     */
    public static int CODE_SUCCESS = -1;
}
