package com.solnenia.commonView.powermenu;

/**
 * Where a {@link PowerMenu} opens relative to its anchor, named after the anchor corner the menu
 * grows from. SHOWUP_BOTTOM_* menus open above the anchor (their bottom edge at the anchor's top),
 * SHOWUP_TOP_* menus open below it (their top edge at the anchor's bottom). *_RIGHT aligns the right
 * edges of menu and anchor, *_LEFT the left edges.
 */
public enum PowerMenuPlacement {
    SHOWUP_BOTTOM_LEFT(false, false),
    SHOWUP_BOTTOM_RIGHT(false, true),
    SHOWUP_TOP_LEFT(true, false),
    SHOWUP_TOP_RIGHT(true, true);

    final boolean below;
    final boolean alignRight;

    PowerMenuPlacement(boolean below, boolean alignRight) {
        this.below = below;
        this.alignRight = alignRight;
    }
}
