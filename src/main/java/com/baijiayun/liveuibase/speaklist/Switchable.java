package com.baijiayun.liveuibase.speaklist;

import android.view.View;

/**
 * An item of the live room's screen that can move between the main video, the speak list and full screen.
 */
public interface Switchable {
    View getView();

    String getIdentity();

    SwitchableType getSwitchableType();

    SwitchableStatus getSwitchableStatus();

    void setSwitchableStatus(SwitchableStatus status);

    boolean isPlaceholderItem();

    void replaceVideoSync(Switchable switchable);
}
