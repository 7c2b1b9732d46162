// Stand-in for Polyv's live-scenes login result (renamed package) (not served by any registry): only the members this app calls.
package com.pelrinex.livescenes.feature.login;

import com.pelrinex.livescenes.config.PLVLiveChannelType;

/** Result of a successful channel login (never produced by the stand-in manager). */
public class PLVLiveLoginResult {

    private final PLVLiveChannelType channelType;

    public PLVLiveLoginResult(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
