package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

import java.util.Arrays;

/**
 * A switch of the settings pages: "on" (index 0) and "off" (index 1), or the options given in subOptionList.
 */
public class SettingSwitch extends MultiSwitchCompat {
    public SettingSwitch(Context context) {
        this(context, null);
    }

    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSubOptionList(Arrays.asList(context.getString(R.string.bjy_base_setting_on), context.getString(R.string.bjy_base_setting_off)));
    }

    /**
     * Checks "on" (true) or "off" (false).
     */
    public void setCheckedStatus(boolean on) {
        setCheckedPosition(on ? 0 : 1);
    }
}
