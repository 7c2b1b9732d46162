// Stand-in for Polyv's live-scenes SDK client (not served by any registry): only the members this app calls.
package com.easefun.polyv.livescenes.config;

import com.easefun.polyv.businesssdk.PolyvCommonSDKClient;

/** Process-wide live client; holds only what PolyvCommonSDKClient keeps. */
public class PolyvLiveSDKClient extends PolyvCommonSDKClient {

    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    private PolyvLiveSDKClient() {
    }

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }
}
