/*
 * Shows a caller-supplied `BaseQuickAdapter` as a vertical list inside a full-width popup anchored
 * to the bottom of the screen, with a title, an optional list name and a close button. The
 * constructor builds the whole popup once. `setTitle` and `setListTitle` return `this` so they can
 * be chained before `showBottomWindow`. Showing dims the activity window to alpha 0.7, and the
 * dismiss listener restores 1. Every way of closing therefore undims the window: the close button,
 * an outside touch, or `dismiss()`.
 */
package com.welmenix.solnenia.ui.popupview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class BottomPopupWindow {
    private Activity activity;
    private TextView txtTitle, txtListName;
    private ImageView btnClose;
    private PopupWindow popupWindow;
    /**
     * The adapter belongs to the caller and is attached once in `init`, so later list changes must
     * be made through it.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private RecyclerView rvCon;

    public BottomPopupWindow(@NotNull Activity activity, @NotNull BaseQuickAdapter baseQuickAdapter) {
        this.activity = activity;
        this.baseQuickAdapter = baseQuickAdapter;
        init();
    }

    private void init() {
        View conentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_bottom, null);
        rvCon = (RecyclerView) conentView.findViewById(R.id.rv_con);
        txtTitle = (TextView) conentView.findViewById(R.id.txt_title);
        txtListName = (TextView) conentView.findViewById(R.id.txt_list_name);
        btnClose = (ImageView) conentView.findViewById(R.id.btn_close);

        rvCon.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvCon.setHasFixedSize(true);
        // Adds a 16dp top offset to every item except adapter position 0, so the space appears
        // only between items and never above the first one.
        rvCon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int verMargin = DensityUtil.dip2px(activity, 16);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, verMargin, 0, 0);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `popupWindow` is assigned later in `init`, but this runs only on a click, after
                // construction has finished.
                popupWindow.dismiss();
            }
        });
        rvCon.setAdapter(baseQuickAdapter);

        // Full width, with the height wrapping the content so the sheet grows with the list.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(conentView);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnim);
        //设置允许获取焦点
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //设置背景透明
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 alpha set in `showBottomWindow`. This listener runs however the
                // popup was closed.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        // Hides the list-name row until a caller passes a non-empty name.
        setListTitle("");
    }

    /**
     * A null or empty name hides the row, and any other value shows it with that text.
     */
    public BottomPopupWindow setListTitle(String listTitle) {
        if (TextUtils.isEmpty(listTitle)) {
            txtListName.setVisibility(View.GONE);
        } else {
            txtListName.setVisibility(View.VISIBLE);
            txtListName.setText(listTitle);
        }
        return this;
    }

    /**
     * A null or empty title clears the text, so a stale title never remains.
     */
    public BottomPopupWindow setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            txtTitle.setText("");
        } else {
            txtTitle.setText(title);
        }
        return this;
    }

    /**
     * Dims the activity before showing. The anchor view is used only to place the popup, at the
     * bottom with no offset.
     */
    public void showBottomWindow(View view) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        //设置PopupWindow的显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closing here also fires the dismiss listener, which restores the window alpha.
     */
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }
}
