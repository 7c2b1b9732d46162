package com.welmenix.solnenia.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @action 微信回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
