/*
 * Looks up each view the fragment's fields expect in the inflated layout, casts it to the field's
 * type, and wires the search box and message button to onViewClicked through debouncing click
 * listeners. It keeps the fragment and the two clickable views so that unbind can null every bound
 * field and detach the listeners. After that, a second call to unbind fails.
 */
package com.welmenix.solnenia.ui.fragment.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnoto.lbanners.LMBanners;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.index.ClassifyIndexTagView;
import com.welmenix.solnenia.ui.view.index.HotLessonView;
import com.welmenix.solnenia.ui.view.index.HotLiveView;
import com.welmenix.solnenia.ui.view.index.PublicLessonView;
import com.welmenix.solnenia.ui.view.lesson.StudyTrailView;

public class NewIndexFragment_ViewBinding implements Unbinder {
  private NewIndexFragment target;

  /**
   * Kept only so that unbind can remove the click listeners attached to these views.
   */
  private View viewEditSearch;
  private View viewBtnMessage;

  @UiThread
  public NewIndexFragment_ViewBinding(final NewIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is absent from the layout,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    viewEditSearch = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no listeners, so a single typed lookup that also checks the type is enough.
    target.vpHeadLesson = Utils.findRequiredViewAsType(source, R.id.vp_head_lesson, "field 'vpHeadLesson'", LMBanners.class);
    target.vpClassify = Utils.findRequiredViewAsType(source, R.id.vp_classify, "field 'vpClassify'", ViewPager.class);
    target.viewStudyTrail = Utils.findRequiredViewAsType(source, R.id.view_study_trail, "field 'viewStudyTrail'", StudyTrailView.class);
    target.viewPublicLesson = Utils.findRequiredViewAsType(source, R.id.view_public_lesson, "field 'viewPublicLesson'", PublicLessonView.class);
    target.viewHotLive = Utils.findRequiredViewAsType(source, R.id.view_hot_live, "field 'viewHotLive'", HotLiveView.class);
    target.viewHotLesson = Utils.findRequiredViewAsType(source, R.id.view_hot_lesson, "field 'viewHotLesson'", HotLessonView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageView.class);
    viewBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roundClassify = Utils.findRequiredViewAsType(source, R.id.round_classify, "field 'roundClassify'", ClassifyIndexTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIndexFragment target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second call to unbind throws
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.vpHeadLesson = null;
    target.vpClassify = null;
    target.viewStudyTrail = null;
    target.viewPublicLesson = null;
    target.viewHotLive = null;
    target.viewHotLesson = null;
    target.swipeLayout = null;
    target.btnMessage = null;
    target.roundClassify = null;

    // Listeners are removed through the saved views rather than the target's fields, because those
    // fields were set to null just above.
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
  }
}
