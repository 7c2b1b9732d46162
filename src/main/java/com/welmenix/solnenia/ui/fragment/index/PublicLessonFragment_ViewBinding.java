/*
 * Connects PublicLessonFragment's fields to its layout. These include a pager container with an
 * indicator row, a swipe refresh layout and a grid. There are also four tui_jian cards, two
 * my_lesson cards and two hot_bo cards. Each card has image, name, people and type views; the
 * tui_jian cards add a sign icon and the hot_bo cards add a time text. Eleven views get a
 * debouncing listener that forwards to the fragment's single onClick: the eight cards plus the
 * three more_ links. unbind undoes both steps in one pass.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.GridViewInScrollView;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Binds the views of PublicLessonFragment that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class PublicLessonFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here makes a second unbind throw instead
   * of touching the fields again.
   */
  private PublicLessonFragment target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener; the fragment's own
   * field for the same view is nulled separately.
   */
  private View viewOneTuiJian;
  private View viewTwoTuiJian;
  private View viewMoreTuiJian;
  private View viewMoreHotBo;
  private View viewThreeTuiJian;
  private View viewFourTuiJian;
  private View viewOneMyLesson;
  private View viewTwoMyLesson;
  private View viewMoreMyLesson;
  private View viewOneHotBo;
  private View viewTwoHotBo;

  /**
   * Runs on the UI thread with source as the inflated root. Every lookup is required, so a layout
   * that lacks any of these ids, or holds another view class under one, fails here with an
   * exception naming the field rather than later with a null.
   */
  @UiThread
  public PublicLessonFragment_ViewBinding(final PublicLessonFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once as a plain View, cast for the field,
    // saved for unbind and given its listener.
    View view;
    // The first four views are plain typed lookups and get no click listener.
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'mIndicatorContainer'", LinearLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // GridViewInScrollView is the app's own class, so the layout must declare that class under
    // lesson_type or the cast check fails.
    target.mLessonType = Utils.findRequiredViewAsType(source, R.id.lesson_type, "field 'mLessonType'", GridViewInScrollView.class);
    // First tui_jian card. The card takes the taps; its sign, image, name, people and type
    // children below are only bound. A tap on a child that is not clickable itself therefore
    // reaches the card's listener.
    view = Utils.findRequiredView(source, R.id.one_tui_jian, "field 'mOneTuiJian' and method 'onClick'");
    target.mOneTuiJian = Utils.castView(view, R.id.one_tui_jian, "field 'mOneTuiJian'", LinearLayout.class);
    viewOneTuiJian = view;
    // ClickListener0 to ClickListener10 are handed out in the order the views are bound here. The
    // number says nothing about the view, so onClick must read the view id.
    view.setOnClickListener(new ClickListener0(target));
    // Only the tui_jian cards have a sign ImageView; the my_lesson and hot_bo cards have none.
    target.mSign01TuiJian = Utils.findRequiredViewAsType(source, R.id.sign01_tui_jian, "field 'mSign01TuiJian'", ImageView.class);
    target.mImage01TuiJian = Utils.findRequiredViewAsType(source, R.id.image01_tui_jian, "field 'mImage01TuiJian'", RoundedImageView.class);
    target.mName01TuiJian = Utils.findRequiredViewAsType(source, R.id.name01_tui_jian, "field 'mName01TuiJian'", TextView.class);
    target.mPeople01TuiJian = Utils.findRequiredViewAsType(source, R.id.people01_tui_jian, "field 'mPeople01TuiJian'", TextView.class);
    target.mType01TuiJian = Utils.findRequiredViewAsType(source, R.id.type01_tui_jian, "field 'mType01TuiJian'", TextView.class);
    // Second tui_jian card, with the same five children and ClickListener1.
    view = Utils.findRequiredView(source, R.id.two_tui_jian, "field 'mTwoTuiJian' and method 'onClick'");
    target.mTwoTuiJian = Utils.castView(view, R.id.two_tui_jian, "field 'mTwoTuiJian'", LinearLayout.class);
    viewTwoTuiJian = view;
    view.setOnClickListener(new ClickListener1(target));
    target.mSign02TuiJian = Utils.findRequiredViewAsType(source, R.id.sign02_tui_jian, "field 'mSign02TuiJian'", ImageView.class);
    target.mImage02TuiJian = Utils.findRequiredViewAsType(source, R.id.image02_tui_jian, "field 'mImage02TuiJian'", RoundedImageView.class);
    target.mName02TuiJian = Utils.findRequiredViewAsType(source, R.id.name02_tui_jian, "field 'mName02TuiJian'", TextView.class);
    target.mPeople02TuiJian = Utils.findRequiredViewAsType(source, R.id.people02_tui_jian, "field 'mPeople02TuiJian'", TextView.class);
    target.mType02TuiJian = Utils.findRequiredViewAsType(source, R.id.type02_tui_jian, "field 'mType02TuiJian'", TextView.class);
    // mMoreTuiJian, like mMoreHotBo below, is a TextView rather than a LinearLayout, so its cast
    // is checked against TextView.
    view = Utils.findRequiredView(source, R.id.more_tui_jian, "field 'mMoreTuiJian' and method 'onClick'");
    target.mMoreTuiJian = Utils.castView(view, R.id.more_tui_jian, "field 'mMoreTuiJian'", TextView.class);
    viewMoreTuiJian = view;
    view.setOnClickListener(new ClickListener2(target));
    // The hot_bo link is bound here, ahead of the third and fourth tui_jian cards. The binding
    // order carries no meaning, because each lookup searches the whole source tree on its own.
    view = Utils.findRequiredView(source, R.id.more_hot_bo, "field 'mMoreHotBo' and method 'onClick'");
    target.mMoreHotBo = Utils.castView(view, R.id.more_hot_bo, "field 'mMoreHotBo'", TextView.class);
    viewMoreHotBo = view;
    view.setOnClickListener(new ClickListener3(target));
    // mSecondTuiJian takes no taps; it is bound only as a typed LinearLayout field.
    target.mSecondTuiJian = Utils.findRequiredViewAsType(source, R.id.second_tui_jian, "field 'mSecondTuiJian'", LinearLayout.class);
    // Third tui_jian card, which gets ClickListener4.
    view = Utils.findRequiredView(source, R.id.three_tui_jian, "field 'mThreeTuiJian' and method 'onClick'");
    target.mThreeTuiJian = Utils.castView(view, R.id.three_tui_jian, "field 'mThreeTuiJian'", LinearLayout.class);
    viewThreeTuiJian = view;
    view.setOnClickListener(new ClickListener4(target));
    target.mSign03TuiJian = Utils.findRequiredViewAsType(source, R.id.sign03_tui_jian, "field 'mSign03TuiJian'", ImageView.class);
    target.mImage03TuiJian = Utils.findRequiredViewAsType(source, R.id.image03_tui_jian, "field 'mImage03TuiJian'", RoundedImageView.class);
    target.mName03TuiJian = Utils.findRequiredViewAsType(source, R.id.name03_tui_jian, "field 'mName03TuiJian'", TextView.class);
    target.mPeople03TuiJian = Utils.findRequiredViewAsType(source, R.id.people03_tui_jian, "field 'mPeople03TuiJian'", TextView.class);
    target.mType03TuiJian = Utils.findRequiredViewAsType(source, R.id.type03_tui_jian, "field 'mType03TuiJian'", TextView.class);
    // Fourth tui_jian card, which gets ClickListener5.
    view = Utils.findRequiredView(source, R.id.four_tui_jian, "field 'mFourTuiJian' and method 'onClick'");
    target.mFourTuiJian = Utils.castView(view, R.id.four_tui_jian, "field 'mFourTuiJian'", LinearLayout.class);
    viewFourTuiJian = view;
    view.setOnClickListener(new ClickListener5(target));
    target.mSign04TuiJian = Utils.findRequiredViewAsType(source, R.id.sign04_tui_jian, "field 'mSign04TuiJian'", ImageView.class);
    target.mImage04TuiJian = Utils.findRequiredViewAsType(source, R.id.image04_tui_jian, "field 'mImage04TuiJian'", RoundedImageView.class);
    target.mName04TuiJian = Utils.findRequiredViewAsType(source, R.id.name04_tui_jian, "field 'mName04TuiJian'", TextView.class);
    target.mPeople04TuiJian = Utils.findRequiredViewAsType(source, R.id.people04_tui_jian, "field 'mPeople04TuiJian'", TextView.class);
    target.mType04TuiJian = Utils.findRequiredViewAsType(source, R.id.type04_tui_jian, "field 'mType04TuiJian'", TextView.class);
    // mFirstTuiJian and mMyLesson are LinearLayouts with no listener, bound after all four
    // tui_jian cards.
    target.mFirstTuiJian = Utils.findRequiredViewAsType(source, R.id.first_tui_jian, "field 'mFirstTuiJian'", LinearLayout.class);
    target.mMyLesson = Utils.findRequiredViewAsType(source, R.id.my_lesson, "field 'mMyLesson'", LinearLayout.class);
    // The two my_lesson cards follow the tui_jian pattern without the sign icon and take
    // ClickListener6 and ClickListener7.
    view = Utils.findRequiredView(source, R.id.one_my_lesson, "field 'mOneMyLesson' and method 'onClick'");
    target.mOneMyLesson = Utils.castView(view, R.id.one_my_lesson, "field 'mOneMyLesson'", LinearLayout.class);
    viewOneMyLesson = view;
    view.setOnClickListener(new ClickListener6(target));
    target.mImage01MyLesson = Utils.findRequiredViewAsType(source, R.id.image01_my_lesson, "field 'mImage01MyLesson'", RoundedImageView.class);
    target.mName01MyLesson = Utils.findRequiredViewAsType(source, R.id.name01_my_lesson, "field 'mName01MyLesson'", TextView.class);
    target.mPeople01MyLesson = Utils.findRequiredViewAsType(source, R.id.people01_my_lesson, "field 'mPeople01MyLesson'", TextView.class);
    target.mType01MyLesson = Utils.findRequiredViewAsType(source, R.id.type01_my_lesson, "field 'mType01MyLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_my_lesson, "field 'mTwoMyLesson' and method 'onClick'");
    target.mTwoMyLesson = Utils.castView(view, R.id.two_my_lesson, "field 'mTwoMyLesson'", LinearLayout.class);
    viewTwoMyLesson = view;
    view.setOnClickListener(new ClickListener7(target));
    target.mImage02MyLesson = Utils.findRequiredViewAsType(source, R.id.image02_my_lesson, "field 'mImage02MyLesson'", RoundedImageView.class);
    target.mName02MyLesson = Utils.findRequiredViewAsType(source, R.id.name02_my_lesson, "field 'mName02MyLesson'", TextView.class);
    target.mPeople02MyLesson = Utils.findRequiredViewAsType(source, R.id.people02_my_lesson, "field 'mPeople02MyLesson'", TextView.class);
    target.mType02MyLesson = Utils.findRequiredViewAsType(source, R.id.type02_my_lesson, "field 'mType02MyLesson'", TextView.class);
    // The my_lesson link takes ClickListener8.
    view = Utils.findRequiredView(source, R.id.more_my_lesson, "field 'mMoreMyLesson' and method 'onClick'");
    target.mMoreMyLesson = Utils.castView(view, R.id.more_my_lesson, "field 'mMoreMyLesson'", TextView.class);
    viewMoreMyLesson = view;
    view.setOnClickListener(new ClickListener8(target));
    // The hot_bo cards add a time TextView between people and type, and take ClickListener9 and
    // ClickListener10.
    view = Utils.findRequiredView(source, R.id.one_hot_bo, "field 'mOneHotBo' and method 'onClick'");
    target.mOneHotBo = Utils.castView(view, R.id.one_hot_bo, "field 'mOneHotBo'", LinearLayout.class);
    viewOneHotBo = view;
    view.setOnClickListener(new ClickListener9(target));
    target.mImage01HotBo = Utils.findRequiredViewAsType(source, R.id.image01_hot_bo, "field 'mImage01HotBo'", RoundedImageView.class);
    target.mName01HotBo = Utils.findRequiredViewAsType(source, R.id.name01_hot_bo, "field 'mName01HotBo'", TextView.class);
    target.mPeople01HotBo = Utils.findRequiredViewAsType(source, R.id.people01_hot_bo, "field 'mPeople01HotBo'", TextView.class);
    target.mTime01HotBo = Utils.findRequiredViewAsType(source, R.id.time01_hot_bo, "field 'mTime01HotBo'", TextView.class);
    target.mType01HotBo = Utils.findRequiredViewAsType(source, R.id.type01_hot_bo, "field 'mType01HotBo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_hot_bo, "field 'mTwoHotBo' and method 'onClick'");
    target.mTwoHotBo = Utils.castView(view, R.id.two_hot_bo, "field 'mTwoHotBo'", LinearLayout.class);
    viewTwoHotBo = view;
    view.setOnClickListener(new ClickListener10(target));
    target.mImage02HotBo = Utils.findRequiredViewAsType(source, R.id.image02_hot_bo, "field 'mImage02HotBo'", RoundedImageView.class);
    target.mName02HotBo = Utils.findRequiredViewAsType(source, R.id.name02_hot_bo, "field 'mName02HotBo'", TextView.class);
    target.mPeople02HotBo = Utils.findRequiredViewAsType(source, R.id.people02_hot_bo, "field 'mPeople02HotBo'", TextView.class);
    target.mTime02HotBo = Utils.findRequiredViewAsType(source, R.id.time02_hot_bo, "field 'mTime02HotBo'", TextView.class);
    target.mType02HotBo = Utils.findRequiredViewAsType(source, R.id.type02_hot_bo, "field 'mType02HotBo'", TextView.class);
  }

  /**
   * Clears in two passes: first every fragment field in bind order, then each clickable view's
   * listener. It must run only after the constructor has finished, because the saved view fields
   * are used without null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicLessonFragment target = this.target;
    // A second call throws here, before any field is touched, so a double unbind cannot half-clear
    // the state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that if a later step throws, any repeat call is rejected rather than run
    // again.
    this.target = null;

    // The fragment must not read these fields after this point; each becomes null until a new
    // binding is made.
    target.mPagerContainer = null;
    target.mIndicatorContainer = null;
    target.mSwipeLayout = null;
    target.mLessonType = null;
    target.mOneTuiJian = null;
    target.mSign01TuiJian = null;
    target.mImage01TuiJian = null;
    target.mName01TuiJian = null;
    target.mPeople01TuiJian = null;
    target.mType01TuiJian = null;
    target.mTwoTuiJian = null;
    target.mSign02TuiJian = null;
    target.mImage02TuiJian = null;
    target.mName02TuiJian = null;
    target.mPeople02TuiJian = null;
    target.mType02TuiJian = null;
    target.mMoreTuiJian = null;
    target.mMoreHotBo = null;
    target.mSecondTuiJian = null;
    target.mThreeTuiJian = null;
    target.mSign03TuiJian = null;
    target.mImage03TuiJian = null;
    target.mName03TuiJian = null;
    target.mPeople03TuiJian = null;
    target.mType03TuiJian = null;
    target.mFourTuiJian = null;
    target.mSign04TuiJian = null;
    target.mImage04TuiJian = null;
    target.mName04TuiJian = null;
    target.mPeople04TuiJian = null;
    target.mType04TuiJian = null;
    target.mFirstTuiJian = null;
    target.mMyLesson = null;
    target.mOneMyLesson = null;
    target.mImage01MyLesson = null;
    target.mName01MyLesson = null;
    target.mPeople01MyLesson = null;
    target.mType01MyLesson = null;
    target.mTwoMyLesson = null;
    target.mImage02MyLesson = null;
    target.mName02MyLesson = null;
    target.mPeople02MyLesson = null;
    target.mType02MyLesson = null;
    target.mMoreMyLesson = null;
    target.mOneHotBo = null;
    target.mImage01HotBo = null;
    target.mName01HotBo = null;
    target.mPeople01HotBo = null;
    target.mTime01HotBo = null;
    target.mType01HotBo = null;
    target.mTwoHotBo = null;
    target.mImage02HotBo = null;
    target.mName02HotBo = null;
    target.mPeople02HotBo = null;
    target.mTime02HotBo = null;
    target.mType02HotBo = null;
    // Removing the listeners means these views no longer reach the fragment through a click
    // listener.
    viewOneTuiJian.setOnClickListener(null);
    viewOneTuiJian = null;
    viewTwoTuiJian.setOnClickListener(null);
    viewTwoTuiJian = null;
    viewMoreTuiJian.setOnClickListener(null);
    viewMoreTuiJian = null;
    viewMoreHotBo.setOnClickListener(null);
    viewMoreHotBo = null;
    viewThreeTuiJian.setOnClickListener(null);
    viewThreeTuiJian = null;
    viewFourTuiJian.setOnClickListener(null);
    viewFourTuiJian = null;
    viewOneMyLesson.setOnClickListener(null);
    viewOneMyLesson = null;
    viewTwoMyLesson.setOnClickListener(null);
    viewTwoMyLesson = null;
    viewMoreMyLesson.setOnClickListener(null);
    viewMoreMyLesson = null;
    viewOneHotBo.setOnClickListener(null);
    viewOneHotBo = null;
    viewTwoHotBo.setOnClickListener(null);
    viewTwoHotBo = null;
  }

  /**
   * Each listener holds the fragment itself. doClick is what the debouncing base calls after it
   * drops a tap that came right after another.
   */
  private static final class ClickListener0 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener0(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      // Every listener forwards the tapped view to the same onClick, so that method must branch on
      // the view's id.
      target.onClick(p0);
    }
  }

  /**
   * Attached to two_tui_jian.
   */
  private static final class ClickListener1 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener1(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to more_tui_jian.
   */
  private static final class ClickListener2 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener2(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to more_hot_bo.
   */
  private static final class ClickListener3 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener3(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to three_tui_jian.
   */
  private static final class ClickListener4 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener4(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to four_tui_jian.
   */
  private static final class ClickListener5 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener5(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to one_my_lesson.
   */
  private static final class ClickListener6 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener6(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to two_my_lesson.
   */
  private static final class ClickListener7 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener7(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to more_my_lesson.
   */
  private static final class ClickListener8 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener8(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to one_hot_bo.
   */
  private static final class ClickListener9 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener9(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Attached to two_hot_bo, the last clickable view bound by the constructor.
   */
  private static final class ClickListener10 extends DebouncingOnClickListener {
    private final PublicLessonFragment target;

    ClickListener10(PublicLessonFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
