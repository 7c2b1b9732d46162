package com.solnenia.commonView.bubble;

/**
 * Where a bubble's arrow sits: on its top edge, at the left, the middle or the right.
 */
public enum BubbleArrowPosition {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT
}
