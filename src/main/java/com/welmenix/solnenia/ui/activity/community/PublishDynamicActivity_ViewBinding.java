/*
 * Connects PublishDynamicActivity's annotated fields to views found by id under a source view, and
 * routes taps on the publish button and the ll_turn header to its onClick. The constructors do all
 * the lookups and listener setup, and unbind reverses them once by clearing the fields and both
 * listeners.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
    private PublishDynamicActivity target;

    /**
     * The publish button is kept so unbind can remove its click listener.
     */
    private View view2131296355;

    /**
     * The ll_turn header is kept for the same reason.
     */
    private View view2131296614;

    @UiThread
    public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // error names the field.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onClick'");
        target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
        view2131296355 = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
        // thread, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mIvTurnOf = Utils.findRequiredViewAsType(source, R.id.iv_turn_of, "field 'mIvTurnOf'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_turn, "field 'mLlTurn' and method 'onClick'");
        target.mLlTurn = Utils.castView(view, R.id.ll_turn, "field 'mLlTurn'", LinearLayout.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlVg = Utils.findRequiredViewAsType(source, R.id.ll_vg, "field 'mLlVg'", LinearLayout.class);
        target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDynamicActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mRvPhoto = null;
        target.mBtnPublish = null;
        target.mIvTurnOf = null;
        target.mLlTurn = null;
        target.mLlVg = null;
        target.mTvSelected = null;
        target.mEtTitle = null;
        target.mEtContent = null;

        // The listeners are removed so the views stop calling into the released activity.
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
    }
}
