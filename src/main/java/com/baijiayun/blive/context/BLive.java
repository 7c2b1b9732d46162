package com.baijiayun.blive.context;

import android.content.Context;
import android.graphics.Bitmap;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.blive.player.BLiveView;

import org.jaltavia.sdk.BRTCAudioEffectManager;
import org.jaltavia.sdk.BRTCBeautyManager;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCDeviceManager;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCLogListener;
import org.jaltavia.sdk.BRTCVideoView;

/**
 * Public contract of the live-room SDK. Only the static methods have code here; every other method
 * is implemented by the object that sharedInstance returns. Results come back in three ways, and
 * callers must check each one on its own terms. muteLocalVideo, muteLocalAudio and startRemoteView
 * return a BLiveError. setLocalVideoProcessListener, enableEncSmallVideoStream and
 * setRemoteVideoStreamType return an int. sendCustomCmdMsg and sendSEIMsg return a boolean that is
 * true only when the message went out. All other methods return nothing. Two methods are
 * deprecated: muteRemoteVideoStream(String, boolean) and the two-argument startScreenCapture.
 * Prefer the overloads that also take a stream type, or an encode type plus a preview view.
 * playMixStream and stopMixStream each exist with and without a userId, so a change to one form
 * usually belongs in the other as well. Types from org.jaltavia.sdk appear directly in these
 * signatures, so changing one of those types changes this public API too.
 */
public abstract class BLive {

    /**
     * 设置日志的存储路径。
     *
     * @param path 日志存储路径
     */
    public abstract void setLogDirPath(String path);

    /**
     * 设置自定义的日志回调
     *
     * @param listener 日志回调
     */
    public abstract void setLogListener(BRTCLogListener listener);

    /**
     * 设置日志开关
     *
     * @param enable true 开启  false 关闭
     */
    public abstract void setConsoleEnabled(boolean enable);

    /**
     * 设置事件回调。
     *
     * @param bLiveListener 事件回调。
     */
    public abstract void setListener(BLiveListener bLiveListener);

    /**
     * 调用实验性接口
     *
     * @param jsonStringParam json 字符串参数
     */
    public abstract void callExperimentalAPI(String jsonStringParam);

    /**
     * 加入音视频互动教室
     *
     * @param bLiveParams 加入直播间所需要的参数
     */
    public abstract void enterRoom(BLiveDef.BLiveParams bLiveParams);

    /**
     * 退出音视频互动教室
     */
    public abstract void exitRoom();

    /**
     * 切换角色
     *
     * @param role 角色
     */
    public abstract void switchRole(BLiveDef.BLiveRoleType role);

    /**
     * 返回 SDK 版本号
     */
    public static String getSDKVersion() {
        // ReportManager also reads this constant and sends it as the "version" field of every
        // report. Bumping it changes what the report server records as well as what callers see.
        return "2.6.8";
    }


    /**
     * 获取单例类对象
     *
     * @param context App的上下文
     */
    public static BLive sharedInstance(Context context) {
        // Delegates to BLiveImpl.Companion, which supplies the shared object typed as BLive.
        // Callers should obtain the instance here rather than construct one. The Context is passed
        // straight through, and destroySharedInstance is the matching teardown call.
        return BLiveImpl.Companion.sharedInstance(context);
    }

    /**
     * 销毁单例
     */
    public static void destroySharedInstance() {
        // Counterpart of sharedInstance. Both go through BLiveImpl.Companion, so any teardown
        // behaviour lives there, not in this class.
        BLiveImpl.Companion.destroySharedInstance();
    }


    /**
     * 获取设备管理模块
     */
    public abstract BRTCDeviceManager getDeviceManager();


    /**
     * 获取音效管理类
     */
    public abstract BRTCAudioEffectManager getAudioEffectManager();


    /**
     * 暂停接收指定的远端视频流
     *
     * @deprecated 参考 {@link #muteRemoteVideoStream(String, BRTCDef.BRTCVideoStreamType, boolean)}。
     * @param userId  用户 ID
     * @param mute     是否暂停接收
     */
    @Deprecated
    public abstract void muteRemoteVideoStream(String userId, boolean mute);

    /**
     * 暂停接收指定的远端视频流
     *
     * @param userId  用户 ID
     * @param streamType 视频流类型
     * @param mute     是否暂停接收
     */
    public abstract void muteRemoteVideoStream(String userId, BRTCDef.BRTCVideoStreamType streamType, boolean mute);

    /**
     * 暂停接收所有远端视频流
     *
     * @param mute 是否暂停接收
     */
    public abstract void muteAllRemoteVideoStreams(boolean mute);

