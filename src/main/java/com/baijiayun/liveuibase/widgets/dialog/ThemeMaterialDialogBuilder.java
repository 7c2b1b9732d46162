/*
 * Builder that adds nothing to MaterialDialog.Builder; it only passes the context to the base
 * constructor.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;

import com.baijia.bjydialog.MaterialDialog;

/**
 * The live room's dialog builder.
 */
public class ThemeMaterialDialogBuilder extends MaterialDialog.Builder {
    public ThemeMaterialDialogBuilder(Context context) {
        super(context);
    }
}
