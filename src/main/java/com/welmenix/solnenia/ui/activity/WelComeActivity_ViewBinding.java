/*
 * Binds WelComeActivity's image view into its iv field and clears it on unbind. unbind throws if
 * the bindings were already cleared.
 */
package com.welmenix.solnenia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class WelComeActivity_ViewBinding implements Unbinder {
    private WelComeActivity target;

    @UiThread
    public WelComeActivity_ViewBinding(WelComeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
        this.target = target;

        // This call throws if the layout has no view with this id or the view is not an ImageView,
        // so binding either fills iv or fails.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelComeActivity target = this.target;
        // A null target shows unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
