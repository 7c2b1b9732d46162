/*
 * Shows a looping image banner of covers and hides itself when there is nothing to show. setData
 * stores the list, hides the view for null or empty input, or else gives the list to the banner
 * with a holder that loads each cover, and sets looping by list size. A tap looks its position up
 * in that same stored list and routes the item's Android path, first as an app link and then as a
 * web link.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.databinding.ViewStudyCentreBannerBinding;
import com.welmenix.solnenia.entity.response.CoverResponse;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

import navigation.UriRouter;

public class StudyCentreBannerView extends LinearLayout {
    ViewStudyCentreBannerBinding binding;

    private ArrayList<CoverResponse> banners;

    public StudyCentreBannerView(Context context) {
        this(context, null);
    }

    public StudyCentreBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewStudyCentreBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOrientation(VERTICAL);
        binding.cbBanner.setPageIndicator(new int[]{
                R.drawable.icon_study_centre_banner_unselected,
                R.drawable.icon_study_centre_banner_selected
        });
        updateLayoutParams();
        // The view starts with no data, so it stays GONE until setData receives at least one
        // banner.
        clearData();
    }

    private void onBannerClick(int position) {
        if (banners == null) return;
        // Positions outside the stored list are ignored, as are items with no Android path.
        if (banners.size() <= position) return;
        CoverResponse item = banners.get(position);
        if (item.path == null) return;
        if (TextUtils.isEmpty(item.path.android)) return;
        Uri uri = Uri.parse(item.path.android);
        // handleAppUri returning false means the link was not handled inside the app, and only
        // then is it opened as a web page.
        if (!UriRouter.handleAppUri(getContext(), uri)) {
            UriRouter.openWebUri(getContext(), uri);
        }
    }

    private void updateLayoutParams() {
        // The banner height is 6/25 of the screen width in integer pixels; a 1080 px wide screen
        // gives 259 px.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().widthPixels * 6 / 25);
        binding.cbBanner.setLayoutParams(params);
    }

    public void clearData() {
        setData(null);
    }

    public void setData(ArrayList<CoverResponse> banners) {
        this.banners = banners;
        if (banners == null || banners.size() == 0) {
            // This early return changes only the visibility; the banner's previous pages are left
            // as they were.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final StudyCentreBannerView view = this;
        binding.cbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_study_centre_banner;
            }

            @Override
            public StudyCentreBannerItemHolder createHolder(View itemView) {
                return new StudyCentreBannerItemHolder(itemView);
            }
        }, banners).setOnItemClickListener(view::onBannerClick);

        // A single banner does not loop, show indicator points or turn pages automatically; two or
        // more banners do all three.
        if (banners.size() == 1) {
            binding.cbBanner.setCanLoop(false).setPointViewVisible(false).stopTurning();
        } else {
            binding.cbBanner.setCanLoop(true).setPointViewVisible(true).startTurning();
        }
    }

    public static class StudyCentreBannerItemHolder extends Holder<CoverResponse> {
        private ImageView imageView;

        public StudyCentreBannerItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_banner);
        }

        @Override
        public void updateUI(CoverResponse data) {
            String cover = data.cover;
            // Covers that do not start with http (https counts as starting with http) are treated
            // as relative paths. For example, "img/a.png" becomes the https base URL, then a
            // slash, then img/a.png.
            if (!cover.startsWith("http")) {
                cover = ServerConfig.httpsBaseUrl + "/" + data.cover;
            }
            ImageLoader.loadImage(itemView.getContext(), cover, imageView);
        }
    }
}
