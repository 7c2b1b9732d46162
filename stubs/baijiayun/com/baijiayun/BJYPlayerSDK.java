// Stand-in for Baijiayun's player SDK initialiser (not served by any registry): only the members this app calls.
package com.baijiayun;

import android.app.Application;

/**
 * Keeps the player settings given at start-up. No Baijiayun service is contacted: the stand-in
 * player (VideoPlayerFactory) plays nothing.
 */
public class BJYPlayerSDK {

    private static volatile BJYPlayerSDK current;

    private final Application application;
    private final boolean developMode;
    private final String customDomain;
    private final boolean encrypt;

    private BJYPlayerSDK(Builder builder) {
        this.application = builder.application;
        this.developMode = builder.developMode;
        this.customDomain = builder.customDomain;
        this.encrypt = builder.encrypt;
    }

    public static BJYPlayerSDK getCurrent() {
        return current;
    }

    public Application getApplication() { return application; }

    public boolean isDevelopMode() { return developMode; }

    public String getCustomDomain() { return customDomain; }

    public boolean isEncrypt() { return encrypt; }

    public static class Builder {
        private final Application application;
        private boolean developMode;
        private String customDomain;
        private boolean encrypt;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public BJYPlayerSDK build() {
            BJYPlayerSDK sdk = new BJYPlayerSDK(this);
            current = sdk;
            return sdk;
        }
    }
}
