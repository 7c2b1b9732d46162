/*
 * Hands out ViewModels from one ViewModelStore, building a new ViewModelProvider on each get call
 * with the current factory. Every static on overload ends in the private constructor. setFactory
 * returns the same instance, so it can be chained before get.
 */
package com.pelrinex.foundationsdk.component.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelrinex.foundationsdk.utils.PLVAppUtils;

/**
 * ViewModel的持有者，基于给定的ViewModelStore创建和获取ViewModel
 */
public class PLVViewModels {
    private final ViewModelStore store;
    /**
     * The default factory is built per instance, from the application returned by PLVAppUtils.
     */
    private ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(PLVAppUtils.getApp());

    @NonNull
    public static PLVViewModels on(@NonNull FragmentActivity activity) {
        return new PLVViewModels(activity.getViewModelStore());
    }

    @NonNull
    public static PLVViewModels on(@NonNull ViewModelStoreOwner owner) {
        return new PLVViewModels(owner.getViewModelStore());
    }

    @NonNull
    public static PLVViewModels on(@NonNull ViewModelStore store) {
        return new PLVViewModels(store);
    }

    private PLVViewModels(ViewModelStore store) {
        this.store = store;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // The provider is rebuilt on each call, so a later setFactory affects later gets. A model
        // already held in the store is still returned rather than recreated.
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        return provider.get(modelClass);
    }

    public PLVViewModels setFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
        return this;
    }
}
