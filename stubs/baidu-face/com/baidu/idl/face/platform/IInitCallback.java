// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

/** Result of FaceSDKManager.initialize. */
public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
