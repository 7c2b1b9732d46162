/*
 * Shows share targets in a three-column bottom sheet. Tapping a target either copies a link to the
 * clipboard or passes the configured content to the Umeng `ShareAction`. `builder()` must be
 * called before any `withText`/`withMedia` call: those setters write into `shareData`, which only
 * `builder()` creates, and until it exists taps on targets are ignored. `setShareMode` replaces
 * the default target list. `showShare` drops QQ and WEIXIN targets whose apps are not installed,
 * then dims the activity and shows the sheet. Dismissing restores the window alpha.
 */
package com.welmenix.solnenia.ui.popupview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welmenix.solnenia.R;
import app.model.UserInfo;
import com.welmenix.solnenia.enumType.ShareEnum;
import com.welmenix.solnenia.manager.ProgressDialogManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.adapter.SharePopupWindowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享弹窗
 */

public class SharePopupWindow {
    private Activity activity;
    private SharePopupWindowAdapter sharePopupWindowAdapter;
    PopupWindow popupWindow;
    /**
     * Defaults are filled in by `init`. `setShareMode` replaces the whole list, and the adapter
     * reads it only in `showShare`.
     */
    private List<ShareEnum> sharelist = new ArrayList<>();
    /**
     * Stays null until `builder()` is called.
     */
    private ShareData shareData;

    public SharePopupWindow(final Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Shows a progress dialog when sharing starts and hides it on result, error and cancel alike,
     * so every outcome clears the dialog.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ProgressDialogManager.getInstance().showProgressDialog(activity, "加载中,请稍后...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ProgressDialogManager.getInstance().hideProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ProgressDialogManager.getInstance().hideProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ProgressDialogManager.getInstance().hideProgressDialog();
        }
    };

