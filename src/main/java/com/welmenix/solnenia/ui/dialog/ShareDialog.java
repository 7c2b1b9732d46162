/*
 * Shows a bottom popup of share targets for one ShareManager.ShareEntity. show stores the entity
 * and either opens the popup with the window dimmed or, if it is already open, closes it. A tap on
 * a target sets the entity's platform and calls ShareManager.share with one shared
 * UMShareListener, and any tap then closes the popup. A successful share shows a toast and posts
 * ShareSuccessEvent for other subscribers.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.ShareSuccessEvent;
import com.welmenix.solnenia.manager.ShareManager;
import com.solnenia.commonutil.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享的对话框
 */

public class ShareDialog {
    @BindView(R.id.wechat)
    Button mWechat;
    @BindView(R.id.friend_circle)
    Button mFriendCircle;
    @BindView(R.id.qq)
    Button mQq;
    @BindView(R.id.qq_spaece)
    Button mQqSpaece;
    @BindView(R.id.sina)
    Button mSina;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;


    private Context mContext;
    private PopupWindow mPopupWindow;
    private ShareManager.ShareEntity mEntity;
    /**
     * One listener serves every share call and reports through toasts. Only success posts
     * ShareSuccessEvent, and a failure also prints the stack trace if one is given.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(mContext,"成功了");
            EventBus.getDefault().post(new ShareSuccessEvent());
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(mContext,"失败");
            if (t != null)
                t.printStackTrace();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show(mContext,"取消了");
        }
    };

    public ShareDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_share, null);
        // Binding must happen before the popup is used, because the anchor view mBtnCancel comes
        // from it.
        ButterKnife.bind(this, view);
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(view);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 当弹出选择框时 按下返回键后消失
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);
        // Every dismiss path, including outside taps and back, brings the window's alpha back to
        // 1.0.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
        mPopupWindow.setAnimationStyle(R.style.PopupAnim);
    }

    @OnClick({R.id.friend_circle, R.id.btn_cancel, R.id.qq, R.id.qq_spaece, R.id.sina, R.id.wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.friend_circle:
                // This changes the entity passed to show, so show must run first or mEntity is
                // null.
                mEntity.share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                ShareManager.getInstance().share((Activity) mContext, mEntity, shareListener);
                break;
            case R.id.qq:
                mEntity.share_media = SHARE_MEDIA.QQ;
                ShareManager.getInstance().share((Activity) mContext, mEntity, shareListener);
                break;
            case R.id.qq_spaece:
                mEntity.share_media = SHARE_MEDIA.QZONE;
                ShareManager.getInstance().share((Activity) mContext, mEntity, shareListener);
                break;
            case R.id.sina:
                mEntity.share_media = SHARE_MEDIA.SINA;
                ShareManager.getInstance().share((Activity) mContext, mEntity, shareListener);
                break;
            case R.id.wechat:
                mEntity.share_media = SHARE_MEDIA.WEIXIN;
                ShareManager.getInstance().share((Activity) mContext, mEntity, shareListener);
                break;
        }
        // Runs for every bound id, including cancel, after any share has been started.
        mPopupWindow.dismiss();
    }

    /**
     * 显示对话框
     * @param entity
     */
    public void show(ShareManager.ShareEntity entity) {
        // The entity is replaced even when this call only closes an open popup.
        mEntity = entity;
        // This makes show a toggle: a second call while the popup is showing closes it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.7f;
            ((Activity) mContext).getWindow().setAttributes(lp);
            // The cancel button only supplies the window token; the popup sits at the bottom of
            // the screen.
            mPopupWindow.showAtLocation(mBtnCancel, Gravity.BOTTOM, 0, 0);
        }
    }


}
