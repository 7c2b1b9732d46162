/*
 * Full-screen popup that lists schools through a caller-supplied adapter, with the current school
 * shown above the list. Tapping the root, the current-school row or the mask layer dismisses it;
 * taps on list items are left to the adapter. Each show places the window from the anchor's screen
 * position and then refreshes the current-school text from the logged-in user's info.
 */
package com.welmenix.solnenia.ui.popupview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UserInfo;

import com.welmenix.solnenia.databinding.PopupWindowSwichSchoolBinding;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SwitchSchoolPopup implements PopupView {
    PopupWindowSwichSchoolBinding binding;
    private PopupWindow popupWindow;
    protected Context context;
    protected BaseQuickAdapter adapter;

    public SwitchSchoolPopup(Context context, BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        binding = PopupWindowSwichSchoolBinding.inflate(LayoutInflater.from(context));
        // Fills the screen so the mask layer can catch taps anywhere outside the list.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A fully transparent background keeps the default window background from showing behind
        // the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        binding.schoolList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.schoolList.setHasFixedSize(true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        binding.schoolList.setAdapter(adapter);

        binding.currentSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        binding.maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


    }

    @Override
    public void show(View anchorView) {
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        int x = locations[0];
        // Example: an anchor at screen (40, 300) that is 50px tall gives x = 40 and y = 250, so
        // the window is shown at offset (-40, -250).
        int y = locations[1] - anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, -x, -y);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // The text is replaced only when the user has a non-empty school; otherwise the label
        // keeps its previous text.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSchool())) {
            binding.currentSchool.setText(userInfo.getSchool());
        }
    }

    @Override
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }
}
