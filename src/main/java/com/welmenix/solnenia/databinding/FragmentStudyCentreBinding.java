/*
 * Binds the fragment_study_centre layout, a RelativeLayout root holding buttons, text views, two
 * containers, a lesson card with a tab indicator and pager, a marquee notice and five custom
 * study-centre views. bind checks twenty-three child ids one after another and passes every view
 * it finds, in the same order, to the private constructor, which only copies them into public
 * final fields. inflate creates the tree from the layout and delegates to bind, so both entry
 * points share the same all-or-nothing check. The binding holds nothing but these references; it
 * reads no data and sets no listeners.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreBannerView;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreLastLearnView;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreLiveCalendarView;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreSchoolLiveView;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreTeacherView;
import com.solnenia.commonView.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStudyCentreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, unlike the seven TextView button fields, so it has no setText;
   * changeSchoolText is bound as a separate field.
   */
  @NonNull
  public final LinearLayout changeSchoolButton;

  @NonNull
  public final TextView classListButton;

  @NonNull
  public final TextView dailyExerciseButton;

  @NonNull
  public final TextView examListButton;

  @NonNull
  public final TextView lessonListButton;

  @NonNull
  public final TextView loginCentreButton;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView showMoreLessonButton;

  /**
   * hasInfoContainer and noInfoContainer are both required, and bind fails if either is absent.
   * The binding does not record which of the two is visible.
   */
  @NonNull
  public final NestedScrollView hasInfoContainer;

  @NonNull
  public final RelativeLayout noInfoContainer;

  /**
   * lessonTabIndicator and lessonPager are bound as separate fields. Nothing here links the
   * indicator to the pager, so that pairing is left to whoever uses the binding.
   */
  @NonNull
  public final CardView lessonCard;

  @NonNull
  public final MagicIndicator lessonTabIndicator;

  @NonNull
  public final MarqueeTextView noticeText;

  @NonNull
  public final TextView changeSchoolText;

  @NonNull
  public final TextView messageNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final StudyCentreBannerView bannerView;

  @NonNull
  public final StudyCentreLastLearnView lastLearnView;

  @NonNull
  public final StudyCentreLiveCalendarView liveCalendarView;

  @NonNull
  public final StudyCentreSchoolLiveView schoolLiveView;

  @NonNull
  public final StudyCentreTeacherView teacherView;

  /**
   * This is the last lookup in bind, so it is reached only after every other child has been found.
   */
  @NonNull
  public final ViewPager lessonPager;

  /**
   * Takes the twenty-four views by position. Many parameters share the TextView type, so a swapped
   * argument would still compile. The argument order in the call at the end of bind must match
   * this parameter list field by field.
   */
  private FragmentStudyCentreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout changeSchoolButton, @NonNull TextView classListButton,
      @NonNull TextView dailyExerciseButton, @NonNull TextView examListButton,
      @NonNull TextView lessonListButton, @NonNull TextView loginCentreButton,
      @NonNull TextView messageButton, @NonNull TextView showMoreLessonButton,
      @NonNull NestedScrollView hasInfoContainer, @NonNull RelativeLayout noInfoContainer,
      @NonNull CardView lessonCard, @NonNull MagicIndicator lessonTabIndicator,
      @NonNull MarqueeTextView noticeText, @NonNull TextView changeSchoolText,
      @NonNull TextView messageNumText, @NonNull TextView nameText, @NonNull TextView schoolText,
      @NonNull StudyCentreBannerView bannerView,
      @NonNull StudyCentreLastLearnView lastLearnView,
      @NonNull StudyCentreLiveCalendarView liveCalendarView,
      @NonNull StudyCentreSchoolLiveView schoolLiveView,
      @NonNull StudyCentreTeacherView teacherView, @NonNull ViewPager lessonPager) {
    this.rootView = rootView;
    this.changeSchoolButton = changeSchoolButton;
    this.classListButton = classListButton;
    this.dailyExerciseButton = dailyExerciseButton;
    this.examListButton = examListButton;
    this.lessonListButton = lessonListButton;
    this.loginCentreButton = loginCentreButton;
    this.messageButton = messageButton;
    this.showMoreLessonButton = showMoreLessonButton;
    this.hasInfoContainer = hasInfoContainer;
    this.noInfoContainer = noInfoContainer;
    this.lessonCard = lessonCard;
    this.lessonTabIndicator = lessonTabIndicator;
    this.noticeText = noticeText;
    this.changeSchoolText = changeSchoolText;
    this.messageNumText = messageNumText;
    this.nameText = nameText;
    this.schoolText = schoolText;
    this.bannerView = bannerView;
    this.lastLearnView = lastLearnView;
    this.liveCalendarView = liveCalendarView;
    this.schoolLiveView = schoolLiveView;
    this.teacherView = teacherView;
    this.lessonPager = lessonPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout parameters. Attaching happens through addView,
    // before bind checks the children, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_study_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCentreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup writes id before searching, so on a break id names the view that failed. For
    // example, with btn_change_school through btn_message present but btn_show_more_lesson
    // missing, the remaining fifteen ids are never searched.
    missingId: {
      id = R.id.btn_change_school;
      LinearLayout changeSchoolButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSchoolButton == null) {
        break missingId;
      }

      id = R.id.btn_class_list;
      TextView classListButton = ViewBindings.findChildViewById(rootView, id);
      if (classListButton == null) {
        break missingId;
      }

      id = R.id.btn_daily_exercise;
      TextView dailyExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyExerciseButton == null) {
        break missingId;
      }

      id = R.id.btn_exam_list;
      TextView examListButton = ViewBindings.findChildViewById(rootView, id);
      if (examListButton == null) {
        break missingId;
      }

      id = R.id.btn_lesson_list;
      TextView lessonListButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonListButton == null) {
        break missingId;
      }

      id = R.id.btn_login_centre;
      TextView loginCentreButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCentreButton == null) {
        break missingId;
      }

      id = R.id.btn_message;
      TextView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.btn_show_more_lesson;
      TextView showMoreLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLessonButton == null) {
        break missingId;
      }

      // The container lookups come after all eight buttons, so a layout missing both a button and
      // a container reports only the button.
      id = R.id.con_study_centre_has_info;
      NestedScrollView hasInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (hasInfoContainer == null) {
        break missingId;
      }

      id = R.id.con_study_centre_no_info;
      RelativeLayout noInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInfoContainer == null) {
        break missingId;
      }

      id = R.id.cv_study_centre_lesson;
      CardView lessonCard = ViewBindings.findChildViewById(rootView, id);
      if (lessonCard == null) {
        break missingId;
      }

      id = R.id.mitab_study_centre_lesson;
      MagicIndicator lessonTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lessonTabIndicator == null) {
        break missingId;
      }

      id = R.id.mtv_notice;
      MarqueeTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.txt_change_school;
      TextView changeSchoolText = ViewBindings.findChildViewById(rootView, id);
      if (changeSchoolText == null) {
        break missingId;
      }

      id = R.id.txt_message_no;
      TextView messageNumText = ViewBindings.findChildViewById(rootView, id);
      if (messageNumText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_school;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      // The custom views are found the same way as platform views. An id that belongs to a view of
      // another class fails with ClassCastException at the assignment, not with the missing-view
      // exception.
      id = R.id.view_banner;
      StudyCentreBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.view_study_centre_last_learn;
      StudyCentreLastLearnView lastLearnView = ViewBindings.findChildViewById(rootView, id);
      if (lastLearnView == null) {
        break missingId;
      }

      id = R.id.view_study_centre_live_calendar;
      StudyCentreLiveCalendarView liveCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (liveCalendarView == null) {
        break missingId;
      }

      id = R.id.view_study_centre_school_live;
      StudyCentreSchoolLiveView schoolLiveView = ViewBindings.findChildViewById(rootView, id);
      if (schoolLiveView == null) {
        break missingId;
      }

      id = R.id.view_study_centre_teacher;
      StudyCentreTeacherView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.vp_study_centre_lesson;
      ViewPager lessonPager = ViewBindings.findChildViewById(rootView, id);
      if (lessonPager == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, and the RelativeLayout cast
      // runs only after all twenty-three lookups succeed.
      return new FragmentStudyCentreBinding((RelativeLayout) rootView, changeSchoolButton,
          classListButton, dailyExerciseButton, examListButton, lessonListButton, loginCentreButton,
          messageButton, showMoreLessonButton, hasInfoContainer, noInfoContainer, lessonCard,
          lessonTabIndicator, noticeText, changeSchoolText, messageNumText, nameText, schoolText,
          bannerView, lastLearnView, liveCalendarView, schoolLiveView, teacherView, lessonPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
