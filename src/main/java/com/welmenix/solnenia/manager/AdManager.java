/*
 * Shows a server-supplied ad image in a dialog, at most once per school id until dismissAd resets
 * the record. showAd checks login and the user id, records the current school id and calls
 * fetchAd. fetchAd requests the ad and, on success, builds a non-cancelable transparent dialog
 * holding the image and a close button. adDialog is shared by fetchAd's callbacks and dismissAd.
 */
package com.welmenix.solnenia.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.AdResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.OtherPresenter;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

import navigation.UriRouter;

public class AdManager {
    private static AdManager instance;
    /**
     * The constructor is public but throws while this flag is true. getInstance lowers the flag
     * only around its own constructor call, so other callers cannot create a second instance.
     */
    private static boolean creating = true;
    /**
     * School ids that already had an ad requested. An id is added before the fetch, so a failed or
     * empty reply is not retried for that school until dismissAd clears the list.
     */
    private ArrayList<String> shownAdIds = new ArrayList<String>();

    public AdManager() {
        if (creating) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            creating = false;
            instance = new AdManager();
            creating = true;
        }
        return instance;
    }

    public void showAd(Context context) {
        if (!UserInfoManager.getInstance().isLoggedIn()) return;

        if (!UserInfoManager.getInstance().hasValidUserId()) {
            return;
        }

        // Example: if the current school id "7" is already in the list, the method returns without
        // any request.
        if (shownAdIds.indexOf(UserInfoManager.getInstance().getUserInfo().getSchoolId()) >= 0) {
            return;
        }

        shownAdIds.add(UserInfoManager.getInstance().getUserInfo().getSchoolId());
        fetchAd(context);
    }

    /**
     * Clearing the list means the next showAd fetches again, even for schools that already saw an
     * ad.
     */
    public void dismissAd() {
        shownAdIds.clear();
        if (adDialog != null) {
            if (adDialog.isShowing()) {
                adDialog.dismiss();
            }
            adDialog = null;
        }
    }
    /**
     * The dialog currently built. Each successful fetch replaces it.
     */
    AlertDialog adDialog;

    private AlertDialog createAdDialog(Context context,String url, View.OnClickListener adClickListener, View.OnClickListener closeListener) {
        // 30dp converted to pixels, used as the gap above the close button.
        int margin = DensityUtil.dp2px(context, 30);

        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayoutParams.gravity = Gravity.CENTER;
        // A fully transparent background, so only the image and the button are visible.
        parentLayout.setBackgroundColor(Color.parseColor("#00000000"));
        parentLayout.setLayoutParams(parentLayoutParams);

        ImageView adImage = new ImageView(context);
        ViewGroup.LayoutParams adImageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // With wrap_content height, adjustViewBounds lets the image height follow the picture's
        // aspect ratio at full width.
        adImage.setAdjustViewBounds(true);
        adImage.setLayoutParams(adImageLayoutParams);
        ImageLoader.loadImage(context,url,adImage);
        adImage.setOnClickListener(adClickListener);

        parentLayout.addView(adImage);

        ImageView closeButton = new ImageView(context);
        ViewGroup.LayoutParams closeButtonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        closeButton.setImageResource(R.drawable.icon_close_ad);
        // The cast holds because the params above were created as LinearLayout.LayoutParams.
        LinearLayout.LayoutParams closeButtonParams = (LinearLayout.LayoutParams) closeButtonLayoutParams;
        closeButtonParams.topMargin = margin;
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setOnClickListener(closeListener);
        parentLayout.addView(closeButton);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        // Back press and outside taps do not close the dialog. The close button, an ad tap or
        // dismissAd do.
        builder.setCancelable(false);
        builder.setView(parentLayout);

        return builder.create();
    }

    /**
     * get ad info from server
     */
    public void fetchAd(Context context) {
        // fetchAd does not check shownAdIds, so calling it directly shows an ad whatever was shown
        // before.
        new OtherPresenter(context).getAds(  new HandleErrorObserver<ApiResponse<AdResponse>>() {
            @Override
            public void onSuccess(ApiResponse<AdResponse> adResponseApiResponse) {
                AdResponse data = adResponseApiResponse.getData();
                // A missing ad or an empty thumb url shows nothing.
                if (data == null || data.ad == null) return;
                if (TextUtils.isEmpty(data.ad.thumb)) return;

                // Closes a dialog that is still open so two ads are never stacked.
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }

                adDialog = createAdDialog(context, data.ad.thumb, (v) -> {
                    handleAdClick(data, context,v);
                }, (v) -> {
                    handleCloseClick(v);
                });
                adDialog.show();
            }

            private void handleCloseClick(View v) {
                adDialog.dismiss();
            }

            private void handleAdClick(AdResponse data, Context context,View v) {
                // An empty link just closes the dialog. Otherwise an in-app route is tried first,
                // and the link opens as a web page only when no route handles it.
                if (!TextUtils.isEmpty(data.ad.link)) {
                    Uri uri = Uri.parse(data.ad.link);
                    if (!UriRouter.handleAppUri(context, uri)) {
                        UriRouter.openWebUri(context, uri);
                    }
                }
                adDialog.dismiss();
            }
        });
    }
}
