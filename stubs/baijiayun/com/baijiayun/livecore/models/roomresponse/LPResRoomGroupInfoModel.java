package com.baijiayun.livecore.models.roomresponse;

/**
 * Stand-in for the Baijiayun live SDK's group information of a room (outside code, not served).
 */
public class LPResRoomGroupInfoModel {
    public static class GroupItem {
        public int id;
        public String name;

        public GroupItem(int id) {
            this.id = id;
        }
    }
}
