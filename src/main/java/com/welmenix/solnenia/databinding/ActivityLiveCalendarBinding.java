/*
 * Binds the activity_live_calendar layout. Its LinearLayout root holds two arrow ImageViews, a
 * CardView, a RecyclerView, day and month TextViews, and a CalendarView. inflate builds the tree
 * and passes its root to bind. bind finds the seven children in declaration order. It either
 * returns a binding with all of them or throws a NullPointerException naming the first missing id.
 * The calendar type comes from the com.haibin.calendarview package, not android.widget, so the
 * layout must declare that class at view_calendar.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityLiveCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftArrowButton;

    @NonNull
    public final ImageView rightArrowButton;

    /**
     * cv_list and rv_list are separate lookups from the root. bind requires both ids to exist, but
     * it does not check that the RecyclerView sits inside the CardView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final CalendarView calendarView;

    private ActivityLiveCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView leftArrowButton, @NonNull ImageView rightArrowButton,
            @NonNull CardView cardView, @NonNull RecyclerView listView, @NonNull TextView dayText,
            @NonNull TextView monthText, @NonNull CalendarView calendarView) {
        this.rootView = rootView;
        this.leftArrowButton = leftArrowButton;
        this.rightArrowButton = rightArrowButton;
        this.cardView = cardView;
        this.listView = listView;
        this.dayText = dayText;
        this.monthText = monthText;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent and no attach. The caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the layout's own top view and is safe to
        // pass to bind. The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_live_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveCalendarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each failed lookup breaks out with id still set to the id just tried. If both arrows
            // are missing, id holds btn_live_calendar_left_arrow at the break, so only the left
            // arrow is named.
            id = R.id.btn_live_calendar_left_arrow;
            ImageView leftArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (leftArrowButton == null) {
                break missingId;
            }

            id = R.id.btn_live_calendar_right_arrow;
            ImageView rightArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowButton == null) {
                break missingId;
            }

            id = R.id.cv_list;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.txt_day;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.txt_month;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.view_calendar;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // Reached only after all seven views resolved. The cast throws a ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityLiveCalendarBinding((LinearLayout) rootView, leftArrowButton,
                    rightArrowButton, cardView, listView, dayText, monthText, calendarView);
        }
        // For example, a missing rv_list gives "Missing required view with ID:
        // com.welmenix.solnenia:id/rv_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
