package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

/**
 * Stand-in for the Baijiayun live SDK's user of a room (outside code, not served).
 */
public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();

    LPConstants.LPEndType getEndType();

    int getGroup();
}
