/*
 * Holds room data: a RoomUser, a sign string, an int groupId, the doman string and a long room id.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 房间信息返回参数
 */
public class RoomInfoResponse {
    @SerializedName("user")
    public RoomUser user;//用户信息
    @SerializedName("sign")
    public String sign;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("doman")
    public String doman;
    @SerializedName("room")
    public long room;

    public class RoomUser {
        /**
         * The user id is a String here, while groupId and room are numbers.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("role")
        public int role;//角色
    }
}
