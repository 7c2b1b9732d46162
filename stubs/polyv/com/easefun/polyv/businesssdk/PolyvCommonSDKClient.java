// Stand-in for Polyv's common business SDK client (not served by any registry): only the members this app calls.
package com.easefun.polyv.businesssdk;

import android.content.Context;

/**
 * Keeps the settings the app hands over at start-up. No Polyv service is contacted: the stand-in
 * has no network layer, so HTTP-DNS and IPv6 are only remembered.
 */
public class PolyvCommonSDKClient {

    private Context appContext;
    private boolean httpDnsEnabled;
    private boolean ipv6Enabled;

    protected PolyvCommonSDKClient() {
    }

    public void initContext(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void enableHttpDns(boolean enable) {
        this.httpDnsEnabled = enable;
    }

    public void enableIPV6(boolean enable) {
        this.ipv6Enabled = enable;
    }

    public boolean isHttpDnsEnabled() {
        return httpDnsEnabled;
    }

    public boolean isIPV6Enabled() {
        return ipv6Enabled;
    }
}
