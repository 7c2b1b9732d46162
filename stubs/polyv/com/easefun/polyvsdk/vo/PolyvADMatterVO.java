// Stand-in for Polyv's VOD SDK advertisement item (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.vo;

/** One advertisement; the stand-in player never shows any. */
public class PolyvADMatterVO {

    private String matterUrl;
    private String addrUrl;

    public String getMatterUrl() {
        return matterUrl;
    }

    public String getAddrUrl() {
        return addrUrl;
    }
}
