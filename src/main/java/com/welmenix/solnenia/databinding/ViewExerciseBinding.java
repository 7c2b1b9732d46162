/*
 * Binds view_exercise, a NestedScrollView whose content holds the exercise title area, a title
 * drawer, an audio player, a pager of child exercises, answer and analysis containers, and a
 * submit TextView. inflate builds the tree and passes it to bind, which resolves thirteen child
 * views by id and hands them to the private constructor. The lookups run in id name order rather
 * than field order, and the first id not found ends the search with a NullPointerException naming
 * it. Two title views are RichText and the audio area is ExerciseAudioView, so the types here must
 * match the views declared in the layout.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.exercise.view.ExerciseAudioView;
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ViewExerciseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final ExerciseAudioView audioView;

  @NonNull
  public final LinearLayout childrenTitleContainer;

  /**
   * childrenPager is bound from id con_children, so this con_ id names a ViewPager, not a
   * LinearLayout like the other con_ ids.
   */
  @NonNull
  public final ViewPager childrenPager;

  @NonNull
  public final RichText exerciseChildTitle;

  @NonNull
  public final TextView exerciseType;

  @NonNull
  public final RichText exerciseTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleDrawer;

  @NonNull
  public final LinearLayout titleDrawerContainer;

  @NonNull
  public final ImageView titleDrawerIcon;

  /**
   * submitButton is declared last but is the first view bind looks up, under id btn_single_submit.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Parameters follow field order, not lookup order; bind's final call must pass the thirteen
   * views in exactly this sequence, and since several share a type, a swap would still compile.
   */
  private ViewExerciseBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analysisContainer, @NonNull LinearLayout answerContainer,
      @NonNull ExerciseAudioView audioView, @NonNull LinearLayout childrenTitleContainer,
      @NonNull ViewPager childrenPager, @NonNull RichText exerciseChildTitle,
      @NonNull TextView exerciseType, @NonNull RichText exerciseTitle,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleDrawer,
      @NonNull LinearLayout titleDrawerContainer, @NonNull ImageView titleDrawerIcon,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.answerContainer = answerContainer;
    this.audioView = audioView;
    this.childrenTitleContainer = childrenTitleContainer;
    this.childrenPager = childrenPager;
    this.exerciseChildTitle = exerciseChildTitle;
    this.exerciseType = exerciseType;
    this.exerciseTitle = exerciseTitle;
    this.titleContainer = titleContainer;
    this.titleDrawer = titleDrawer;
    this.titleDrawerContainer = titleDrawerContainer;
    this.titleDrawerIcon = titleDrawerIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // First of thirteen lookups; if both con_answer and view_audio were absent, the error would
      // name con_answer because it comes earlier here.
      id = R.id.btn_single_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.con_analysis;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.con_answer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.con_children;
      // The ViewPager is assigned from findChildViewById's generic result, so a view of another
      // class under con_children fails with a ClassCastException rather than the missing-id error.
      ViewPager childrenPager = ViewBindings.findChildViewById(rootView, id);
      if (childrenPager == null) {
        break missingId;
      }

      id = R.id.con_children_title;
      LinearLayout childrenTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (childrenTitleContainer == null) {
        break missingId;
      }

      id = R.id.con_exercise_title_drawer;
      LinearLayout titleDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawerContainer == null) {
        break missingId;
      }

      id = R.id.con_title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.img_exercise_title_drawer;
      ImageView titleDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawerIcon == null) {
        break missingId;
      }

      id = R.id.txt_exercise_child_title;
      RichText exerciseChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseChildTitle == null) {
        break missingId;
      }

      id = R.id.txt_exercise_title;
      RichText exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.txt_exercise_title_drawer;
      TextView titleDrawer = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawer == null) {
        break missingId;
      }

      id = R.id.txt_exercise_type;
      TextView exerciseType = ViewBindings.findChildViewById(rootView, id);
      if (exerciseType == null) {
        break missingId;
      }

      id = R.id.view_audio;
      // audioView is found last, so its absence is reported only when every other id is present.
      ExerciseAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // The arguments are reordered from lookup order into the constructor's field order, and the
      // root is cast to NestedScrollView.
      return new ViewExerciseBinding((NestedScrollView) rootView, analysisContainer,
          answerContainer, audioView, childrenTitleContainer, childrenPager, exerciseChildTitle,
          exerciseType, exerciseTitle, titleContainer, titleDrawer, titleDrawerContainer,
          titleDrawerIcon, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
