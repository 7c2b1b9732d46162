/*
 * A three-column cascading picker. Choosing a left item loads the center column through
 * CenterProvider, choosing a center item loads the right column through RightProvider, and
 * choosing a right item reports the left, center and right items to SelectListener. All three
 * ListViews share this class as their click listener, and the three position fields hold each
 * column's current selection, with -1 meaning none. Clicks do nothing until the left and right
 * adapters are set, and the center adapter must also be set once a provider is set, because the
 * click handler writes to it. Setters return this so calls can be chained.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.adapter.BaseMenuAdapter;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

/**
 * 3级列表
 */
public class LessonClsListView<LEFT, CENTER, RIGHT> extends LinearLayout implements AdapterView.OnItemClickListener {

    //右侧列表适配器
    private BaseMenuAdapter<RIGHT> rightAdapter;
    //中间列表适配器
    private BaseMenuAdapter<CENTER> centerAdapter;
    //左侧列表适配器
    private BaseMenuAdapter<LEFT> leftAdapter;

    private ListView rightListView;
    private ListView centerListView;
    private ListView leftListView;

    /**
     * Selected index per column, with -1 meaning no selection. The click handler resets the deeper
     * columns to -1 when a shallower choice changes.
     */
    private int rightPosition = -1;
    private int leftPosition = -1;
    private int centerPosition = -1;

    /**
     * Supplies the right column's items for the chosen left and center items, with the center
     * index passed along as well.
     */
    public interface RightProvider<LEFT, CENTER, RIGHT> {
        ArrayList<RIGHT> loadRights(LEFT left, CENTER center, int center_position);
    }

    public interface CenterProvider<LEFT, CENTER> {
        ArrayList<CENTER> loadCenters(LEFT left, int left_position);
    }

    public interface SelectListener<LEFT, CENTER, RIGHT> {
        void onSelected(LEFT left, CENTER center, RIGHT right);
    }

    private RightProvider<LEFT, CENTER, RIGHT> rightProvider;
    private CenterProvider<LEFT, CENTER> centerProvider;

    private SelectListener<LEFT, CENTER, RIGHT> selectListener;

    public LessonClsListView(Context context) {
        this(context, null);
    }

    public LessonClsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonClsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        View.inflate(getContext(), R.layout.view_lesson_cls_listview, this);
        leftListView = findViewById(R.id.lv_left);
        rightListView = findViewById(R.id.lv_right);
        centerListView = findViewById(R.id.lv_center);

        leftListView.setOnItemClickListener(this);
        rightListView.setOnItemClickListener(this);
        centerListView.setOnItemClickListener(this);
    }


    //设置中间列表适配器
    public LessonClsListView<LEFT, CENTER, RIGHT> setCenterAdapter(BaseMenuAdapter<CENTER> adapter) {
        this.centerAdapter = adapter;
        centerListView.setAdapter(adapter);
        return this;
    }

    //设置左侧列表适配器
    public LessonClsListView<LEFT, CENTER, RIGHT> setLeftAdapter(BaseMenuAdapter<LEFT> adapter) {
        this.leftAdapter = adapter;
        leftListView.setAdapter(adapter);
        return this;
    }

    public LessonClsListView<LEFT, CENTER, RIGHT> setRightProvider(RightProvider<LEFT, CENTER, RIGHT> rightProvider) {
        this.rightProvider = rightProvider;
        return this;
    }


    public LessonClsListView<LEFT, CENTER, RIGHT> setCenterProvider(CenterProvider<LEFT, CENTER> centerProvider) {
        this.centerProvider = centerProvider;
        return this;
    }

    public LessonClsListView<LEFT, CENTER, RIGHT> setSelectListener(SelectListener<LEFT, CENTER, RIGHT> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    //设置右侧列表适配器
    public LessonClsListView<LEFT, CENTER, RIGHT> setRightAdapter(BaseMenuAdapter<RIGHT> adapter) {
        this.rightAdapter = adapter;
        rightListView.setAdapter(adapter);
        return this;
    }

    public ListView getCenterListView() {
        return centerListView;
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public ListView getRightListView() {
        return rightListView;
    }


    /**
     * The three set…Data methods each replace one column's items. When position is not -1, they
     * record it as that column's selection and mark it checked in both the ListView and the
     * adapter. With -1 the previously stored selection is kept.
     */
    public void setCenterData(ArrayList<CENTER> data, int position) {
        this.centerAdapter.setData(data);
        if (position != -1) {
            this.centerPosition = position;
            this.centerListView.setItemChecked(position, true);
            this.centerAdapter.setSelectedPosition(position);
        }
    }

    public void setLeftData(ArrayList<LEFT> data, int position) {
        this.leftAdapter.setData(data);
        if (position != -1) {
            this.leftPosition = position;
            this.leftListView.setItemChecked(position, true);
            this.leftAdapter.setSelectedPosition(position);
        }
    }

    public void setRightData(ArrayList<RIGHT> data, int position) {
        this.rightAdapter.setData(data);
        if (position != -1) {
            this.rightPosition = position;
            this.rightListView.setItemChecked(position, true);
            this.rightAdapter.setSelectedPosition(position);
        }
    }


    /**
     * Handles clicks for all three columns, telling them apart by comparing adapterView with each
     * ListView. Any click that is neither left nor center is treated as a right click. Fast
     * repeated clicks, as judged by ClickUtils, are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        //需要左右都不为空
        if (leftAdapter == null || rightAdapter == null) {
            return;
        }

        int pos = position;

        // Clicking the same left item again keeps the stored center and right selections, while a
        // different one clears both to -1. The center column is then reloaded and the right column
        // emptied. For example, with left 2, center 1 and right 0, clicking left 3 sets center and
        // right to -1 and leaves the right list empty.
        if (adapterView == leftListView) {
            if (pos != leftPosition) {
                leftPosition = pos;
                //隐藏右侧
                rightPosition = -1;
                centerPosition = -1;
            }

            if (centerProvider != null) {
                LEFT left = leftAdapter.getItem(leftPosition);
                ArrayList<CENTER> centers = centerProvider.loadCenters(left, leftPosition);
                centerAdapter.setData(centers);

                //重置右侧数据
                rightAdapter.setData(new ArrayList<>());
                rightAdapter.setSelectedPosition(rightPosition);
                centerAdapter.setSelectedPosition(centerPosition);
            }

            leftAdapter.setSelectedPosition(pos);
            return;
        }

        // Same pattern one level down. A new center choice clears only the right selection, and
        // the right column is rebuilt from the provider using the stored left and center indices.
        if (adapterView == centerListView) {
            if (pos != centerPosition) {
                centerPosition = pos;
                rightPosition = -1;
            }
            if (rightProvider != null) {
                //加载右侧列表
                CENTER center = centerAdapter.getItem(centerPosition);
                LEFT left = leftAdapter.getItem(leftPosition);
                ArrayList<RIGHT> rights = rightProvider.loadRights(left, center, centerPosition);
                rightAdapter.setData(rights);
                rightAdapter.setSelectedPosition(rightPosition);
            }
            centerAdapter.setSelectedPosition(pos);
            return;
        }

        // For a right click, stores the index and passes the items at the stored left, center and
        // right indices to the listener, then highlights the row.
        rightPosition = pos;
        if (selectListener != null) {
            LEFT left = leftAdapter.getItem(leftPosition);
            CENTER center = centerAdapter.getItem(centerPosition);
            RIGHT right = rightAdapter.getItem(rightPosition);
            selectListener.onSelected(left, center, right);
        }
        rightAdapter.setSelectedPosition(pos);
    }
}
