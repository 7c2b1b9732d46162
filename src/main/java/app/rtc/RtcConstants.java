/*
 * Shared constants for the RTC code: stream-type codes, small-stream size and bitrate, stats
 * interval, stream and track labels, codec names, SDP and constraint keys, WebRTC field-trial
 * strings and a storage path.
 */
package app.rtc;

import android.os.Environment;

/**
 * @description RTC相关static常量
 */
public class RtcConstants {

    public static final String LEVEL_CONTROL_KEY = "levelControl";
    public static final String DTLS_SRTP_KEY_AGREEMENT = "DtlsSrtpKeyAgreement";

    //小流宽高和码率
    public static final int SMALL_VIDEO_WIDTH = 480;
    /**
     * 480 by 360 gives the small stream a 4:3 shape.
     */
    public static final int SMALL_VIDEO_HEIGHT = 360;
    public static final int SMALL_VIDEO_BITRATE = 400;



    //流类型
    public static final int STREAM_TYPE_CAMERA      = 1;   //摄像头
    /**
     * PeerNetQuality.isBelowThreshold treats 1 (camera) on its own branch and sends 2 and 3 down
     * its other branch.
     */
    public static final int STREAM_TYPE_SCREEN      = 2;   //屏幕共享
    public static final int STREAM_TYPE_AUDIO       = 3;   //音频

    /**
     * 2 * 1000 = 2000 ms between stats readings.
     */
    public static final int STATS_INTERVAL_MS = 2 * 1000;   //2s

    public static final String CAMERA_STREAM_ID_NAME = "CAMERA_STREAM_ID";
    public static final String VIDEO_TRACK_LABEL     = "ANDOIT_VIDEO_TRACK";
    public static final String AUDIO_TRACK_LABEL     = "ANDOIT_AUDIO_TRACK";

    public static final String SCREEN_STREAM_ID_NAME     = "SCREEN_STREAM_ID";
    public static final String SCREEN_VIDEO_TRACK_LABEL  = "SCREEN_VIDEO_TRACK_ID";

    public static final String VP8_CODEC = "VP8";
    public static final String VP9_CODEC = "VP9";
    public static final String H264_CODEC = "H264";
    public static final String H264_BASELINE_PROFILE = "H264 Baseline";
    public static final String H264_HIGH_PROFILE = "H264 High";

    // Audio codecs.
    public static final String OPUS_CODEC = "opus";
    public static final String ISAC_CODEC = "ISAC";

    /**
     * SDP format parameter name that sets a codec's starting bitrate.
     */
    public static final String START_BITRATE_PARAM = "x-google-start-bitrate";

    //FEC
    public static final String FLEXFEC_FIELD_TRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    /**
     * Field-trial strings use WebRTC's Name/Group/ form, so several can be joined into one trials
     * string; the FlexFEC entry above already combines two trials.
     */
    public static final String VP8_FIELD_TRIAL = "WebRTC-IntelVP8/Enabled/";
    public static final String H264_HIGH_FIELD_TRIAL = "WebRTC-H264HighProfile/Enabled/";
    public static final String AUDIO_RESAMPLING_FIELD_TRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

    public static final String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";

    public static final String ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    public static final String AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    public static final String HIGHPASS_FILTER_CONSTRAINT = "googHighpassFilter";
    public static final String NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";


    /**
     * Computed once when the class loads, from the external storage directory, with a trailing
     * slash so a file name can be appended directly.
     */
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory() + "/";
}
