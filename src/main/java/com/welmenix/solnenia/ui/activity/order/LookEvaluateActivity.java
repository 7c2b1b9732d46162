/*
 * Shows a vertical list of evaluations inside a pull-to-refresh layout, with an image, a lesson
 * name and a price above it. onCreate inflates the layout, binds the annotated fields and sets the
 * title, then configures the refresh layout and the list; the adapter receives eleven strings
 * built in place.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.order.LookEvaluateAdapter;
import com.solnenia.commonView.roundimageview.RoundedImageView;

import java.util.ArrayList;

public class LookEvaluateActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.lesson_name)
    TextView mLessonName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_evaluate);
        // Must follow setContentView, since the annotated fields are looked up in the inflated
        // layout; every field stays null until this runs.
        ButterKnife.bind(this);
        setTitleText("查看评价");
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // Tells the list its own size does not depend on adapter contents, so item changes skip a
        // full relayout.
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<String> data = new ArrayList<String>();
        data.add("1"); data.add("1");data.add("1");data.add("1");data.add("1");data.add("1"); data.add("1");data.add("1");data.add("1");data.add("1");data.add("1");
        LookEvaluateAdapter adapter = new LookEvaluateAdapter(data);
        mRecylerview.setAdapter(adapter);
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a bottom gap of 8 dp, converted to pixels, under every item including the
                // last.
                outRect.set(0,0,0, DensityUtil.dip2px(context,8.0F));
            }
        });
    }

    /**
     * Runs when the user pulls the list down, because onCreate registers this activity with
     * mSwipeLayout.
     */
    @Override
    public void onRefresh() {

    }
}
