// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a content view at the bottom of a decor view (given, or the activity's content), over a
 * background of the outside colour; tapping that background or pressing back can dismiss it.
 */
public class BasePickerView {
    protected final Context context;
    protected final FrameLayout rootView;
    protected final FrameLayout contentContainer;
    protected ViewGroup decorView;
    protected View clickView;
    private boolean outSideCancelable = true;
    private boolean keyBackCancelable = true;

    protected BasePickerView(Context context, ViewGroup decorView, int outSideColor, boolean outSideCancelable) {
        this.context = context;
        this.decorView = decorView;
        this.outSideCancelable = outSideCancelable;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(outSideColor);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && BasePickerView.this.outSideCancelable) {
                    dismiss();
                }
                return true;
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && keyBackCancelable && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /** Whether the back key dismisses the picker. */
    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
    }

    /** Shows the picker; v is handed back with the picked value. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isShowing()) return;
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        if (decorView == null) return;
        decorView.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
    }
}
