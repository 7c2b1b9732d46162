// Stand-in for WeChat's legacy SDK (com.tencent.mm.sdk, old libammsdk.jar; not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/** A request sent to the WeChat client. */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
