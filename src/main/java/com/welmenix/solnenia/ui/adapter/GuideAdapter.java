/*
 * Shows one full-screen image per drawable id in a ViewPager, building each page as a plain
 * ImageView that fills the container and removing it when the pager destroys it. Only a tap on the
 * last page does anything. That tap reads the login state from UserInfoManager and either asks the
 * user to pick a school, or opens MainActivity or TempMainActivity and finishes the host activity.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.TempMainActivity;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {

    private ArrayList<Integer> imageIds;
    private BaseActivity activity;


    public GuideAdapter(ArrayList<Integer> imageIds, BaseActivity activity) {
        this.imageIds = imageIds;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the ImageView itself as the page key, so the key and the page
        // view are the same object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(activity, imageIds.get(position), iv);
        container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The lambda captures this page's position so the click handler can tell whether the
        // tapped page is the last one.
        iv.setOnClickListener(v -> onGuideClick( position,v));
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 引导图点击事件
     *
     * @param position
     */
    private void onGuideClick(int position, View v) {


        // With three images only position 2 passes (2 >= 3 - 1); taps on earlier pages are
        // ignored.
        if (position >= imageIds.size() - 1) {
            // Stops here if the activity is already finishing, so a tap after finish has begun
            // starts no further screen.
            if (activity.isFinishing()) {
                return;
            }
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // A logged-in user without a valid user id is sent to pick a school and the guide
                // stays open; otherwise MainActivity starts and the guide closes.
                if (!UserInfoManager.getInstance().hasValidUserId()) {
                    activity.pickSchool();
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }

            } else {
                Intent intent = new Intent(activity, TempMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }
}
