/*
 * Fills the live player activity's view fields from its layout and sends clicks on the back and
 * collect buttons to the activity's onViewClicked, in ButterKnife's binding style. unbind reverses
 * this. Create it once after the layout is set and call unbind at most once, because a second call
 * throws.
 */
package com.welmenix.solnenia.polyv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.polyv.widget.PolyvAnswerView;
import com.welmenix.solnenia.polyv.widget.PolyvCloudClassVideoItem;
import com.welmenix.solnenia.polyv.widget.PolyvPPTView;
import com.welmenix.solnenia.polyv.widget.PolyvPlayerMediaController;
import com.welmenix.solnenia.polyv.widget.PolyvTouchContainerView;

public class PolyvLivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PolyvLivePlayerActivity target;

  /**
   * Kept here so unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View viewBtnBack;

  private View viewBtnCollect;

  @UiThread
  public PolyvLivePlayerActivity_ViewBinding(PolyvLivePlayerActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolyvLivePlayerActivity_ViewBinding(final PolyvLivePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted string names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'txtTeacher'", TextView.class);
    target.polyvCloudClassVideoItem = Utils.findRequiredViewAsType(source, R.id.view_live, "field 'polyvCloudClassVideoItem'", PolyvCloudClassVideoItem.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", PolyvPlayerMediaController.class);
    // Found as a plain View and cast separately because the same view receives both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ployx_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_ployx_back, "field 'btnBack'", TextView.class);
    viewBtnBack = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame; both
    // buttons call the same onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewMainLayout = Utils.findRequiredViewAsType(source, R.id.view_main_layout, "field 'viewMainLayout'", RelativeLayout.class);
    target.conInfo = Utils.findRequiredViewAsType(source, R.id.con_info, "field 'conInfo'", LinearLayout.class);
    target.conChat = Utils.findRequiredViewAsType(source, R.id.con_chat, "field 'conChat'", RelativeLayout.class);
    target.viewSecondLayout = Utils.findRequiredViewAsType(source, R.id.view_second_layout, "field 'viewSecondLayout'", RelativeLayout.class);
    target.viewPolyvTouchContainer = Utils.findRequiredViewAsType(source, R.id.view_polyv_touch_container, "field 'viewPolyvTouchContainer'", PolyvTouchContainerView.class);
    target.viewPolyvPpt = Utils.findRequiredViewAsType(source, R.id.view_polyv_ppt, "field 'viewPolyvPpt'", PolyvPPTView.class);
    target.viewPolyvAnswer = Utils.findRequiredViewAsType(source, R.id.view_polyv_answer, "field 'viewPolyvAnswer'", PolyvAnswerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolyvLivePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbind.
    target.txtTitle = null;
    target.txtTeacher = null;
    target.polyvCloudClassVideoItem = null;
    target.mediaController = null;
    target.btnBack = null;
    target.btnCollect = null;
    target.viewMainLayout = null;
    target.conInfo = null;
    target.conChat = null;
    target.viewSecondLayout = null;
    target.viewPolyvTouchContainer = null;
    target.viewPolyvPpt = null;
    target.viewPolyvAnswer = null;

    // Removing the listeners breaks their hold on the activity, which each anonymous listener
    // captures as target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
  }
}
