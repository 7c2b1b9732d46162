/*
 * Binds CommunityH5Fragment's toolbar, WebView and message text to the views of its layout and
 * sends taps on the message text to onClick; unbind clears the fields, removes that listener and
 * may be called only once.
 */
package com.welmenix.solnenia.ui.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CommunityH5Fragment_ViewBinding implements Unbinder {
    private CommunityH5Fragment target;

    /**
     * Holds the message view so unbind can remove its click listener.
     */
    private View view2131296974;

    @UiThread
    public CommunityH5Fragment_ViewBinding(final CommunityH5Fragment target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.txt_public_message, "field 'txtPublicMessage' and method 'onClick'");
        target.txtPublicMessage = Utils.castView(view, R.id.txt_public_message, "field 'txtPublicMessage'", TextView.class);
        view2131296974 = view;
        // Taps pass through DebouncingOnClickListener, so a rapid second tap cannot start a second
        // PublishDynamicActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityH5Fragment target = this.target;
        // A second call throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mWeb = null;
        target.txtPublicMessage = null;

        view2131296974.setOnClickListener(null);
        view2131296974 = null;
    }
}
