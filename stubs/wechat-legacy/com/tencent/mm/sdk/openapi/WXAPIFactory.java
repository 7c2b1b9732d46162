// Stand-in for WeChat's legacy SDK (com.tencent.mm.sdk, old libammsdk.jar; not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Hands out an IWXAPI with no link to a WeChat client: it reports support level 0, so callers
 * treat WeChat Pay as unsupported, and sendReq sends nothing and returns false. No payment is
 * ever made.
 */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Unlinked(appId);
    }

    private static final class Unlinked implements IWXAPI {
        private String appId;

        Unlinked(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w("WXAPIFactory", "WeChat client not reachable; request not sent");
            return false;
        }
    }
}
