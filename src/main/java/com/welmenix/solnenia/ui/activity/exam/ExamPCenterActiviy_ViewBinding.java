/*
 * Binds ExamPCenterActiviy's one list field to its view by id, and unbind clears that field;
 * unbinding twice throws.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

@SuppressWarnings("ALL")
public class ExamPCenterActiviy_ViewBinding implements Unbinder {
    private ExamPCenterActiviy target;

    @UiThread
    public ExamPCenterActiviy_ViewBinding(ExamPCenterActiviy target) {
        // Lookups start from the decor view, so setContentView has to have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamPCenterActiviy_ViewBinding(ExamPCenterActiviy target, View source) {
        this.target = target;

        target.listCenterItem = Utils.findRequiredViewAsType(source, R.id.list_center_item, "field 'listCenterItem'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamPCenterActiviy target = this.target;
        // The stored target is cleared first, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listCenterItem = null;
    }
}
