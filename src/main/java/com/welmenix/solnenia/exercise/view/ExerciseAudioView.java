/*
 * Card that shows an audio clip's play/pause button, current and total time, and a seek bar that
 * only displays progress. It implements AudioController and does not play audio itself: a click
 * attaches the view to the ExercisePlayerManager singleton and asks it to play or pause. The view
 * keeps only the URL and a playing flag, and that flag changes only through setPlaying. Durations
 * and positions go through setProgress and seekTo, which format both labels as MM:SS.
 */
package com.welmenix.solnenia.exercise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewExerciseAudioBinding;
import com.welmenix.solnenia.exercise.manager.ExercisePlayerManager;
import com.welmenix.solnenia.exercise.view.baseview.AudioController;
import com.solnenia.commonutil.TimeUtil;

public class ExerciseAudioView extends CardView implements AudioController {

    private ViewExerciseAudioBinding binding;

    private boolean playing = false;

    private String url;

    public ExerciseAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ExerciseAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExerciseAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Starts at a total of zero, position zero and the play icon, so the view looks idle until it
     * receives real values.
     */
    private void initView() {
        binding = ViewExerciseAudioBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setProgress(0);
        seekTo(0);
        setPlaying(false);

        // the seek bar only displays progress and ignores touches
        binding.seekBar.setOnTouchListener((v, event) -> true);
        // The touch listener returns true and consumes every event, so the user cannot drag the
        // bar.
        binding.seekBar.setClickable(false);

        binding.playButton.setOnClickListener(this::onPlayClick);
    }

    private void onPlayClick(View view) {
        // The view is attached before the play or pause call, so the manager receives that call
        // with this view attached.
        ExercisePlayerManager.getInstance().attachPlayView(this);
        // The choice depends only on the local flag; if setPlaying(true) is never called, every
        // click asks to play again.
        if (playing) {
            ExercisePlayerManager.getInstance().pause();
        } else {
            ExercisePlayerManager.getInstance().play();
        }
    }

    /**
     * The parameter is the total length: it sets the bar maximum and the total label, while seekTo
     * sets the current position.
     */
    @Override
    public void setProgress(int total) {
        binding.totalTime.setText(TimeUtil.formatTime(total, "MM:SS"));
        binding.seekBar.setMax(total);
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        binding.playButton.setBackgroundResource(playing ? R.drawable.icon_exercise_audio_pause : R.drawable.icon_exercise_audio_play);
    }

    @Override
    public void seekTo(int p) {
        binding.currentTime.setText(TimeUtil.formatTime(p, "MM:SS"));
        binding.seekBar.setProgress(p);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Only stores the value returned by getUrl, which is null until this is called.
     */
    public void setAudioUrl(String audio) {
        this.url = audio;
    }
}
