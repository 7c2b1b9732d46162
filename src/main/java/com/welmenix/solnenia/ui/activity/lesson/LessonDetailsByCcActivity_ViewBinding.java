/*
 * Connects LessonDetailsByCcActivity's view fields to views looked up by id in an inflated
 * hierarchy. It also wires the clicks of eight of those views to the activity's single
 * onClick(View) and loads a string array into the activity's mTabs. The constructor does every
 * lookup eagerly, so a missing id or a wrong view type fails at once. unbind() undoes the work by
 * nulling each view field and detaching each listener. It may run only once. The eight private
 * View fields exist so unbind() can still reach the clickable views.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonDetailsByCcActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind(); unbind() treats null here as proof that it
	 * already ran.
	 */
	private LessonDetailsByCcActivity target;

	/**
	 * Clickable views kept apart from the activity's fields so unbind() can remove their
	 * listeners; each is set once in the constructor, right before its listener is attached.
	 */
	private View ivExpandView;
	private View tvAddShopCartView;
	private View tvRightNowBuyView;
	private View tvStatusView;
	private View mJoinClassView;
	private View btnExitView;
	private View btnShareView;
	private View btnCollectView;

	@UiThread
	public LessonDetailsByCcActivity_ViewBinding(LessonDetailsByCcActivity target) {
		// Uses the window's decor view as the search root, so the activity must already have
		// called setContentView, otherwise the first required lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Binds against any root view on the UI thread; target is final so the anonymous click
	 * listeners below can call back into it.
	 */
	@UiThread
	public LessonDetailsByCcActivity_ViewBinding(final LessonDetailsByCcActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view is not of the given class,
		// and the quoted text names the field in the error. For example, a layout without tv_money
		// aborts binding here, and every field after this one stays unset.
		target.mIvBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'mIvBit'", ImageView.class);
		target.mTvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLessonName'", TextView.class);
		target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
		target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
		// Clickable views take two steps: find the plain View, then cast it to the field type. The
		// uncast View is kept for listener removal in unbind().
		view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand' and method 'onClick'");
		target.mIvExpand = Utils.castView(view, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
		ivExpandView = view;
		// The debouncing listener drops a second click that arrives before the first has been
		// handled, so a fast double tap calls onClick once. All eight listeners route to the same
		// onClick, which receives the clicked view to branch on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
		target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
		target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.tv_add_shop_cart, "field 'mTvAddShopCart' and method 'onClick'");
		target.mTvAddShopCart = Utils.castView(view, R.id.tv_add_shop_cart, "field 'mTvAddShopCart'", TextView.class);
		tvAddShopCartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_right_now_buy, "field 'mTvRightNowBuy' and method 'onClick'");
		target.mTvRightNowBuy = Utils.castView(view, R.id.tv_right_now_buy, "field 'mTvRightNowBuy'", TextView.class);
		tvRightNowBuyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
		target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		tvStatusView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.joinClass, "field 'mJoinClass' and method 'onClick'");
		target.mJoinClass = Utils.castView(view, R.id.joinClass, "field 'mJoinClass'", TextView.class);
		mJoinClassView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.conByBtn = Utils.findRequiredViewAsType(source, R.id.con_by_btn, "field 'conByBtn'", RelativeLayout.class);
		target.conMiniVideo = Utils.findRequiredViewAsType(source, R.id.con_mini_video, "field 'conMiniVideo'", RelativeLayout.class);
		target.videoLayout = Utils.findRequiredViewAsType(source, R.id.lly_videoview, "field 'videoLayout'", LinearLayout.class);
		target.mFr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'mFr'", FrameLayout.class);
		target.appBar = Utils.findRequiredViewAsType(source, R.id.cc_appbar, "field 'appBar'", AppBarLayout.class);
		target.barTool = Utils.findRequiredViewAsType(source, R.id.bar_tool, "field 'barTool'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
		target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", TextView.class);
		btnExitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
		target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
		btnShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
		target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
		btnCollectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.conInfo = Utils.findRequiredViewAsType(source, R.id.con_info, "field 'conInfo'", LinearLayout.class);
		target.conLandPlaycon = Utils.findRequiredViewAsType(source, R.id.con_land_playcon, "field 'conLandPlaycon'", LinearLayout.class);
		target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
		target.conCoordiator = Utils.findRequiredViewAsType(source, R.id.con_coordiator, "field 'conCoordiator'", CoordinatorLayout.class);
		target.conPosVideo = Utils.findRequiredViewAsType(source, R.id.con_pos_video, "field 'conPosVideo'", RelativeLayout.class);
		target.videoMiniVideo = Utils.findRequiredViewAsType(source, R.id.video_mini_video, "field 'videoMiniVideo'", RelativeLayout.class);
		// Resources come from the source view's context, so mTabs follows that context's
		// configuration, such as its locale. The array is not a view and is left untouched by
		// unbind().
		Resources res = source.getContext().getResources();
		target.mTabs = res.getStringArray(R.array.lesson_details_tab);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reading and then nulling target first makes a second call throw instead of running on an
		// already-cleared activity.
		LessonDetailsByCcActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping every view reference leaves the activity holding no part of the bound
		// hierarchy.
		target.mIvBit = null;
		target.mTvLessonName = null;
		target.mTvMoney = null;
		target.mTvTeacher = null;
		target.mTvContent = null;
		target.mIvExpand = null;
		target.mLlActionBar = null;
		target.mTab = null;
		target.mVp = null;
		target.mTvAddShopCart = null;
		target.mTvRightNowBuy = null;
		target.mLlBottom = null;
		target.mTvStatus = null;
		target.mRlRoot = null;
		target.mJoinClass = null;
		target.conByBtn = null;
		target.conMiniVideo = null;
		target.videoLayout = null;
		target.mFr = null;
		target.appBar = null;
		target.barTool = null;
		target.btnExit = null;
		target.btnShare = null;
		target.btnCollect = null;
		target.conInfo = null;
		target.conLandPlaycon = null;
		target.btnPlay = null;
		target.conCoordiator = null;
		target.conPosVideo = null;
		target.videoMiniVideo = null;

		// Each listener holds the activity through the captured target. Removing them stops later
		// clicks from reaching an unbound activity and releases that reference.
		ivExpandView.setOnClickListener(null);
		ivExpandView = null;
		tvAddShopCartView.setOnClickListener(null);
		tvAddShopCartView = null;
		tvRightNowBuyView.setOnClickListener(null);
		tvRightNowBuyView = null;
		tvStatusView.setOnClickListener(null);
		tvStatusView = null;
		mJoinClassView.setOnClickListener(null);
		mJoinClassView = null;
		btnExitView.setOnClickListener(null);
		btnExitView = null;
		btnShareView.setOnClickListener(null);
		btnShareView = null;
		btnCollectView.setOnClickListener(null);
		btnCollectView = null;
	}
}
