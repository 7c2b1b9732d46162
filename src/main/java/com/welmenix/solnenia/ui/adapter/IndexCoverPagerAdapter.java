/*
 * Supplies pages for a banner ViewPager. Each page shows a banner image, and tapping it opens
 * LessonIntroduceActivity with that banner's link as the id extra. getCount reports a very large
 * count whenever there are two or more banners. instantiateItem folds any page position back onto
 * the real list with a modulo. Pages are inflated fresh each time, added to the container, and
 * removed again in destroyItem.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;

import java.util.List;

/**
 * intro:首页的封面Adapter
 */
public class IndexCoverPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<IndexBannerData> mDatas;

    /**
     * This is a single shared field that each instantiateItem call rebinds. It refers only to the
     * page inflated most recently.
     */
    @BindView(R.id.image)
    ImageView mImage;

    public IndexCoverPagerAdapter(Context context, List<IndexBannerData> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_cover, null);
        // Binding must come before displayImage below, because mImage is only set for this page's
        // view by this call.
        ButterKnife.bind(this, view);

        int realCount = getRealCount();
        if (realCount != 0) {
            // Example: position 7 with 3 banners gives index 1.
            final int index = position % realCount;
            final IndexBannerData indexBannerData = mDatas.get(index);
            GlideUtil.displayImage(mContext, indexBannerData.getPhoto(), mImage);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = indexBannerData.getLink();
                    Intent intent = new Intent(mContext, LessonIntroduceActivity.class);
                    // The banner's link string is sent as the lesson id extra.
                    intent.putExtra("id",link);
                    mContext.startActivity(intent);
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    private int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages and one banner gives 1. Two or more give Integer.MAX_VALUE,
        // so the pager can keep scrolling and instantiateItem wraps positions.
        return mDatas.size() > 0 ? mDatas.size() == 1 ? 1 : Integer.MAX_VALUE : 0;

    }

    public void dataSetChanged(List<IndexBannerData> data) {
        // The list from the constructor is cleared and refilled in place. Passing that same list
        // as data would leave it empty, because it is cleared before it is copied.
        this.mDatas.clear();
        this.mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
