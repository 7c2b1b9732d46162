package com.solnenia.commonView.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.solnenia.commonView.guide.model.Guide;

import java.util.ArrayList;
import java.util.List;

import app.guide.callback.GuideListener;

/**
 * Shows a run of guide pages over an activity's window, one page per tap; after the last page the
 * overlay is removed. Pages are added with addPage and shown with show().
 * <p>
 * Unless setAlwaysShow(true), a guide with a label is shown only once: the label is remembered
 * when the guide is dismissed, and later show() calls for it do nothing.
 */
public class GuideController {

    /**
     * Told the index of each page as it is shown, starting with 0.
     */
    public interface OnPageChangedListener {
        void onPageChanged(int page);
    }

    private static final String PREFS = "guide_controller";

    private final Activity activity;
    private final List<Guide> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow = false;
    private GuideListener guideListener;
    private OnPageChangedListener pageChangedListener;

    private GuideOverlay overlay;
    private int currentPage = -1;

    public GuideController(Activity activity) {
        this.activity = activity;
    }

    public GuideController setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideController setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideController setGuideListener(GuideListener listener) {
        this.guideListener = listener;
        return this;
    }

    public GuideController setOnPageChangedListener(OnPageChangedListener listener) {
        this.pageChangedListener = listener;
        return this;
    }

    public GuideController addPage(Guide page) {
        if (page != null) {
            pages.add(page);
        }
        return this;
    }

    public boolean isShowing() {
        return overlay != null;
    }

    /**
     * Adds the overlay to the activity's window and shows the first page. Does nothing without
     * pages, while already showing, when the activity is finishing, or when a labelled guide was
     * already shown and alwaysShow is off.
     */
    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty() || overlay != null) {
            return;
        }
        if (!alwaysShow && label != null && prefs().getBoolean(label, false)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new GuideOverlay(activity);
        overlay.setOnOverlayClickListener(view -> showNextPage());
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (guideListener != null) {
            guideListener.onShown(overlay);
        }
        showPage(0);
    }

    /**
     * Turns to the next page, or dismisses the guide after the last one.
     */
    public void showNextPage() {
        if (overlay == null) {
            return;
        }
        if (currentPage + 1 < pages.size()) {
            showPage(currentPage + 1);
        } else {
            dismiss();
        }
    }

    private void showPage(int index) {
        currentPage = index;
        overlay.setGuide(pages.get(index));
        if (pageChangedListener != null) {
            pageChangedListener.onPageChanged(index);
        }
    }

    /**
     * Removes the overlay and remembers the label as shown.
     */
    public void dismiss() {
        if (overlay == null) {
            return;
        }
        GuideOverlay removed = overlay;
        overlay = null;
        currentPage = -1;
        if (removed.getParent() instanceof ViewGroup) {
            ((ViewGroup) removed.getParent()).removeView(removed);
        }
        if (label != null) {
            prefs().edit().putBoolean(label, true).apply();
        }
        if (guideListener != null) {
            guideListener.onDismissed(removed);
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
