package com.baijiayun.livecore.ppt.util;

/**
 * Stand-in for the Baijiayun live SDK's image URL helper (outside code, not served): asks the image host (Alibaba
 * Cloud OSS image processing) for a copy scaled to the given box.
 */
public class AliCloudImageUtil {
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
