/*
 * Builds an upper-case MD5 signature from the login parameters and the current time, then sends a
 * login-status request through the foundation API. The parsed PLVChatDomain goes to the caller's
 * callback. Which fields are signed depends on whether vid and channelId are empty. Any exception
 * while building or sending is logged, and null is returned instead of a Disposable.
 */
package com.pelrinex.foundationsdk.net.manager;

import android.text.TextUtils;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.model.domain.PLVChatDomain;
import com.pelrinex.foundationsdk.net.PLVResponseExcutor;
import com.pelrinex.foundationsdk.net.PLVrResponseCallback;
import com.pelrinex.foundationsdk.net.api.PLVFoundationApiManager;
import com.pelrinex.thirdpart.blankj.utilcode.util.EncryptUtils;

import io.reactivex.disposables.Disposable;

public class PLVCheckTokenManager {

    /**
     * 请求登录状态，签名中的参数取决于vid和channelId是否为空
     *
     * @param userId    用户id
     * @param appSecret appSecret
     * @param appId     appId
     * @param channelId 频道id
     * @param vid       视频id
     * @param callback  回调
     */
    public static Disposable checkToken(String userId, String appSecret,
                                 String appId, final String channelId, String vid, final PLVrResponseCallback<PLVChatDomain> callback) {
        try {
            // This single reading is both signed and sent, so the two values match.
            long timestamp = System.currentTimeMillis();
            StringBuilder tokenBuilder = new StringBuilder();
            Integer channelIdInt = null;
            tokenBuilder.append("SIGN_SALT_PLACEHOLDER");
            tokenBuilder.append("appId");
            tokenBuilder.append(appId.trim());

            // In both branches the keys are appended in alphabetical order. With a vid, channelId
            // is optional and appSecret is never signed.
            if (!TextUtils.isEmpty(vid)) {
                if (!TextUtils.isEmpty(channelId)) {
                    // A non-numeric channelId throws NumberFormatException, which the catch below
                    // turns into a null return.
                    channelIdInt = Integer.valueOf(channelId);
                    tokenBuilder.append("channelId");
                    tokenBuilder.append(channelIdInt);
                }
                tokenBuilder.append("timestamp");
                tokenBuilder.append(timestamp);
                tokenBuilder.append("userId");
                tokenBuilder.append(userId);
                tokenBuilder.append("vid");
                tokenBuilder.append(vid);
                tokenBuilder.append("SIGN_SALT_PLACEHOLDER");
            } else {
                // With neither vid nor channelId, only the leading fixed string, appId and its
                // value are signed, and channelIdInt stays null.
                if (!TextUtils.isEmpty(channelId)) {
                    channelIdInt = Integer.valueOf(channelId);
                    if (!TextUtils.isEmpty(appSecret)) {
                        tokenBuilder.append("appSecret");
                        tokenBuilder.append(appSecret);
                    }
                    tokenBuilder.append("channelId");
                    tokenBuilder.append(channelIdInt);
                    tokenBuilder.append("timestamp");
                    tokenBuilder.append(timestamp);
                    if (!TextUtils.isEmpty(userId)) {
                        tokenBuilder.append("userId");
                        tokenBuilder.append(userId);
                    }
                    tokenBuilder.append("SIGN_SALT_PLACEHOLDER");
                }
            }
            // For example, with vid "v1" and an empty channelId, the hashed text is the fixed
            // string, then appId, timestamp, userId and "vid" "v1", then the fixed string again.
            String sign = EncryptUtils.encryptMD5ToString(tokenBuilder.toString()).toUpperCase();
            // The timestamp goes out as its decimal string.
            return PLVResponseExcutor.excuteDataBean(PLVFoundationApiManager.getFoundationApi().requestLoginStatus(channelIdInt, appId, timestamp + "", sign, vid, userId, appSecret), PLVChatDomain.class, callback);
        } catch (Exception e) {
            PLVCommonLog.exception(e);
        }
        return null;
    }

}
