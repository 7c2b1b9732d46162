// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.bean;

/** Share targets, with the package name of each target's own app where it has one. */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WEIXIN_FAVORITE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    SMS(null),
    EMAIL(null),
    MORE(null);

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package of the target's client app, or null where none is needed. */
    public String getAppPackage() {
        return appPackage;
    }
}
