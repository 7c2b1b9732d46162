// Stand-in for Polyv's live-scenes channel type (renamed package) (not served by any registry): only the members this app calls.
package com.pelrinex.livescenes.config;

/** Kinds of live channel. */
public enum PLVLiveChannelType {
    PPT,
    ALONE,
    SEMINAR,
    TRANSMIT
}
