// Stand-in for WeChat's legacy SDK (com.tencent.mm.sdk, old libammsdk.jar; not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The app's handle on the WeChat client. */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** SDK level of the installed WeChat client; 0 when there is none. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
