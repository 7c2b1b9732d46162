package com.solnenia.commonView.androidratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating of an evaluation (five stars, half steps): the platform RatingBar, which already
 * keeps, draws and reports the rating (getRating / setRating).
 */
public class RatingStarView extends RatingBar {

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(0.5f);
    }
}
