package com.welmenix.solnenia.presenter;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import com.welmenix.solnenia.net.response.ApiResult;
import com.welmenix.solnenia.data.DataManager;
import com.welmenix.solnenia.data.DataManagerProvider;

public abstract class BasePresenter<T> {
    protected Context context;
    protected DataManager dataManager;

    protected ObservableTransformer<ApiResult<T>, ApiResult<T>> dataSource;

    protected final long sequence = 1L;

    public BasePresenter(Context context) {
        this.context = context;

        dataManager = DataManagerProvider.getInstance();

        initDataSource();
    }

    /**
     * Called from the constructor, so PresenterObserver receives this before any subclass field
     * initializer or constructor body has run.
     */
    private void initDataSource() {
        dataSource = new PresenterObserver(this);
    }

    protected abstract void handleResult(int rspFlag, String message);
}
