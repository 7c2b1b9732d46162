/*
 * Shows lessons as a two-column grid under a "more" button. Construction inflates the layout,
 * binds the RecyclerView and the button, and wires an IndexLessonItemAdapter with a
 * GridLayoutManager and a spacing decoration. setData hands a new list to that adapter. The button
 * updates the shared GlobalData.LessonFilterSign and then posts a SearchLessonViewEvent.
 */
package com.welmenix.solnenia.ui.view.index;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.GlobalData;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.SearchLessonViewEvent;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.enumType.LessonSortClsEnum;
import com.welmenix.solnenia.sign.LessonFilterSign;
import com.welmenix.solnenia.ui.adapter.index.IndexLessonItemAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotLessonView extends LinearLayout {

    /**
     * Created once in initView and reused. setData only swaps its list.
     */
    private IndexLessonItemAdapter indexLessonItemAdapter;

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.btn_more)
    TextView btnMore;
    public HotLessonView(Context context) {
        this(context,null);
    }

    public HotLessonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HotLessonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_hot_lesson,this,true);
        ButterKnife.bind(this,view);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        indexLessonItemAdapter = new IndexLessonItemAdapter(getContext());
        // Tells the RecyclerView that adapter content changes do not change its own size.
        mRecylerview.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        manager.setAutoMeasureEnabled(true);
        mRecylerview.setLayoutManager(manager);
        mRecylerview.setAdapter(indexLessonItemAdapter);

        // Spacing for two columns, with split at 5 dp. The left column (even position) gets split
        // on its right, and the right column (odd position) gets split on its left, so the columns
        // sit 10 dp apart. Each row after the first (position 2 onward) gets 3 * split, 15 dp, on
        // top. Position 3, in row 1 and the right column, gets left 5, top 15, right 0.
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int split = DensityUtil.dip2px(getContext(),5.0F);
                int pos = parent.getChildAdapterPosition(view);
                int paddingLeft = split;
                int paddingTop = 0;
                if (pos / 2 != 0) {
                    paddingTop = split * 3;
                }
                int paddingRight = 0;
                if (pos % 2 == 0) {
                    paddingRight = split;
                    paddingLeft = 0;
                }
                outRect.set(paddingLeft, paddingTop, paddingRight, 0);
            }
        });

    }

    /**
     * A null list is ignored and the old items stay. Otherwise the adapter takes the list and is
     * told that its whole data set changed.
     */
    public void setData(List<LessonInfo> list){
        if(list != null){
            indexLessonItemAdapter.setDataList(list);
            indexLessonItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts a search with the default sort and leaves ctype unset. First it passes the global sign
     * through LessonFilterSign.setSign with 16 and false, so the new sign is in place when the
     * event is handled.
     */
    @OnClick(R.id.btn_more)
    public void onViewClicked() {

        SearchLessonViewEvent event = new SearchLessonViewEvent();
        event.sort = LessonSortClsEnum.DEFAULT;
        GlobalData.LessonFilterSign = LessonFilterSign.setSign(GlobalData.LessonFilterSign,16,false);
        EventBus.getDefault().post(event);
    }
}
