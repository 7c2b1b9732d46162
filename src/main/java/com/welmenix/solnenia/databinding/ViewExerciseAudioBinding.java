/*
 * Binds view_exercise_audio, whose root is a CardView holding a play TextView, a SeekBar and two
 * TextViews for current and total time. inflate creates the views and calls bind, which finds the
 * four children in the order play button, seek bar, current time, total time. The first one absent
 * stops the search and produces a NullPointerException naming that id; only a complete set yields
 * a binding.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewExerciseAudioBinding implements ViewBinding {
  /**
   * The root is typed as CardView, unlike the LinearLayout roots of the other bindings here, so
   * getRoot returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  private ViewExerciseAudioBinding(@NonNull CardView rootView, @NonNull TextView playButton,
      @NonNull SeekBar seekBar, @NonNull TextView currentTime, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it; attaching is deferred
    // to addView so the caller decides.
    View root = inflater.inflate(R.layout.view_exercise_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_play_audio;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txt_cur_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // rootView is cast to CardView; a layout whose root is another type would throw a
      // ClassCastException here.
      return new ViewExerciseAudioBinding((CardView) rootView, playButton, seekBar, currentTime,
          totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
