// Stand-in for Baijiayun's live-core signed room entry model (not served by any registry): only the members this app calls.
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

/** Room id, the user and the server's signature needed to enter a live room. */
public class LPSignEnterRoomModel {

    public final long roomId;
    public final String userName;
    public final String userNumber;
    public final String userAvatar;
    public final int groupId;
    public final LPConstants.LPUserType userType;
    public final String sign;

    public LPSignEnterRoomModel(long roomId, String userName, String userNumber, String userAvatar, int groupId, LPConstants.LPUserType userType, String sign) {
        this.roomId = roomId;
        this.userName = userName;
        this.userNumber = userNumber;
        this.userAvatar = userAvatar;
        this.groupId = groupId;
        this.userType = userType;
        this.sign = sign;
    }
}
