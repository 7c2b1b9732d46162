/*
 * Share targets for a share menu, each pairing a drawable icon id, a Chinese label and a Umeng
 * SHARE_MEDIA platform, all read through getters.
 */
package com.welmenix.solnenia.enumType;

import com.welmenix.solnenia.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public enum ShareEnum {
    QQ(R.drawable.icon_share_qq, "QQ好友", SHARE_MEDIA.QQ),
    SINA(R.drawable.icon_share_sina, "新浪微博", SHARE_MEDIA.SINA),
    WEIXIN(R.drawable.icon_share_weixin, "微信好友", SHARE_MEDIA.WEIXIN),
    WEIXIN_CIRCLE(R.drawable.icon_share_weixin_circle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE),
    /**
     * COPY_LINK has no platform, so getShareMedia returns null for it.
     */
    COPY_LINK(R.drawable.icon_share_copy_link, "复制链接", null);

    private String name;
    private int resId;
    private SHARE_MEDIA share_media;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public SHARE_MEDIA getShareMedia() {
        return share_media;
    }

    /**
     * Takes the icon id first, then the label, then the platform.
     */
    ShareEnum(int resId, String name, SHARE_MEDIA share_media) {
        this.name = name;
        this.resId = resId;
        this.share_media = share_media;
    }

}