    /**
     * Share page URL. uid is added only for a logged-in user (never the login token: the link is
     * given to others), school_id only when it is non-empty, and c_mark=2 always. Example with no
     * user: SHARE + "?c_mark=2".
     */
    public static String getBaseUrl() {
        Uri.Builder builder = Uri.parse(H5Url.SHARE).buildUpon();
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            builder.appendQueryParameter("uid", userInfo.getId());
            if (!TextUtils.isEmpty(userInfo.getSchoolId())) {
                builder.appendQueryParameter("school_id", userInfo.getSchoolId());
            }
        }
        builder.appendQueryParameter("c_mark", "2");
        return builder.build().toString();
    }


    private void init() {
        View conentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        RecyclerView rvShare = (RecyclerView) conentView.findViewById(R.id.rv_share);
        // Default order is WEIXIN, WEIXIN_CIRCLE, SINA, QQ, COPY_LINK. With three columns, that
        // gives a row of three and a row of two.
        sharelist.add(ShareEnum.WEIXIN);
        sharelist.add(ShareEnum.WEIXIN_CIRCLE);
        sharelist.add(ShareEnum.SINA);
        sharelist.add(ShareEnum.QQ);
        sharelist.add(ShareEnum.COPY_LINK);
        sharePopupWindowAdapter = new SharePopupWindowAdapter(sharelist);

        rvShare.setLayoutManager(new GridLayoutManager(activity, 3));
        rvShare.setHasFixedSize(true);
        rvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int verMargin = DensityUtil.dip2px(activity, 24);
                // Positions 0 to 2 form the top row of the three-column grid and get no offset.
                // Every later item gets 24dp above it; for example, position 4 sits in the second
                // row.
                if (3 > parent.getChildAdapterPosition(view)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, verMargin, 0, 0);
                }
            }
        });
        sharePopupWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without `builder()`, taps do nothing and the popup stays open, because the
                // dismiss below is never reached.
                if (shareData == null) {
                    return;
                }
                if (view.getId() == R.id.btn_share) {
                    ShareEnum shareEnum = sharePopupWindowAdapter.getItem(position);
                    // The copied link is `getBaseUrl()`, unless the configured media is URL media,
                    // in which case its own `toUrl()` is copied instead.
                    if (shareEnum == ShareEnum.COPY_LINK) {
                        String baseUrl = getBaseUrl();
                        if (shareData.mMedia != null && shareData.mMedia.isUrlMedia()) {
                            baseUrl = shareData.mMedia.toUrl();
                        }
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", baseUrl);
                        cmb.setPrimaryClip(clipData);
                        ToastUtil.show(activity, "复制成功");
                    } else {
                        // Each other target shares to the platform its enum carries, and reports
                        // progress through `umShareListener`.
                        ShareAction shareAction = new ShareAction(activity)
                                .setPlatform(shareEnum.getShareMedia())
                                .setCallback(umShareListener);
                        if (!TextUtils.isEmpty(shareData.text)) {//单独分享文字
                            shareAction.withText(shareData.text);
                        }
                        // Media is attached according to its runtime type. An `mMedia` of any
                        // other `UMediaObject` subtype is not attached, and only the text, if any,
                        // is shared.
                        if (shareData.mMedia != null) {
                            if (shareData.mMedia instanceof UMImage) {//图片
                                shareAction.withMedia((UMImage) shareData.mMedia);
                                // Extra images are added only when the array is non-empty and text
                                // is also set. For an image without text, only the first image is
                                // sent.
                                if (shareData.mMedias != null
                                        && shareData.mMedias.length > 0
                                        && !TextUtils.isEmpty(shareData.text)) {
                                    shareAction.withMedias(shareData.mMedias);
                                }
                            } else if (shareData.mMedia instanceof UMWeb) {//超链接
                                shareAction.withMedia((UMWeb) shareData.mMedia);
                            } else if (shareData.mMedia instanceof UMEmoji) {//GIF
                                shareAction.withMedia((UMEmoji) shareData.mMedia);
                            } else if (shareData.mMedia instanceof UMMin) {//分享到小程序
                                shareAction.withMedia((UMMin) shareData.mMedia);
                            } else if (shareData.mMedia instanceof UMVideo) {//视频分享
                                shareAction.withMedia((UMVideo) shareData.mMedia);
                            } else if (shareData.mMedia instanceof UMusic) {//音乐分享
                                shareAction.withMedia((UMusic) shareData.mMedia);
                            }
                        }

                        shareAction.share();
                    }
                    // Runs after any `btn_share` tap, both after copying and after starting a
                    // share.
                    popupWindow.dismiss();
                }
            }
        });

        rvShare.setAdapter(sharePopupWindowAdapter);

        //分享
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(conentView);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnim);
        //设置允许获取焦点
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //设置背景透明
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    public void setShareMode(ShareEnum... shareModes) {
        // The varargs array is wrapped as a fixed-size list. The new targets appear at the next
        // `showShare`, which reloads the adapter.
        sharelist = Arrays.asList(shareModes);
    }

    public void showShare(View view) {
        // Filtering runs on every show, so the install state of the apps is checked each time.
        sharePopupWindowAdapter.setNewData(filterShareList(sharelist));


        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        //设置PopupWindow的显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only QQ, WEIXIN and WEIXIN_CIRCLE are checked for an installed app. All other targets are
     * always kept, and the order is preserved. For example, [WEIXIN, SINA, COPY_LINK] with WEIXIN
     * missing gives [SINA, COPY_LINK].
     */
    private List<ShareEnum> filterShareList(List<ShareEnum> shareEnumList) {
        List<ShareEnum> filterList = new ArrayList<>();
        for (int i = 0; i < shareEnumList.size(); i++) {
            ShareEnum shareEnum = shareEnumList.get(i);
            if (shareEnum == ShareEnum.QQ
                    || shareEnum == ShareEnum.WEIXIN
                    || shareEnum == ShareEnum.WEIXIN_CIRCLE) {
                //判断微信和qq是否安装
                boolean isInstall = UMShareAPI.get(activity).isInstall(activity, shareEnum.getShareMedia());
                if (!isInstall) {
                    continue;
                }
            }
            filterList.add(shareEnum);
        }
        return filterList;
    }

    /**
     * Holds the content for one share. Only `builder()` creates it, and the `with*` setters fill
     * it in.
     */
    private class ShareData {
        public String text = null;//单独分享文字
        public UMediaObject mMedia; //分享内容 纯文本 图片 GIF
        public UMImage[] mMedias; //多张图片分享
    }

    /**
     * Requires `builder()` first, because it writes into `shareData`.
     */
    public SharePopupWindow withText(String text) {
        shareData.text = text;
        return this;
    }

    public SharePopupWindow withMedia(UMImage media) {
        shareData.mMedia = media;
        return this;
    }

    /**
     * The first image also becomes `mMedia`, so the image branch of the click handler sends it. A
     * null or empty call leaves `mMedia` as it was but still replaces `mMedias`.
     */
    public SharePopupWindow withMedias(UMImage... image) {
        if (image != null && image.length > 0) {
            shareData.mMedia = image[0];
        }
        shareData.mMedias = image;
        return this;
    }

    public SharePopupWindow withMedia(UMMin media) {
        shareData.mMedia = media;
        return this;
    }

    public SharePopupWindow withMedia(UMEmoji media) {
        shareData.mMedia = media;
        return this;
    }

    public SharePopupWindow withMedia(UMWeb media) {
        shareData.mMedia = media;
        return this;
    }

    public SharePopupWindow withMedia(UMusic media) {
        shareData.mMedia = media;
        return this;
    }

    public SharePopupWindow withMedia(UMVideo media) {
        shareData.mMedia = media;
        return this;
    }

    /**
     * Creates a fresh `ShareData`, discarding any earlier text and media. Call it before setting
     * content for each share.
     */
    public SharePopupWindow builder() {
        shareData = new ShareData();
        return this;
    }
}
