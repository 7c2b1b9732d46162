/*
 * Lists schools as plain TextView rows built in code rather than inflated from a layout. getCount,
 * getItem and getView all read the one list that setItems replaces. setItems does not notify the
 * view, so callers refresh it themselves. Each row checks whether it is the current school from
 * UserInfoManager to choose its colors. The current school and the row's school are then handed to
 * a SchoolClickListener together with this adapter.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CurrentSchool;
import com.welmenix.solnenia.entity.response.SchoolItem;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class SwichSchoolAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private ArrayList<SchoolItem> items = new ArrayList<>();

    public SwichSchoolAdapter(Context context){
        this.context = context;
    }

    public void setItems(ArrayList<SchoolItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row's place in the list rather than
        // the school.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused, and a new TextView is made only when none is given. A convert
        // view that isn't a TextView skips the binding below and is returned as is.
        if(view == null){
            view = new TextView(context);
        }
        if(view instanceof TextView){
            final SchoolItem item = items.get(i);
            // Every property is set again on each call because a recycled TextView still carries
            // the size, padding, text and colors of the school it showed before.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context,40)));
            TextView txt = (TextView)view;
            txt.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(DensityUtil.dp2px(context,33),0,0,0 );
            txt.setText(item.name);
            txt.setIncludeFontPadding(false);
            txt.setTextSize(16);
            CurrentSchool cur = UserInfoManager.getInstance().getCurrentSchool();
            // The row counts as selected only when a current school exists, its id is non-empty
            // and that id equals the row's id; otherwise it gets the plain colors.
            if(cur != null && !TextUtils.isEmpty(cur.getSchoolId()) && cur.getSchoolId().equals(item.id)){
                txt.setTextColor(context.getResources().getColor(R.color.appbasecolor));
                view.setBackgroundColor(context.getResources().getColor(R.color.colorf5f5f5));
            } else {
                txt.setTextColor(context.getResources().getColor(R.color.color333333));
                view.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            view.setOnClickListener(new SchoolClickListener(this,cur,item));
        }
        return view;
    }
}
