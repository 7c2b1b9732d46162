/*
 * Builds a full-screen, focusable popup that lists schools for switching and shows the user's
 * current school name. The constructor inflates the layout and lets ButterKnife inject the three
 * views. Only after that does it attach the adapter, so lvSchool is already set when it is used.
 * Callers fill the list through setSchools and then call showAtAnchor. Tapping the root view, the
 * mask or the current-school label dismisses the popup.
 */
package com.welmenix.solnenia.ui.popupview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CurrentSchool;
import com.welmenix.solnenia.entity.response.SchoolItem;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.adapter.me.SwichSchoolAdapter;

import java.util.ArrayList;

public class SwichSchoolPopupWindow extends PopupWindow {

    private View rootView;

    @BindView(R.id.txt_cur_school)
    TextView txtCurSchool;
    @BindView(R.id.lv_school)
    ListView lvSchool;
    @BindView(R.id.con_mask)
    RelativeLayout conMask;

    private SwichSchoolAdapter schoolAdapter;

    public SwichSchoolPopupWindow(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.popup_window_swich_school, null);
        // This must run before lvSchool is used below, because bind fills the annotated fields and
        // wires onViewClicked.
        ButterKnife.bind(this, rootView);
        initSize();
        setContentView(rootView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        schoolAdapter= new SwichSchoolAdapter(context);
        lvSchool.setAdapter(schoolAdapter);
    }

    /**
     * The adapter is refreshed at once, and the method returns this so the call can be chained
     * into showAtAnchor.
     */
    public SwichSchoolPopupWindow setSchools(ArrayList<SchoolItem> list){
        schoolAdapter.setItems(list);
        schoolAdapter.notifyDataSetChanged();
        return this;
    }


    @OnClick({R.id.con_mask, R.id.txt_cur_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.con_mask:
            case R.id.txt_cur_school:
                dismiss();
                break;
        }
    }

    public void showAtAnchor(View anchor) {
        // 获取控件的位置坐标
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The offsets are the negated screen position, with the anchor's height added back on y.
        // For example, an anchor at (40, 300) that is 100 tall gives xPos -40 and yPos -200.
        int xPos = -location[0];
        int yPos = -(location[1] - anchor.getHeight());
        showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
        CurrentSchool school = UserInfoManager.getInstance().getCurrentSchool();
        // If the school is null or its name is empty, the label keeps whatever text it already
        // had.
        if (school!=null&&!TextUtils.isEmpty(school.getSchoolName())){
            txtCurSchool.setText(school.getSchoolName());
        }
    }

    private void initSize() {
        // The popup matches its parent in both directions, so taps anywhere land on its root view
        // or its mask.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
