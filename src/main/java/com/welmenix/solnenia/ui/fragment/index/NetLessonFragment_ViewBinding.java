/*
 * Connects NetLessonFragment's fields to the views under a given root by id, and routes clicks on
 * eleven of those views to the fragment's onClick. The constructor looks up each view, checks its
 * type and stores it in the fragment. For each clickable view it also keeps its own reference in a
 * view field and attaches a debouncing listener. unbind reverses this: it nulls the fragment
 * fields, then uses the kept references to detach the listeners. It may run once per binding, and
 * a second call throws.
 */
package com.welmenix.solnenia.ui.fragment.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.GridViewInScrollView;
import com.solnenia.commonView.roundimageview.RoundedImageView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class NetLessonFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private NetLessonFragment target;

  /**
   * Each of the eleven view fields below holds one clickable view, so unbind can remove its
   * listener after the fragment's own fields have been nulled.
   */
  private View view2131296644;

  private View view2131296684;

  private View view2131296937;

  private View view2131296643;

  private View view2131296683;

  private View view2131296936;

  private View view2131296645;

  private View view2131296685;

  private View view2131296938;

  private View view2131296878;

  private View view2131296495;

  /**
   * Must run on the UI thread. Each lookup throws an IllegalStateException naming the field when
   * the id is not found under source, so a layout that lacks any of these views fails here rather
   * than later with a null field.
   */
  @UiThread
  public NetLessonFragment_ViewBinding(final NetLessonFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, kept in
    // its view field, then given a listener.
    View view;
    // findRequiredViewAsType both finds the view and checks that it is of the given class,
    // throwing on a mismatch.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'mIndicatorContainer'", LinearLayout.class);
    target.mLessonType = Utils.findRequiredViewAsType(source, R.id.lesson_type, "field 'mLessonType'", GridViewInScrollView.class);
    // The description names both the field and onClick, since this view is required for the field
    // and for the listener alike.
    view = Utils.findRequiredView(source, R.id.more_my_lesson, "field 'mMoreMyLesson' and method 'onClick'");
    target.mMoreMyLesson = Utils.castView(view, R.id.more_my_lesson, "field 'mMoreMyLesson'", TextView.class);
    view2131296644 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap calls onClick once. All eleven listeners call the same
    // target.onClick, which has to tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image, name, people and type views for the first studying-lesson entry; the same four follow
    // for the second entry, each entry ending with its clickable row.
    target.mImage01MyLesson = Utils.findRequiredViewAsType(source, R.id.image01_my_lesson, "field 'mImage01MyLesson'", RoundedImageView.class);
    target.mName01MyLesson = Utils.findRequiredViewAsType(source, R.id.name01_my_lesson, "field 'mName01MyLesson'", TextView.class);
    target.mPeople01MyLesson = Utils.findRequiredViewAsType(source, R.id.people01_my_lesson, "field 'mPeople01MyLesson'", TextView.class);
    target.mType01MyLesson = Utils.findRequiredViewAsType(source, R.id.type01_my_lesson, "field 'mType01MyLesson'", TextView.class);
    // Clickable row of the first entry, wired the same way as the more view above it.
    view = Utils.findRequiredView(source, R.id.one_my_lesson, "field 'mOneMyLesson' and method 'onClick'");
    target.mOneMyLesson = Utils.castView(view, R.id.one_my_lesson, "field 'mOneMyLesson'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage02MyLesson = Utils.findRequiredViewAsType(source, R.id.image02_my_lesson, "field 'mImage02MyLesson'", RoundedImageView.class);
    target.mName02MyLesson = Utils.findRequiredViewAsType(source, R.id.name02_my_lesson, "field 'mName02MyLesson'", TextView.class);
    target.mPeople02MyLesson = Utils.findRequiredViewAsType(source, R.id.people02_my_lesson, "field 'mPeople02MyLesson'", TextView.class);
    target.mType02MyLesson = Utils.findRequiredViewAsType(source, R.id.type02_my_lesson, "field 'mType02MyLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_my_lesson, "field 'mTwoMyLesson' and method 'onClick'");
    target.mTwoMyLesson = Utils.castView(view, R.id.two_my_lesson, "field 'mTwoMyLesson'", LinearLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container that holds both studying-lesson rows; it gets no listener.
    target.mMyLesson = Utils.findRequiredViewAsType(source, R.id.my_lesson, "field 'mMyLesson'", LinearLayout.class);
    // Hot section: a clickable more view, then two entries that each add a time view to the image,
    // name, people and type set.
    view = Utils.findRequiredView(source, R.id.more_hot_bo, "field 'mMoreHotBo' and method 'onClick'");
    target.mMoreHotBo = Utils.castView(view, R.id.more_hot_bo, "field 'mMoreHotBo'", TextView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage01HotBo = Utils.findRequiredViewAsType(source, R.id.image01_hot_bo, "field 'mImage01HotBo'", RoundedImageView.class);
    target.mTime01HotBo = Utils.findRequiredViewAsType(source, R.id.time01_hot_bo, "field 'mTime01HotBo'", TextView.class);
    target.mName01HotBo = Utils.findRequiredViewAsType(source, R.id.name01_hot_bo, "field 'mName01HotBo'", TextView.class);
    target.mPeople01HotBo = Utils.findRequiredViewAsType(source, R.id.people01_hot_bo, "field 'mPeople01HotBo'", TextView.class);
    target.mType01HotBo = Utils.findRequiredViewAsType(source, R.id.type01_hot_bo, "field 'mType01HotBo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_hot_bo, "field 'mOneHotBo' and method 'onClick'");
    target.mOneHotBo = Utils.castView(view, R.id.one_hot_bo, "field 'mOneHotBo'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage02HotBo = Utils.findRequiredViewAsType(source, R.id.image02_hot_bo, "field 'mImage02HotBo'", RoundedImageView.class);
    target.mTime02HotBo = Utils.findRequiredViewAsType(source, R.id.time02_hot_bo, "field 'mTime02HotBo'", TextView.class);
    target.mName02HotBo = Utils.findRequiredViewAsType(source, R.id.name02_hot_bo, "field 'mName02HotBo'", TextView.class);
    target.mPeople02HotBo = Utils.findRequiredViewAsType(source, R.id.people02_hot_bo, "field 'mPeople02HotBo'", TextView.class);
    target.mType02HotBo = Utils.findRequiredViewAsType(source, R.id.type02_hot_bo, "field 'mType02HotBo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_hot_bo, "field 'mTwoHotBo' and method 'onClick'");
    target.mTwoHotBo = Utils.castView(view, R.id.two_hot_bo, "field 'mTwoHotBo'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tui_jian section: a clickable more view and four entries, each with an extra sign ImageView
    // alongside the usual image, name, people and type views.
    view = Utils.findRequiredView(source, R.id.more_tui_jian, "field 'mMoreTuiJian' and method 'onClick'");
    target.mMoreTuiJian = Utils.castView(view, R.id.more_tui_jian, "field 'mMoreTuiJian'", TextView.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage01TuiJian = Utils.findRequiredViewAsType(source, R.id.image01_tui_jian, "field 'mImage01TuiJian'", RoundedImageView.class);
    target.mSign01TuiJian = Utils.findRequiredViewAsType(source, R.id.sign01_tui_jian, "field 'mSign01TuiJian'", ImageView.class);
    target.mName01TuiJian = Utils.findRequiredViewAsType(source, R.id.name01_tui_jian, "field 'mName01TuiJian'", TextView.class);
    target.mPeople01TuiJian = Utils.findRequiredViewAsType(source, R.id.people01_tui_jian, "field 'mPeople01TuiJian'", TextView.class);
    target.mType01TuiJian = Utils.findRequiredViewAsType(source, R.id.type01_tui_jian, "field 'mType01TuiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_tui_jian, "field 'mOneTuiJian' and method 'onClick'");
    target.mOneTuiJian = Utils.castView(view, R.id.one_tui_jian, "field 'mOneTuiJian'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage02TuiJian = Utils.findRequiredViewAsType(source, R.id.image02_tui_jian, "field 'mImage02TuiJian'", RoundedImageView.class);
    target.mSign02TuiJian = Utils.findRequiredViewAsType(source, R.id.sign02_tui_jian, "field 'mSign02TuiJian'", ImageView.class);
    target.mName02TuiJian = Utils.findRequiredViewAsType(source, R.id.name02_tui_jian, "field 'mName02TuiJian'", TextView.class);
    target.mPeople02TuiJian = Utils.findRequiredViewAsType(source, R.id.people02_tui_jian, "field 'mPeople02TuiJian'", TextView.class);
    target.mType02TuiJian = Utils.findRequiredViewAsType(source, R.id.type02_tui_jian, "field 'mType02TuiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_tui_jian, "field 'mTwoTuiJian' and method 'onClick'");
    target.mTwoTuiJian = Utils.castView(view, R.id.two_tui_jian, "field 'mTwoTuiJian'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third and fourth tui_jian entries repeat the same pattern; their rows are kept in
    // view2131296878 and view2131296495.
    target.mImage03TuiJian = Utils.findRequiredViewAsType(source, R.id.image03_tui_jian, "field 'mImage03TuiJian'", RoundedImageView.class);
    target.mSign03TuiJian = Utils.findRequiredViewAsType(source, R.id.sign03_tui_jian, "field 'mSign03TuiJian'", ImageView.class);
    target.mName03TuiJian = Utils.findRequiredViewAsType(source, R.id.name03_tui_jian, "field 'mName03TuiJian'", TextView.class);
    target.mPeople03TuiJian = Utils.findRequiredViewAsType(source, R.id.people03_tui_jian, "field 'mPeople03TuiJian'", TextView.class);
    target.mType03TuiJian = Utils.findRequiredViewAsType(source, R.id.type03_tui_jian, "field 'mType03TuiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_tui_jian, "field 'mThreeTuiJian' and method 'onClick'");
    target.mThreeTuiJian = Utils.castView(view, R.id.three_tui_jian, "field 'mThreeTuiJian'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage04TuiJian = Utils.findRequiredViewAsType(source, R.id.image04_tui_jian, "field 'mImage04TuiJian'", RoundedImageView.class);
    target.mSign04TuiJian = Utils.findRequiredViewAsType(source, R.id.sign04_tui_jian, "field 'mSign04TuiJian'", ImageView.class);
    target.mName04TuiJian = Utils.findRequiredViewAsType(source, R.id.name04_tui_jian, "field 'mName04TuiJian'", TextView.class);
    target.mPeople04TuiJian = Utils.findRequiredViewAsType(source, R.id.people04_tui_jian, "field 'mPeople04TuiJian'", TextView.class);
    target.mType04TuiJian = Utils.findRequiredViewAsType(source, R.id.type04_tui_jian, "field 'mType04TuiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.four_tui_jian, "field 'mFourTuiJian' and method 'onClick'");
    target.mFourTuiJian = Utils.castView(view, R.id.four_tui_jian, "field 'mFourTuiJian'", LinearLayout.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two plain containers bound last, with no listener.
    target.mFirstTuiJian = Utils.findRequiredViewAsType(source, R.id.first_tui_jian, "field 'mFirstTuiJian'", LinearLayout.class);
    target.mSecondTuiJian = Utils.findRequiredViewAsType(source, R.id.second_tui_jian, "field 'mSecondTuiJian'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this one, or the fragment fields
   * and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetLessonFragment target = this.target;
    // A second unbind finds the null set below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field work, so any later call fails at the check above.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to it. Fields bound in the constructor and fields cleared here must match one for one
    // whenever a view is added or removed.
    target.mSwipeLayout = null;
    target.mPagerContainer = null;
    target.mIndicatorContainer = null;
    target.mLessonType = null;
    target.mMoreMyLesson = null;
    target.mImage01MyLesson = null;
    target.mName01MyLesson = null;
    target.mPeople01MyLesson = null;
    target.mType01MyLesson = null;
    target.mOneMyLesson = null;
    target.mImage02MyLesson = null;
    target.mName02MyLesson = null;
    target.mPeople02MyLesson = null;
    target.mType02MyLesson = null;
    target.mTwoMyLesson = null;
    target.mMyLesson = null;
    target.mMoreHotBo = null;
    target.mImage01HotBo = null;
    target.mTime01HotBo = null;
    target.mName01HotBo = null;
    target.mPeople01HotBo = null;
    target.mType01HotBo = null;
    target.mOneHotBo = null;
    target.mImage02HotBo = null;
    target.mTime02HotBo = null;
    target.mName02HotBo = null;
    target.mPeople02HotBo = null;
    target.mType02HotBo = null;
    target.mTwoHotBo = null;
    target.mMoreTuiJian = null;
    target.mImage01TuiJian = null;
    target.mSign01TuiJian = null;
    target.mName01TuiJian = null;
    target.mPeople01TuiJian = null;
    target.mType01TuiJian = null;
    target.mOneTuiJian = null;
    target.mImage02TuiJian = null;
    target.mSign02TuiJian = null;
    target.mName02TuiJian = null;
    target.mPeople02TuiJian = null;
    target.mType02TuiJian = null;
    target.mTwoTuiJian = null;
    target.mImage03TuiJian = null;
    target.mSign03TuiJian = null;
    target.mName03TuiJian = null;
    target.mPeople03TuiJian = null;
    target.mType03TuiJian = null;
    target.mThreeTuiJian = null;
    target.mImage04TuiJian = null;
    target.mSign04TuiJian = null;
    target.mName04TuiJian = null;
    target.mPeople04TuiJian = null;
    target.mType04TuiJian = null;
    target.mFourTuiJian = null;
    target.mFirstTuiJian = null;
    target.mSecondTuiJian = null;

    // Listeners are removed through the kept view fields because the matching fragment fields were
    // already nulled above; each kept field is then nulled too.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    // Last of the eleven listener pairs; any clickable view added to the constructor needs its own
    // pair here as well.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
