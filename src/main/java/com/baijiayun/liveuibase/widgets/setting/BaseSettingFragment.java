/*
 * Base for settings pages. It inflates the subclass layout, then in onViewCreated wraps the view
 * in a QueryHelper, obtains a RouterViewModel and calls init; onDestroyView calls dispose. The
 * protected helpers read room state through routerViewModel's LiveRoom, so they work only once
 * onViewCreated has run or setRouterViewModel has been called. Subclasses supply the layout id,
 * init and dispose.
 */
package com.baijiayun.liveuibase.widgets.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPError;
import com.baijiayun.liveuibase.base.QueryHelper;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * A page of the live room's settings: its layout, set up by init once created against the room screen's
 * RouterViewModel; dispose ends its subscriptions when the view goes.
 */
public abstract class BaseSettingFragment extends Fragment {
    /**
     * Rebuilt in onViewCreated for each new view; null before the first one.
     */
    protected QueryHelper $;
    protected RouterViewModel routerViewModel;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void dispose();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        $ = new QueryHelper(view);
        // A model handed in through setRouterViewModel before the view exists wins; otherwise the
        // activity-scoped instance is used, shared with other fragments of that activity.
        if (routerViewModel == null) {
            routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        }
        // Runs last, so init can already use $ and routerViewModel.
        init(savedInstanceState);
    }

    /**
     * The room screen's RouterViewModel; without one the page takes its activity's.
     */
    public void setRouterViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
    }

    protected LiveRoom getLiveRoom() {
        // Needs routerViewModel, so the room helpers below are usable from init onward.
        return routerViewModel.getLiveRoom();
    }

    protected boolean isClassStart() {
        return getLiveRoom().isClassStarted();
    }

    protected boolean isTeacherOrAssistant() {
        return getLiveRoom().isTeacherOrAssistant();
    }

    protected boolean isVideoAttached() {
        return getLiveRoom().getRecorder().isVideoAttached();
    }

    /**
     * A student's speak apply was agreed: the student publishes.
     */
    protected boolean isStudentSpeakApply() {
        return getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student
                && getLiveRoom().getRecorder().isPublishing();
    }

    /**
     * The user's camera is replaced by another's stream.
     */
    protected boolean isReplaceCamera() {
        return getLiveRoom().getSpeakQueueVM().isReplacedUser();
    }

    protected LPConstants.LPResolutionType getVideoDefinition() {
        return getLiveRoom().getRecorder().getVideoDefinition();
    }

    protected LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        return getLiveRoom().getRecorder().setCaptureVideoDefinition(definition);
    }

    protected void showToastMessage(String message) {
        // Skips the toast when the fragment has no context, for example after it is detached.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // dispose runs before super, so subscriptions end while the view still exists.
        dispose();
        super.onDestroyView();
    }
}
