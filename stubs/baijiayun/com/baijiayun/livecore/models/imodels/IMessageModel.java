package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageDataModel;

import java.util.Date;

/**
 * Stand-in for the Baijiayun live SDK's chat message (outside code, not served).
 */
public interface IMessageModel {
    String getId();

    LPConstants.MessageType getMessageType();

    String getContent();

    String getUrl();

    IUserModel getFrom();

    IUserModel getToUser();

    String getTo();

    Date getTime();

    boolean isPrivateChat();

    LPMessageDataModel getData();
}
