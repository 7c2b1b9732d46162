/*
 * Connects the live fragment's fields to views in its inflated layout and routes clicks on the
 * enter-live button to onViewClicked. Each lookup throws an exception if the layout lacks that id
 * or the view has the wrong type. unbind reverses the work: it clears every bound field, detaches
 * the click listener and drops its references, and a second call throws IllegalStateException.
 */
package com.welmenix.solnenia.ui.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this button.
   */
  private View btnEntryLiveView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.imgLiveThumb = Utils.findRequiredViewAsType(source, R.id.img_live_thumb, "field 'imgLiveThumb'", ImageView.class);
    // The button is looked up once as a plain View and then cast for the field, so the same view
    // can also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_entry_live, "field 'btnEntryLive' and method 'onViewClicked'");
    target.btnEntryLive = Utils.castView(view, R.id.btn_entry_live, "field 'btnEntryLive'", TextView.class);
    btnEntryLiveView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'txtTeacher'", TextView.class);
    target.txtLiveStatus = Utils.findRequiredViewAsType(source, R.id.txt_live_status, "field 'txtLiveStatus'", TextView.class);
    target.txtLiveIcon = Utils.findRequiredViewAsType(source, R.id.txt_live_icon, "field 'txtLiveIcon'", TextView.class);
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
    target.conOtherLive = Utils.findRequiredViewAsType(source, R.id.con_other_live, "field 'conOtherLive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLiveThumb = null;
    target.btnEntryLive = null;
    target.txtTitle = null;
    target.txtTeacher = null;
    target.txtLiveStatus = null;
    target.txtLiveIcon = null;
    target.pullRefreshList = null;
    target.conOtherLive = null;

    // Removing the listener stops a click after unbind from calling into the released fragment.
    btnEntryLiveView.setOnClickListener(null);
    btnEntryLiveView = null;
  }
}