    /**
     * 设置视频编码器参数
     *
     * @param params 视频编码参数，详情请参考 BRTCDef.BRTCVideoEncParam
     */
    public abstract void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam params);

    /**
     * 设置网络流控参数
     *
     * @param params 网络流控相关参数，详情请参考 BRTCNetworkQosParam
     */
    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam params);

    /**
     * 设置本地图像的渲染模式
     *
     * @param params 画面渲染参数，详情请参考 BRTCRenderParams
     */
    public abstract void setLocalRenderParams(BRTCDef.BRTCRenderParams params);

    /**
     * 停止渲染
     *
     * @param userId 远端用户 ID
     * @param streamType 指定要停止的视频流的类型
     */
    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType);

    /**
     * 开启本地音频的采集
     *
     * @param quality 声音质量{@link BRTCDef.BRTCAudioQuality}
     */
    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);

    /**
     * 设置本地视频数据回调
     *
     * @param pixelFormat 返回的视频帧格式
     * @param bufferType 返回的视频数据结构
     * @param listener 视频数据回调
     */
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);

    /**
     * 设置音频数据回调
     *
     * @param listener 音频数据回调
     */
    public abstract void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener);

    /**
     * 设置默认是否自动接收远端音频和视频流
     *
     * @param autoRecvAudio 是否自动接收音频
     * @param autoRecvVideo 是否自动接收视频
     */
    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    /**
     * 停止本地音频的采集
     */
    public abstract void stopLocalAudio();

    /**
     * 停止本地视频预览
     *
     */
    public abstract void stopLocalPreview();

    /**
     * 开始渲染远端用户的视频画面
     *
     * @param userId 用户 ID
     * @param streamType 指定要观看 userId 的视频流类型
     * @param videoView 视图控件
     */
    public abstract BLiveError startRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCVideoView videoView);

    /**
     * 设置视频编码输出的画面方向
     *
     * @param rotation 画面方向
     */
    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);

    /**
     * 设置系统音量类型
     *
     * @param type 音量类型
     */
    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    /**
     * 设置视频编码输出的画面镜像模式。
     *
     * @param mirror 是否需要镜像
     */
    public abstract void setVideoEncoderMirror(boolean mirror);



    /**
     * 设置重力感应模式
     *
     * @param mode 重力模式
     */
    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    /**
     * 开启大小流传输模式
     *
     * @param enable true：打开； false：关闭
     * @param smallVideoEncParam 小流编码参数，详见BRTCVideoEncParam
     */
    public abstract int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam smallVideoEncParam);

    /**
     * 开启本地视频预览
     *
     * @param isFrontCamera 是否前置摄像头
     * @param videoView 视图控件
     */
    public abstract void startLocalPreview(boolean isFrontCamera, BRTCVideoView videoView);

    /**
     * 更新远端视图
     *
     * @param userId 远程用户 ID
     * @param videoView 视图控件
     * @param streamType 指定要观看 userId 的视频流类型
     */
    public abstract void updateRemoteView(String userId, BRTCVideoView videoView, BRTCDef.BRTCVideoStreamType streamType);

    /**
     * 设置采集音量
     *
     * @param volume 音量大小
     */
    public abstract void setAudioCaptureVolume(int volume);


    /**
     * 获取采集音量的大小。
     *
     * @return 返回采集音量的大小
     */
    public abstract int getAudioCaptureVolume();

    /**
     * 设置播放音量
     *
     * @param volume 音量大小
     */
    public abstract void setAudioPlayoutVolume(int volume);

    /**
     * 获取播放音量
     *
     * @return 当前播放音量的大小。
     */
    public abstract int getAudioPlayoutVolume();

    /**
     * 获取美颜管理类
     *
     * @return 美颜管理类
     */
    public abstract BRTCBeautyManager getBeautyManager();

    /**
     * 设置音频路由
     *
     * @param route 音频路由
     */
    public abstract void setAudioRoute(int route);

    /**
     * 启用音量大小提示。
     *
     * @param interval 回调的触发间隔
     */
    public abstract void enableAudioVolumeEvaluation(int interval);

    /**
     * 设置日志级别
     *
     * @param level 日志级别
     */
    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);


    /**
     * 停止屏幕采集
     *
     */
    public abstract void stopScreenCapture();

    /**
     * 暂停屏幕采集
     */
    public abstract void pauseScreenCapture();

    /**
     * 恢复屏幕采集
     */
    public abstract void resumeScreenCapture();

    /**
     * 暂停本地视频
     *
     * @param mute true：暂停；false：恢复
     */
    public abstract BLiveError muteLocalVideo(boolean mute);

    /**
     * 静音本地的音频
     *
     * @param mute true：静音；false：解除静音
     */
    public abstract BLiveError muteLocalAudio(boolean mute);

    /**
     * 静音或取消静音某一个用户的语音
     *
     * @param mute true：静音；false：解除静音
     * @param userId 用户 ID
     */
    public abstract void muteRemoteAudio(String userId, boolean mute);

    /**
     * 静音所有远端用户
     *
     * @param mute true：静音；false：解除静音
     */
    public abstract void muteAllRemoteAudio(boolean mute);

    /**
     * 设置本地视频的水印。
     *
     * @param watermark 水印图片
     * @param streamType 指定视频流类型
     * @param x 水印的 x 坐标
     * @param y 水印的 y 坐标
     * @param scale 水印占画面的大小比例
     */
    public abstract void setWatermark(Bitmap watermark, int streamType, float x, float y, float scale);


    /**
     * 设置远端图像的渲染参数
     *
     * @param userId 远端用户 ID
     * @param streamType 视频流类型
     * @param params 画面渲染参数
     */
    public abstract void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCRenderParams params);

    /**
     * 抓取视频截图
     *
     * @param userId 用户 ID
     * @param streamType 指定要截图的视频流类型
     * @param listener 视频截图完成的回调
     */
    public abstract void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCListener.BRTCSnapShotListener listener);

    /**
     * 切换远端视频流类型
     */
    public abstract int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType streamType);

    /**
     * 设置远端用户的播放音量
     *
     * @param userId 用户 ID
     * @param volume 音量大小
     */
    public abstract void setRemoteAudioVolume(String userId, int volume);

    /**
     * 设置暂停本地视频时显示的图片
     *
     * @param image 图片
     * @param fps 帧率
     */
    public abstract void setVideoMuteImage(Bitmap image, int fps);

    /**
     * 发送自定义命令信息
     *
     * @param cmdID 自定义命令ID
     * @param data 自定义命令信息
     * @param reliable 是否可靠发送，即对端是否必须收到消息
     * @param ordered 是否有序发送，即对端收到的消息顺序是否跟发送时一致
     * @return true：消息已发出；false：消息发送失败
     */
    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered);

    /**
     * 发送 SEI 消息
     *
     * @param data 消息数据
     * @param repeatCount 发送数据重复次数
     * @return true：消息已发出；false：消息发送失败
     */
    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    /**
     * 启动屏幕采集。
     *
     * @param encodeType 编码类型
     * @param videoView 预览视图控件
     * @param encParams 屏幕分享编码参数
     * @param shareParams 屏幕分享参数
     * @see BRTCDef.BRTCVideoEncParam
     */
    public abstract void startScreenCapture(int encodeType, BRTCVideoView videoView, BRTCDef.BRTCVideoEncParam encParams, BRTCDef.BRTCScreenShareParams shareParams);

    /**
     * 开启屏幕采集。
     *
     * @param encParams 屏幕分享编码参数
     * @param shareParams 屏幕分享参数
     * @see BRTCDef.BRTCVideoEncParam
     */
    @Deprecated
    public abstract void startScreenCapture(BRTCDef.BRTCVideoEncParam encParams, BRTCDef.BRTCScreenShareParams shareParams);

    /**
     *
     * 启动旁路混流功能。
     *
     * @param params 混流参数
     */
    public abstract void startMixTranscode(BLiveDef.MixStreamParams params);

    /**
     * 停止旁路混流
     *
     * @param taskId 任务id
     */
    public abstract void stopMixTranscode(String taskId);

    /**
     * 播放混流
     *
     * @param view 播放视图
     * @param streamId 流id
     * @param userId 用户id
     * @param isAudioOnly 是否只播放音频
     * @param isMainCluster 是否主集群
     */
    public abstract void playMixStream(BLiveView view, String streamId, String userId, boolean isAudioOnly, boolean isMainCluster);

    /**
     * 播放混流
     *
     * @param view 播放视图
     * @param streamId 流id
     * @param isAudioOnly 是否只播放音频
     * @param isMainCluster 是否主集群
     */
    public abstract void playMixStream(BLiveView view, String streamId, boolean isAudioOnly, boolean isMainCluster);

    /**
     * 停止播放混流
     *
     * @param streamId 流id
     */
    public abstract void stopMixStream(String streamId);

    /**
     * 停止播放混流
     *
     * @param streamId 流id
     * @param userId 用户id
     */
    public abstract void stopMixStream(String streamId, String userId);

    /**
     * 设置 RTMP 引擎事件回调
     */
    public abstract void setRtmpEngineObserver(BLiveRtmpEventObserver bLiveRtmpEventObserver);

    /**
     * **设置是否为webrtc模式**<br>
     */
    public abstract void setPureWebrtc(boolean isPureWebrtc);

    /**
     * **是否为webrtc模式**<br>
     *
     * @return isPureWebrtc
     */
    public abstract boolean isPureWebrtc();
}
