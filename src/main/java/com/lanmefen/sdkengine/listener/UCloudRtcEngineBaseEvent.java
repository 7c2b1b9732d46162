package com.lanmefen.sdkengine.listener;

import rtc.RtcEventListener;

/**
 * 引擎相关事件基类
 */
public interface UCloudRtcEngineBaseEvent extends RtcEventListener {

}
