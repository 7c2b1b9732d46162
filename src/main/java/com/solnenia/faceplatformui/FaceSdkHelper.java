package com.solnenia.faceplatformui;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the face SDK's configuration that the face screens read: the liveness check asks for a
 * blink and an open mouth, with its hints spoken.
 */
public class FaceSdkHelper {

    public static void init() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> actions = new ArrayList<>();
        actions.add(LivenessTypeEnum.Eye);
        actions.add(LivenessTypeEnum.Mouth);
        config.setLivenessTypeList(actions);
        config.setLivenessRandom(false);
        config.setSound(true);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
