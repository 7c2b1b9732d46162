/*
 * Wraps the JPush SDK. It initialises the SDK with a context, stops or resumes push to follow the
 * saved notification setting, and forwards alias, tag and mobile-number requests to
 * JPushTagAliasOperatorHelper. Each request increments the helper's static sequence and passes the
 * new value along. initOnApplication must run first, because every other method uses the context
 * it stores.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.solnenia.jpush.JPushTagAliasOperatorHelper;
import com.welmenix.solnenia.jpush.JPushUtil;

import java.util.Set;

/**
 * 极光推送的管理类
 */

public class JpushManager {
    /**
     * The instance is created eagerly when the class loads, so getInstance needs no null check.
     */
    private static JpushManager ourInstance = new JpushManager();
    private Context context;

    public static JpushManager getInstance() {
        return ourInstance;
    }

    private JpushManager() {
    }

    //初始化推送
    public void initOnApplication(Context context) {
        this.context = context;
        SettingManager.isApplyNotice(context);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * Compares the saved setting (default on) with the SDK's stopped state, and calls stopPush or
     * resumePush only when the two disagree.
     */
    public void updatePushService() {
        //更新本地推送的开启和关闭
        if (SettingManager.isApplyNotice(context)) {
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
        } else {
            if (!JPushInterface.isPushStopped(context)) {
                JPushInterface.stopPush(context);
            }
        }
    }

    /**
     * The action code tells the helper what to do with the tags. The public methods below use 1
     * add, 2 set, 3 delete, 4 clean, 5 get and 6 check.
     */
    private void tagsAction(int action, Set<String> tags) {
        JPushTagAliasOperatorHelper.TagAliasBean tagAliasBean = new JPushTagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;
        JPushTagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;
        JPushTagAliasOperatorHelper.getInstance().handleAction(context, JPushTagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Same as tagsAction, but isAliasAction is true and the alias is set instead of tags.
     * setAlias, delAlias and getAlias use 2, 3 and 5, and the last two pass a null alias.
     */
    private void aliasAction(int action, String alias) {
        JPushTagAliasOperatorHelper.TagAliasBean tagAliasBean = new JPushTagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;
        JPushTagAliasOperatorHelper.sequence++;
          tagAliasBean.alias = alias;

        tagAliasBean.isAliasAction = true;
        JPushTagAliasOperatorHelper.getInstance().handleAction(context, JPushTagAliasOperatorHelper.sequence, tagAliasBean);
    }
    //*****************************************接口***************************************


    /**
     * 设置手机号
     */
    public void setMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber)) {
            return;
        }
        // Empty or invalid numbers are dropped silently. A valid number goes to a separate
        // handleAction overload that takes the string itself rather than a TagAliasBean.
        if (!JPushUtil.isValidMobileNumber(mobileNumber)) {
            return;
        }
        JPushTagAliasOperatorHelper.sequence++;
        JPushTagAliasOperatorHelper.getInstance().handleAction(context,  JPushTagAliasOperatorHelper.sequence, mobileNumber);
    }

    /**
     * 设置别名
     */
    public void setAlias(String alias) {
        aliasAction(2, alias);
    }

    /**
     * 删除别名
     */
    public void delAlias() {
        aliasAction(3, null);
    }

    /**
     * 获取别名
     */
    public void getAlias() {
        aliasAction(5, null);
    }

    /**
     * 添加多个校区
     */
    public void addTags(Set<String> tags) {
        tagsAction(1, tags);
    }

    /**
     * 设置多个校区(覆盖原来的)
     */
    public void setTags(Set<String> tags) {
        tagsAction(2, tags);
    }

    /**
     * 删除多个校区
     */
    public void delTags(Set<String> tags) {
        tagsAction(3, tags);
    }

    /**
     * 检查tags
     */
    public void checkTags(Set<String> tags) {
        tagsAction(6, tags);
    }

    /**
     * 查询校区tags
     */
    public void getTags() {
        tagsAction(5, null);
    }

    /**
     * 清除所有tags
     */
    public void cleanTags() {
        tagsAction(4, null);
    }
}
