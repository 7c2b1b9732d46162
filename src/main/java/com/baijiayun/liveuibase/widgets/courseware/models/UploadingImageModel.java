/*
 * Message model for an image the user is sending: it reports the Image type, serves its url as
 * both id and url, and has no recipient, content or data.
 */
package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.Date;

/**
 * An image message of the current user that is still being uploaded: its url is the local file.
 */
public class UploadingImageModel implements IMessageModel {
    private final String url;
    private final IUserModel from;
    /**
     * Set once when the model is built, so getTime returns the same moment on every call.
     */
    private final Date time = new Date();

    public UploadingImageModel(String url, IUserModel from) {
        this.url = url;
        this.from = from;
    }

    @Override
    public String getId() {
        // The url doubles as the id, so two uploads of the same path share an id.
        return url;
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return LPConstants.MessageType.Image;
    }

    @Override
    public String getContent() {
        // Content is empty; the image is reached through getUrl.
        return "";
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    /**
     * No target user: this and getTo return null, and isPrivateChat is false.
     */
    @Override
    public IUserModel getToUser() {
        return null;
    }

    @Override
    public String getTo() {
        return null;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public boolean isPrivateChat() {
        return false;
    }

    /**
     * No extra message data; callers of getData get null.
     */
    @Override
    public LPMessageDataModel getData() {
        return null;
    }
}
