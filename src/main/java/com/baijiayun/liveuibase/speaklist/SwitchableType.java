package com.baijiayun.liveuibase.speaklist;

/**
 * What a Switchable shows.
 */
public enum SwitchableType {
    PPT, MainItem, SpeakItem
}
