/*
 * Singleton that turns a ShareEntity's title, text, link and image into a single share call
 * through the Umeng social library, passing results to a caller-supplied listener. Callers fill a
 * ShareEntity, set its platform, then call share.
 */
package com.welmenix.solnenia.manager;

import android.app.Activity;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareManager {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and never returns
	 * null.
	 */
	private static ShareManager mShareManager = new ShareManager();

	private ShareManager() {
	}

	public static ShareManager getInstance() {
		return mShareManager;
	}

	/**
	 * 分享方式
	 * @param activity
	 * @param shareEntity
	 * @param listener
	 */
	public void share(Activity activity, ShareEntity shareEntity, UMShareListener listener) {
		UMImage image = null;
		// When StringUtil.isEmpty reports the image URL empty, the app's launcher icon is used
		// instead, so the share always carries an image.
		if (StringUtil.isEmpty(shareEntity.imageurl)) {
			image = new UMImage(activity, R.drawable.ic_launcher);
		} else {
			image = new UMImage(activity, shareEntity.imageurl);
		}
		// share_media has no default, so the entity must set a platform before this runs.
		new ShareAction(activity)
				.withTitle(shareEntity.title)
				.withText(shareEntity.content)
				.withTargetUrl(shareEntity.shareUrl)
				.withMedia(image)
				.setPlatform(shareEntity.share_media)//传入平台
				.setCallback(listener)//回调监听器
				.share();
	}

	/**
	 * Text fields start as empty strings; share_media and imageurl start null.
	 */
	public static class ShareEntity{
		/**
		 * 媒体
		 */
		public SHARE_MEDIA share_media;
		/**
		 * 分享的内容
		 */
		public String content = "";
		/**
		 * 分享的连接
		 */
		public String shareUrl = "";
		/**
		 * 分享的标题
		 */
		public String title = "";
		/**
		 * 分享的图片
		 */
		public String imageurl = null;

	}
}
