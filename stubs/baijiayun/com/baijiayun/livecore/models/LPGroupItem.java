package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;

/**
 * Stand-in for the Baijiayun live SDK's group of a room (outside code, not served).
 */
public class LPGroupItem {
    public int id;
    public LPResRoomGroupInfoModel.GroupItem groupItemModel;

    public LPGroupItem(int id) {
        this.id = id;
    }
}
