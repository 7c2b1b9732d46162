package com.baijiayun.liveuibase.widgets.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.base.QueryHelper;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * A page of the live room's settings: its layout, set up by init once created against the room screen's
 * RouterViewModel; dispose ends its subscriptions when the view goes.
 */
public abstract class BaseSettingFragment extends Fragment {
    protected QueryHelper $;
    protected RouterViewModel routerViewModel;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void dispose();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        $ = new QueryHelper(view);
        routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        init(savedInstanceState);
    }

    protected LiveRoom getLiveRoom() {
        return routerViewModel.getLiveRoom();
    }

    @Override
    public void onDestroyView() {
        dispose();
        super.onDestroyView();
    }
}
