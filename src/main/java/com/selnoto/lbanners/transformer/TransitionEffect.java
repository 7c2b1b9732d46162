package com.selnoto.lbanners.transformer;

/** Page-change animation of the banner in horizontal mode. */
public enum TransitionEffect {
    /** The pager's plain slide, no transformer. */
    Default
}
