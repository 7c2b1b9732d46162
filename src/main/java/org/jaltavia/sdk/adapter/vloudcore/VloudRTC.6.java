package org.jaltavia.sdk.adapter.vloudcore;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VloudFakeCameraCapturer;
import com.baijiayun.utils.LogUtil;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudCustomAudio;
import org.jaltavia.webrtc.sdk.VloudMusicParam;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VloudRTC extends ABRTC {

  private static final String TAG = "BRTC-Impl";

  private CameraCaptureWrapper cameraCaptureWrapper;
  private LocalStreamWrapper localStreams;
  private ScreenCapturerAndroid screenCapturerAndroid;
  private VloudStreamObserver streamObserver;
  private BRTCSendVideoConfig smallVideoConfig;
  private VloudClient client;
  private final Map<String, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();
  private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();
  private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
  private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
  private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
  private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
  private final BRTCVideoFrameListener videoFrameListener = new BRTCVideoFrameListener();
  private final BRTCAudioFrameListener audioFrameListener;
  private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
  private BRTCDef.BRTCVideoRotation videoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
  private BRTCScreenCapture screenCapture;
  private String cameraEnumType;
  private boolean cameraToTexture;
  private Bitmap mVideoBitmap;
  private int mVideoBitmapFps;
  private boolean isVideoAllMute;
  private boolean enableVideoColored;

  /**
   * The bitmap is stored only when a big local stream exists. Otherwise it is dropped, and streams
   * created later get the previously stored image.
   */
  private void applyVideoMuteImage(Bitmap bitmap, int fps) {
    if (localStreams != null) {
      VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null) {
        stream.setVideoMuteImage(bitmap, fps);
        mVideoBitmap = bitmap;
        mVideoBitmapFps = fps;
      }
    }
  }

  private void snapShotVideoInternal(String userId, BRTCDef.BRTCVideoStreamType streamType,
                                     BRTCListener.BRTCSnapShotListener listener) {
    VloudStream vloudStream;
    if (userId != null && userId.equals(localUserId) && localStreams != null) {
      vloudStream = localStreams.getVloudStream(streamType);
    } else {
      BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
      if (wrapper != null) {
        BRTCVloudStream brtcVloudStream = wrapper.getStreamByType(streamType);
        if (brtcVloudStream != null) {
          vloudStream = brtcVloudStream.getVloudStream();
        } else {
          vloudStream = null;
        }
      } else {
        vloudStream = null;
      }
    }
    // With no matching stream the listener is never called; only an error is logged.
    if (vloudStream != null) {
      vloudStream.takeSnapshot(bitmap -> onSnapShotTaken(listener, userId, bitmap));
    } else {
      LogUtil.e(TAG, "Not found this user: " + userId + ", cannot make a snapshot");
    }
  }

  private void checkMicPermission() {
    if (!CameraCaptureWrapper.hasMicPhonePermission(context)) {
      this.reportError(-1317);
    }
  }

  /**
   * The canvas is set up on the calling thread, which must be the main thread. The rest is posted
   * to the work thread and silently skipped if that thread is not alive.
   */
  private void startLocalPreviewInternal(BRTCVideoView brtcVideoView, BRTCVloudStream localMainStream, boolean isFrontCamera) {
    setupCanvas(brtcVideoView, "local_" + localMainStream.getUserId(), true);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> startLocalPreviewOnWorkThread(isFrontCamera, localMainStream, brtcVideoView));
    }
  }

  private void startPlayMusicInternal(VloudMusicParam vloudMusicParam) {
    client.StartPlayMusic(vloudMusicParam);
  }

  private void startRemoteViewInternal(BRTCVideoView brtcVideoView, String userId, int streamType) {
    setupCanvas(brtcVideoView, userId, false);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> startRemoteViewOnWorkThread(userId, streamType, brtcVideoView));
    }
  }

  private void stopPlayMusicInternal(int i) {
    client.StopPlayMusic(i);
  }

  /**
   * A sub stream is always unsubscribed. In auto-receive mode the big stream is only video-muted.
   * In manual mode it is unsubscribed only when no audio would still be received from it.
   */
  private void stopRemoteViewInternal(String userId, int streamType) {
    BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (brtcVloudStream != null) {
      Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView, "
        + userId + ", " + brtcVloudStream.getStreamId() + ", " + streamType + ", auto_recv_mode:" + this.isAutoRecvMode());
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      // There is no media object yet, so only the subscribe flag and the canvases are reset.
      if (vloudStream == null) {
        brtcVloudStream.setSendSubscribe(false);
        brtcVloudStream.clearAllCanvas();
        return;
      }
      if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
        LogUtil.i(TAG, "unsubscribe this stream(" + userId + ") since its stream type is sub");
        unsubscribe(brtcVloudStream);
      } else if (isAutoRecvMode()) {
        muteRemoteVideoStream(userId, true);
      } else {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView(" + userId + "): "
          + "src.has.a:" + vloudStream.hasAudio() + ", src.a.enable:" + vloudStream.isAudioEnable() + ", "
          + "subj.has.a:" + brtcVloudStream.hasAudio() + ", subj.a.muted:" + brtcVloudStream.isMutedAudio());
        if (!brtcVloudStream.hasAudio() || brtcVloudStream.isMutedAudio() || !vloudStream.hasAudio()) {
          unsubscribe(brtcVloudStream);
        }
      }
      brtcVloudStream.clearAllCanvas();
      brtcVloudStreamCanvas.removeStreamCanvas(brtcVloudStream);
    }
  }

  private void switchCameraInternal() {
    if (cameraCaptureWrapper != null) {
      cameraCaptureWrapper.switchCamera();
    }
  }

  private void updateRemoteViewInternal(BRTCVideoView brtcVideoView, String userId, int streamType) {
    setupCanvas(brtcVideoView, userId, false);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> updateRemoteViewOnWorkThread(userId, streamType, brtcVideoView));
    }
  }

  /**
   * Must run on the Java work thread. Auto-receive mode toggles the track, while manual mode
   * toggles the stream's audio.
   */
  private void muteRemoteAudioStreamInternal(BRTCVloudStream brtcVloudStream, boolean mute) {
    this.checkIsOnJavaWorkThread();
    if (brtcVloudStream == null) {
      LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
    } else {
      brtcVloudStream.setMutedAudio(mute);
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        try {
          LogUtil.i(TAG, "muteRemoteAudioStreamInternal(" + vloudStream.getUserId() + ") enableAudio:" + !mute);
          if (isAutoRecvMode()) {
            vloudStream.enableAudioTrack(!mute);
          } else {
            vloudStream.enableAudio(!mute);
          }
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
        }
      }
      // Unmuting subscribes if the stream is not already subscribed; muting never unsubscribes
      // here.
      if (!mute && !brtcVloudStream.isSendSubscribe()) {
        LogUtil.i(TAG, "subscribe stream(" + brtcVloudStream.getStreamId() + ") because unmute audio");
        subscribe(brtcVloudStream);
      }
    }
  }

  /**
   * The mute is only posted to the work thread; it is dropped when that thread is not alive.
   */
  private void muteRemoteVideoStreamByType(int streamType, String userId, boolean mute) {
    LogUtil.i(TAG, "muteRemoteVideoStreamByType(" + streamType + "), uid:" + userId + ", mute:" + mute);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> muteRemoteVideoStreamByTypeOnWorkThread(mute, userId, streamType));
    }
  }

  /**
   * Same rules as the audio variant, applied to video.
   */
  private void muteRemoteVideoStreamInternal(BRTCVloudStream brtcVloudStream, boolean mute) {
    this.checkIsOnJavaWorkThread();
    if (brtcVloudStream == null) {
      LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
    } else {
      Logging.report(Logging.Severity.LS_INFO, "VloudRTC",
        "mute remote video(" + brtcVloudStream.getUserId() + ", " + brtcVloudStream.getStreamId() + "): " + mute + ", " + this.isVideoAllMute);
      brtcVloudStream.setMutedVideo(mute);
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        try {
          if (isAutoRecvMode()) {
            vloudStream.enableVideoTrack(!mute);
          } else {
            vloudStream.enableVideo(!mute);
          }
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
        }
      }
      if (!mute && !brtcVloudStream.isSendSubscribe()) {
        LogUtil.i(TAG, "Subscribe stream(" + brtcVloudStream.getStreamId() + ") since unmute video");
        subscribe(brtcVloudStream);
      }
    }
  }

  /**
   * Returns false only when there is no base stream object or no capturer. If a VloudStream
   * already exists for the type, it is kept: the observer is registered again and the capturer is
   * swapped only when the camera went from fake to real.
   */
  private boolean prepareLocalStream(BRTCDef.BRTCVideoStreamType streamType, boolean useScreenCapture) {
    if (localStreams == null) {
      Log.e(TAG, "Failed to create local stream because base stream object is null.");
      return false;
    } else {
      if (cameraEnumType != null && !cameraEnumType.equals("")) {
        cameraCaptureWrapper.setCameraEnumerator(cameraEnumType, cameraToTexture);
      }
      // Read before the capturer is fetched, so the check further down can tell that the wrapper
      // moved from a fake camera to a real one.
      boolean fakeCameraNow = cameraCaptureWrapper.isCameraFake();
      // The screen capturer is used only when screen capture is enabled and the caller asks for
      // it; otherwise the camera capturer is used.
      VideoCapturer videoCapturer = (screenCapture.isEnabled() && useScreenCapture) ? screenCapturerAndroid : cameraCaptureWrapper.getCameraCapture();
      if (localStreams.getVloudStream(streamType) != null) {
        localStreams.getVloudStream(streamType).registerObserver(streamObserver);
        boolean fakeCameraSubsequently = cameraCaptureWrapper.isCameraFake();
        boolean isCameraCapture = videoCapturer instanceof CameraVideoCapturer;
        LogUtil.d(TAG, "isCameraFake: " + fakeCameraNow + " isCameraFake(): " + fakeCameraSubsequently + " videoCapturer: " +
          isCameraCapture);

        if (fakeCameraNow && !cameraCaptureWrapper.isCameraFake() && isCameraCapture) {
          if (!(videoCapturer instanceof VloudFakeCameraCapturer)) {
            updateClosestSupportedCameraCaptureResolution();
            LogUtil.d(TAG, "current cameraType is cameraCapturer");
          } else {
            LogUtil.d(TAG, "current cameraType is fakeCameraCapturer");
          }
          // Reached only on a fake-to-real camera change; in every other case the existing stream
          // keeps its current capturer.
          localStreams.getVloudStream(streamType).setVideoCapture(videoCapturer, videoConfig.orientationMode.ordinal());
        }

      } else {
        if (videoCapturer == null) {
          LogUtil.e(TAG, "videoCapturer is Null");
        } else if (videoCapturer instanceof CameraVideoCapturer) {
          LogUtil.d(TAG, "videoCapturer is Camera");
        } else if (videoCapturer instanceof ScreenCapturerAndroid) {
          LogUtil.d(TAG, "videoCapturer is Screen");
        } else if (videoCapturer instanceof VloudFakeCameraCapturer) {
          LogUtil.d(TAG, "videoCapturer is FakceCamera, please check CameraPermission");
        } else {
          LogUtil.d(TAG, "videoCapturer is Unknown");
        }

        if (videoCapturer == null) {
          LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
          return false;
        } else {
          String streamId = localStreams.getBRTCVloudStreamByStreamType(streamType).getStreamId();
          // This local shadows the field. Screen capture uses screenConfig, and only the camera
          // path refreshes the closest supported capture resolution.
          BRTCSendVideoConfig videoConfig = this.videoConfig;
          if (screenCapture.isEnabled() && useScreenCapture) {
            videoConfig = this.screenConfig;
          } else {
            this.updateClosestSupportedCameraCaptureResolution();
          }

          LogUtil.i(TAG, "Create local stream with stream id " + streamId);
          // The chosen codec is copied into the small-stream config before createConfig reads it.
          if (smallVideoConfig != null) {
            this.smallVideoConfig.codec = chooseCodec;
          }

          BRTCVloudStream brtcVloudStream = localStreams.getBRTCVloudStreamByStreamType(streamType);
          // Defaults when no BRTCVloudStream exists for this type: video on, audio off.
          boolean hasVideo = true;
          boolean hasAudio = false;
          if (brtcVloudStream != null) {
            hasVideo = !brtcVloudStream.isMutedVideo();
            hasAudio = !brtcVloudStream.isMutedAudio();
            LogUtil.d(TAG, "prepareLocalStream, videoEnable: " + hasVideo + ", audioEnable: " + hasAudio);
            // The has-audio and has-video flags come from permissions, while the enable flags
            // passed to create come from the mute state.
            brtcVloudStream.setHasAudio(this.hasAudioPurview());
            brtcVloudStream.setHasVideo(hasVideoPurview());
          }

          VloudStream vloudStream = VloudStream.create(this.createConfig(streamId, this.audioConfig, videoConfig, this.smallVideoConfig, streamType, hasAudio, hasVideo), localUserId, roomId);
          vloudStream.registerObserver(streamObserver);
          vloudStream.setVideoCapture(videoCapturer, videoConfig.orientationMode.ordinal());
          vloudStream.setLocalVideoFrameListener(videoFrameListener);
          VloudCustomAudio vloudCustomAudio = VloudClient.getCustomAudio();
          if (vloudCustomAudio != null && audioFrameListener.getListener() != null) {
            vloudCustomAudio.setAudioFrameCallback(audioFrameListener);
          }
          // Applies the mute image stored by applyVideoMuteImage, so a recreated stream keeps it.
          vloudStream.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
          // The sub stream gets no local audio, no level polling and no microphone permission
          // check.
          if (streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            if (!CameraCaptureWrapper.hasMicPhonePermission(context)) {
              this.reportError(-1317);
            }
            // Music quality turns off noise suppression and the high-pass filter in the shared
            // audioConfig. Nothing here turns them back on for later streams.
            if (this.audioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
              audioConfig.enableNs = false;
              audioConfig.enableHighpassFilter = false;
            }

            vloudStream.startLocalAudio(this.audioQuality.getValue());

            vloudStream.startGetAudioLevel(100);
          }
          brtcVloudStream.setVloudStream(vloudStream);
          // Applies the stored rotation again so the new stream picks it up.
          this.setVideoEncoderRotation(this.videoEncoderRotation);
          return this.localStreams.getVloudStream(streamType) != null;
        }
      }
      return true;
    }
  }

  /**
   * Returns true when the string was handled. That means one of the two local-audio dump commands
   * (case-insensitive) or any string containing the remote video dump key, even if JSON parsing
   * then fails. The key's value must be an array of user ids; for each id, only the big stream is
   * dumped.
   */
  private boolean processDebugParams(String senderJsonString) {
    if (!senderJsonString.equalsIgnoreCase("startDumpLocalAudioData") && !senderJsonString.equalsIgnoreCase(
      "stopDumpLocalAudioData")) {
      if (senderJsonString.contains("startDumpRemoteUserVideoData")) {
        try {
          JSONObject jsonObject = new JSONObject(senderJsonString);
          JSONArray jSONArray = jsonObject.getJSONArray("startDumpRemoteUserVideoData");
          for (int i = 0; i < jSONArray.length(); i++) {
            String userId = jSONArray.getString(i);
            BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
            if (wrapper != null) {
              BRTCVloudStream brtcVloudStream = wrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
              if (brtcVloudStream != null) {
                brtcVloudStream.dumpVideoFrame();
              }
            }
          }
        } catch (JSONException ex) {
          ex.printStackTrace();
        }
      } else {
        return false;
      }
    } else {
      if (localStreams != null) {
        VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        // The local audio dump runs only while the big local stream has audio enabled.
        if (vloudStream != null && vloudStream.isAudioEnable()) {
          VloudClient.processLocalAudioDataDump(senderJsonString);
        }
      }
    }
    return true;
  }

  /**
   * Order matters when unpublishing: tracks are disabled and the observer removed before
   * unPublish. The stream is removed from the client before release. Only a sub entry is dropped
   * from localStreams; a big entry keeps its BRTCVloudStream with a null VloudStream, so
   * prepareLocalStream can attach a new one.
   */
  private boolean releaseLocalStream(boolean unpublish, BRTCDef.BRTCVideoStreamType streamType) {
    LogUtil.i(TAG, "Release local stream, unpublish(" + unpublish + ")");
    if (localStreams == null || localStreams.getVloudStream(streamType) == null) {
      Log.w(TAG, "Failed to release local stream because base stream object is null.");
      return false;
    } else {
      VloudStream vloudStream = localStreams.getVloudStream(streamType);
      if (unpublish) {
        vloudStream.enableAudioTrack(false);
        vloudStream.enableVideoTrack(false);
        vloudStream.unregisterObserver();
        vloudStream.unPublish();
        LogUtil.d(TAG, "releaseLocalStream, unpublish");
      }

      if (client != null) {
        client.removeStream(vloudStream);
      }
      vloudStream.release();
      BRTCVloudStream brtcVloudStream = localStreams.getBRTCVloudStreamByStreamType(streamType);
      if (brtcVloudStream != null) {
        brtcVloudStream.setVloudStream(null);
      }

      if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
        localStreams.removeStream(streamType);
      }
      LogUtil.i(TAG, "Local stream release finished");
      return true;
    }
  }

  /**
   * Stopping and then restarting the preview on the main local stream restarts the camera output.
   */
  private void resetPreview() {
    if (localStreams == null) {
      return;
    }
    BRTCVloudStream brtcVloudStream = localStreams.getMainBRTCVloudStream();
    if (brtcVloudStream != null) {
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        LogUtil.w(TAG, "Reset camera preview since camera occur error or freezed");
        vloudStream.unPreview();
        vloudStream.preview();
      }
    }
  }

  /**
   * Scales to half size and then rotates 90 degrees clockwise. For example, 1280x720 becomes
   * 360x640. The last argument turns on filtering.
   */
  private Bitmap rotateBitmap(Bitmap bitmap) {
    Matrix matrix = new Matrix();
    matrix.postScale(0.5f, 0.5f);
    matrix.postRotate(90f);

    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Requires the main thread and a view that is a BRTCAdaptCanvas. Every call builds a new
   * BRTCVloudCanvas that replaces the one held by the view. Local previews are named "local_" plus
   * the user id, and remote views use the user id alone. Always returns true.
   */
  private boolean setupCanvas(BRTCVideoView brtcVideoView, String streamId, boolean isPreview) {
    this.checkIsOnMainThread();
    BRTCAdaptCanvas vloudCanvas = (BRTCAdaptCanvas) brtcVideoView;
    BRTCAdaptCanvas adaptCanvas = vloudCanvas;
    adaptCanvas.setAttachedName(streamId);
    adaptCanvas.setEnableVideoColored(enableVideoColored);
    BRTCVloudCanvas brtcVloudCanvas = new BRTCVloudCanvas(adaptCanvas.getContext());
    brtcVloudCanvas.setIsPreview(isPreview);
    brtcVloudCanvas.setAttachedName(streamId);
    brtcVloudCanvas.setEnableVideoColored(enableVideoColored);
    LogUtil.i("BRTCVideoView", "Setup a new BRTCVloudCanvas (" + "Parent: " + adaptCanvas.hashCode() + ", FrameLayout: "
      + adaptCanvas.getView().hashCode() + ", VloudViewRenderer:" + brtcVloudCanvas.getView().hashCode() + ") for " + streamId);
    brtcVloudCanvas.setViewContainer(adaptCanvas.getView());
    adaptCanvas.setCanvas(brtcVloudCanvas);
    return true;
  }

}
