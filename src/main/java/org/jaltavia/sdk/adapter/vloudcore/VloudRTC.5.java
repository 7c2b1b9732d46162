package org.jaltavia.sdk.adapter.vloudcore;

import android.graphics.Bitmap;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;

/**
 * ABRTC adapter backed by VloudClient. The *Task methods apply settings to the local main stream
 * or to a remote user's stream, looked up by uid and stream type.
 */
public class VloudRTC extends ABRTC {
    private VloudClient client;

    private LocalStreamWrapper localStreams;

    private CameraCaptureWrapper cameraCaptureWrapper;

    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();

    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();

    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();

    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal();

    private boolean silence = false;

    private boolean isAudioAllMute;

    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mVideoRenderMirror = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;

    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;

    private boolean isPublished;
    private boolean isPaging;
    private Boolean isCameraPublish, isCameraPreview, isFrontCamera;

    private void muteRemoteAudioTask(boolean mute, String uid) {
        // While all remote audio is muted, a request to unmute one user is turned back into a
        // mute.
        mute = isAudioAllMute || mute;
        // Remote audio mute always targets the big stream of the user.
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            LogUtil.w("BRTC-Impl", "Not found this stream(uid:" + uid + "), cannot mute");
            return;
        }
        brtcVloudStream.setMutedAudio(mute);
        // The mute flag is already stored on the stream. When a big room is under server silence,
        // unmuting does not touch the media; it asks the server for the user instead. Muting
        // always goes through the internal call.
        if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !mute && silence) {
            LogUtil.d("BRTC-Impl", "roomType: " + roomType + ", Need to search user from server");
            queryUser(new String[]{uid});
        } else {
            muteRemoteAudioStreamInternal(brtcVloudStream, mute);
        }
    }

    private void muteRemoteVideoStreamByTypeTask(boolean mute, String uid, int streamType) {
        mute = isAudioAllMute || mute;
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            LogUtil.w("BRTC-Impl", "Not found stream info by id(" + uid + "), cannot set video mute state");
            return;
        }
        brtcVloudStream.setMutedVideo(mute);
        if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !mute && silence) {
            LogUtil.d("BRTC-Impl", "roomType: " + roomType + ", Need to search user from server");
            queryUser(new String[]{uid});
        } else {
            muteRemoteVideoStreamInternal(brtcVloudStream, mute);
        }
    }

    private void startLocalPreview(boolean frontCamera, BRTCVloudStream finalLocalMainStream, BRTCVideoView view) {
        // Preview needs a big local stream. If it cannot be prepared, nothing further is done.
        if (!prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
            LogUtil.e("BRTC-Impl", "Failed to create local stream, cannot start preview");
            return;
        }
        CameraCaptureWrapper.CameraFacing facing = frontCamera ? CameraCaptureWrapper.CameraFacing.FRONT : CameraCaptureWrapper.CameraFacing.BACK;
        // The camera is switched only when a capture wrapper exists and its facing differs. The
        // facing is set before switchCamera runs.
        if (this.cameraCaptureWrapper != null && facing != this.cameraCaptureWrapper.getCameraFacing()) {
            this.cameraCaptureWrapper.setCameraFacing(facing);
            this.cameraCaptureWrapper.switchCamera();
        }

        try {
            VloudStream stream = finalLocalMainStream.getVloudStream();
            // The stream must be added to the client before publish() is called.
            if (isCameraPublish) {
                this.client.addStream(stream);
                stream.publish();
            }
            // isCameraPreview makes sure preview() is started only once.
            if (!isCameraPreview) {
                stream.preview();
                isCameraPreview = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        finalLocalMainStream.setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);
        brtcVloudStreamCanvas.addStreamCanvas(finalLocalMainStream, view);
        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        // The first decoded frame is reported under the local user id and the main stream's type
        // ordinal.
        finalLocalMainStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                getEventHandler().onFirstVideoFrame(localUserId, finalLocalMainStream.getStreamType().ordinal(), width, height);
            }
        }, brtcAdaptCanvas));
    }

    private void addLocalPreviewCanvas(BRTCVideoView view) {
        // 设置镜像。
        localStreams.getMainBRTCVloudStream().setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);
        brtcVloudStreamCanvas.addStreamCanvas(localStreams.getMainBRTCVloudStream(), view);
        BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
        // The extra canvas is added without a first-frame listener, so it raises no
        // onFirstVideoFrame.
        int renderCount = localStreams.getMainBRTCVloudStream().addRenderCanvas(adaptCanvas.getCanvas());
        LogUtil.i("BRTC-Impl", "After adding local preview canvas, current canvas count: " + renderCount);
    }

    private void startRemoteView(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            LogUtil.e("BRTC-Impl", "Cannot start remote video view (uid: " + uid + ", type: " + streamType + " since stream info not found");
            return;
        }

        // The stream type is compared by ordinal against the sub stream type.
        boolean isSubStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.ordinal();
        // Manual subscribe is needed only outside auto-receive mode, for a big stream whose audio
        // and video are not both muted.
        boolean manual_sub = (isAutoRecvMode() || isSubStream || (brtcVloudStream.isMutedAudio() && brtcVloudStream.isMutedVideo())) ? false : true;
        if (!manual_sub) {
            LogUtil.i("BRTC-Impl", "startRemoteView, brtcVloudStream.isMutedAudio():" + brtcVloudStream.isMutedAudio() + ", brtcVloudStream.isMutedVideo():" + brtcVloudStream.isMutedVideo() + ", isAutoRecvMode():" + isAutoRecvMode());
        }
        LogUtil.i("BRTC-Impl", "startRemoteView, uid:" + uid + ", type:" + streamType + ", manual_sub:" + manual_sub);
        //手动订阅
        if (isSubStream || manual_sub) {
            LogUtil.i("BRTC-Impl", "subscribe stream (uid:" + uid + ") because {isSubStream: " + isSubStream + ", isManualSubStream: " + manual_sub + "}");
            subscribe(brtcVloudStream);
        }

        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "startRemoteView, " + uid + ", " + brtcVloudStream.getStreamId());
        // Starting a view means the video is wanted, so a stream marked muted is unmuted on the
        // wire. The flag set by setMutedVideo is not changed here.
        if (brtcVloudStream.isMutedVideo()) {
            muteRemoteVideoStreamInternal(brtcVloudStream, false);
        }

        brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);
        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        brtcVloudStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                getEventHandler().onFirstVideoFrame(uid, streamType, width, height);
            }
        }, brtcAdaptCanvas));
        switchStreamIndex(brtcVloudStream, streamType);
    }

    private void resetRemoteViewCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            return;
        }

        // Clearing both the stream's canvases and the tracked list first leaves the given view as
        // the only target.
        brtcVloudStream.clearAllCanvas();
        brtcVloudStreamCanvas.resetStreamCanvasList(brtcVloudStream, new ArrayList<>());
        // The stream index is switched before the new canvas is attached.
        switchStreamIndex(brtcVloudStream, streamType);

        brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);

        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        brtcVloudStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                // The stream's own type is reported here, not the streamType argument.
                getEventHandler().onFirstVideoFrame(uid, brtcVloudStream.getStreamType().ordinal(), width, height);
            }
        }, brtcAdaptCanvas));
    }


    private void addRemoteCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        // If the stream is missing, a warning is logged and the view is ignored.
        if (brtcVloudStream != null) {
            brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = brtcVloudStream.addRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After adding remote canvas for user(" + uid + "), current canvas count : " + renderCount);
        } else {
            LogUtil.w("BRTC-Impl", "Not found BRTCVloudStream for the user (" + uid + ", " + streamType + "), cannot add new BRTCAdpatCanvas");
        }
    }

    private static void notifySnapShot(BRTCListener.BRTCSnapShotListener snapShotListener, String uid, Bitmap bitmap) {
        snapShotListener.onSnapShotVideo(uid, bitmap);
    }

    private void pausePlayMusicTask(int id) {
        client.PausePlayMusic(id);
    }

    private void pullUsersTask(int num) {
        // Pulling users requires all three: paging, a big room, and no server silence. The
        // branches below log the first condition that fails.
        if (isPaging && roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !silence) {
            if (client != null)
                client.pullUsers(num);
        } else if (!isPaging) {
            LogUtil.d("BRTC-Impl", "The current number of users does not meet the paging standard");
        } else if (roomType != BRTCInternalParams.BRTCRoomType.BIG.ordinal()) {
            LogUtil.d("BRTC-Impl", "The room type does not meet the paging standard");
        } else {
            LogUtil.d("BRTC-Impl", "server silence setting is " + silence);
        }
    }

    private void queryUserTask(String[] list) {
        if (client != null)
            client.queryUser(list);
    }

    private void removeLocalPreviewCanvas(BRTCVideoView view) {
        // Without local streams, removing a preview canvas does nothing.
        if (localStreams != null) {
            LogUtil.i("BRTC-Impl", "Remove local preview canvas (" + view + ")");
            brtcVloudStreamCanvas.removeStreamCanvas(localStreams.getMainBRTCVloudStream(), view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = localStreams.getMainBRTCVloudStream().removeRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After removing local preview canvas, current canvas count: " + renderCount);
        }
    }

    private void removeRemoteCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream != null) {
            brtcVloudStreamCanvas.removeStreamCanvas(brtcVloudStream, view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = brtcVloudStream.removeRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After removing remote canvas for user(" + uid + "), current canvas count : " + renderCount);
        } else {
            LogUtil.w("BRTC-Impl", "Not found BRTCVloudStream for the user (" + uid + ", " + streamType + "), cannot remove BRTCAdpatCanvas");
        }
    }

    private void resumePlayMusicTask(int id) {
        client.ResumePlayMusic(id);
    }

    private void sendSeiMsgTask(byte[] data, int dataSize) {
        // SEI messages go out only on the big local stream, and are silently dropped when it does
        // not exist.
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                vloudStream.sendSEIMsg(data, dataSize);
            }
        }
    }

    private void setAudioCaptureVolumeTask(int volume) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio capture volume: " + volume);
                vloudStream.setRecordVolume(volume);
            }
        }
    }

    private void setAudioEncoderConfigTask(BRTCSendAudioConfig config) {
        // A null config is stored as well; only the log line is skipped.
        audioConfig = config;
        if (audioConfig != null) {
            LogUtil.i("BRTC-Impl", "Set audio encoder config: " + audioConfig);
        }
    }

    private void setLocalRenderModeTask(BRTCDef.BRTCVideoFillMode mode) {
        if (localStreams != null) {
            localStreams.getMainBRTCVloudStream().setRenderMode(mode);
        }
    }

    private void setLocalViewMirrorTask(InternalConstant.BRTC_VIDEO_MIRROR_MODE localMirror) {
        if (localStreams != null) {
            // The mirror mode is remembered only when a local stream exists. Otherwise the request
            // is dropped.
            mVideoRenderMirror = localMirror;
            localStreams.getMainBRTCVloudStream().setMirrorMode(localMirror, isFrontCamera ? 16 : 0);
        }
    }

    private void setLocalViewRotationTask(int rotation) {
        if (localStreams != null) {
            localStreams.getMainBRTCVloudStream().setRenderRotation(rotation);
        }
    }

    private void setRemoteAudioVolumeTask(String uid, int volume) {
        // Volume, render mode and rotation for a remote user act on the big stream only.
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }

        VloudStream vloudStream = brtcVloudStream.getVloudStream();
        if (vloudStream == null) {
            return;
        }

        // 0-100 -> 0 - 10.
        volume = Math.min(Math.max(volume, 0), 100);
        try {
            vloudStream.setVolume(volume / 10.0);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void setRemoteRenderModeTask(String uid, BRTCDef.BRTCVideoFillMode mode) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }
        brtcVloudStream.setRenderMode(mode);
    }

    private void setRemoteVideoStreamTypeTask(String uid, int streamType) {
        switchStreamIndex(getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType)), streamType);
    }


    private void setRemoteViewMirrorTask(String uid, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirror) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, streamType);
        if (brtcVloudStream != null) {
            // Enable maps to horizontal mirroring and every other value to none. Remote streams
            // always pass 0 as the second argument.
            brtcVloudStream.setMirrorMode(mirror == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable ? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL : InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE, 0);
        }
    }

    private void setRemoteViewRotationTask(String uid, int rotation) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }
        brtcVloudStream.setRenderRotation(rotation);
    }

    private void setVideoEncoderMirrorTask(boolean mirror) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                VloudStream.EncMirrorMode encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
                if (mirror) {
                    encMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                }

                vloudStream.setVideoEncoderMirror(encMirrorMode);
                // The encoder mirror is recorded only after it has been applied to an existing big
                // stream.
                videoEncodeMirrorMode = encMirrorMode;
            }
        }
    }

    private void setVideoEncoderParamTask(BRTCSendVideoConfig config) {
        // The config is stored even when no local stream exists.
        videoConfig = config;
        if (localStreams != null && localStreams.isMainStreamExist()) {
            // Changing encoder parameters rebuilds the main stream. The old one is released, a new
            // one is prepared, and then either it is published again or its preview is restored.
            releaseLocalStream(isPublished, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            try {
                if (prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
                    VloudStream mainStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    if (isPublished) {
                        client.addStream(mainStream);
                        mainStream.publish();
                    } else {
                        // If the stream was not published, preview is restored only when it had
                        // been running.
                        if (isCameraPreview)
                            mainStream.preview();
                    }
                } else {
                    LogUtil.e("BRTC-Impl", "Failed to create local video stream");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void setVideoEncoderRotationTask(BRTCDef.BRTCVideoRotation rotation) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                // Any rotation other than 90, 180 or 270 falls back to 0.
                VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;

                if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                }

                vloudStream.setVideoEncoderRotation(encRotationMode);
            }
        }
    }

}
