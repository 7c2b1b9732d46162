// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

/** Lets a liveness strategy drive the screen's action hints. */
public interface ILivenessViewCallback {

    void setCurrentLiveType(LivenessTypeEnum liveType);

    void viewReset();

    void animStop();
}
