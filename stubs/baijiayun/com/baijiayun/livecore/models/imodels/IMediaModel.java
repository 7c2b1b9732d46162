package com.baijiayun.livecore.models.imodels;

/**
 * Stand-in for the Baijiayun live SDK's media stream of a user (outside code, not served).
 */
public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    boolean isVideoOn();

    boolean isAudioOn();
}
