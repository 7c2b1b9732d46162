/*
 * Shows a caller-supplied adapter in a full-width popup that opens from the bottom of the screen,
 * with a title, an optional list name and a close button. show dims the host activity's window to
 * 70% opacity. Every dismissal, whether from the close button, an outside touch or dismiss(),
 * restores full opacity through the dismiss listener. The setters return this so they can be
 * chained.
 */
package com.welmenix.solnenia.ui.popupview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class BottomListPopup implements PopupView {
    private ImageView closeButton;
    private TextView titleText;
    private PopupWindow popupWindow;
    protected BaseQuickAdapter adapter;
    private RecyclerView recyclerView;
    private Activity activity;
    private TextView listNameText;

    /**
     * Views are built right away, so setTitle and setListName can be called straight after
     * construction.
     */
    public BottomListPopup(@NotNull Activity activity, @NotNull BaseQuickAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent because the view becomes the popup window's content.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.popup_window_bottom, null);
        recyclerView = (RecyclerView) convertView.findViewById(R.id.rv_con);
        titleText = (TextView) convertView.findViewById(R.id.txt_title);
        listNameText = (TextView) convertView.findViewById(R.id.txt_list_name);
        closeButton = (ImageView) convertView.findViewById(R.id.btn_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Adds a 16dp gap above every row except the first.
                int linePadding = DensityUtil.dpToPx(activity, 16);
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, linePadding, 0, 0);
                }
            }
        });
        closeButton.setOnClickListener(v -> onCloseClick(v));
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(convertView);
        popupWindow.setAnimationStyle(R.style.PopupAnim);
        // Being focusable, touchable outside and having a background drawable lets an outside tap
        // or the back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // Restoring opacity in the dismiss listener covers every way the popup can close.
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());
        // The list name starts hidden until a non-empty name is set.
        setListName("");
    }

    private void onCloseClick(View view) {
        popupWindow.dismiss();
    }

    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void show(View view) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window behind the popup; restoreWindowAlpha undoes this.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    public BottomListPopup setListName(String name) {
        // A null or empty name hides the label instead of showing blank text.
        if (TextUtils.isEmpty(name)) {
            listNameText.setVisibility(View.GONE);
        } else {
            listNameText.setVisibility(View.VISIBLE);
            listNameText.setText(name);
        }
        return this;
    }

    public BottomListPopup setTitle(String title){
        // A null or empty title clears the text.
        if(TextUtils.isEmpty(title)){
            titleText.setText("");
        }else {
            titleText.setText(title);
        }
        return this;
    }
}
