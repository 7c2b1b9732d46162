package com.welmenix.solnenia.presenter;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.welmenix.solnenia.net.response.ApiResult;
import com.welmenix.solnenia.data.DataManager;
import com.welmenix.solnenia.data.DataManagerProvider;
import com.welmenix.solnenia.net.ApiService;

public abstract class BasePresenter<T> {
    protected Context context;
    protected DataManager dataManager;

    protected ObservableTransformer<ApiResult<T>, ApiResult<T>> dataSource;

    protected final long sequence = 1L;

    /** The same context; the older presenters read it under this name. */
    protected Context mContext;
    /** The older presenters' Retrofit service (ApiService). */
    protected ApiService mService;
    /** Runs a call on the io scheduler and delivers its results on the main thread. */
    protected ObservableTransformer mObservableTransformer;

    public BasePresenter(Context context) {
        this.context = context;

        dataManager = DataManagerProvider.getInstance();
        this.mContext = context;
        mService = dataManager.getApiService();
        mObservableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        initDataSource();
    }

    /**
     * Called from the constructor, so PresenterObserver receives this before any subclass field
     * initializer or constructor body has run.
     */
    private void initDataSource() {
        dataSource = new PresenterObserver(this);
    }

    /** A result that is not a success (or a failure, -1) goes to onError. */
    protected void handleResult(int rspFlag, String message) {
        onError(rspFlag, message);
    }

    /** Presenters that report errors to their view override this; others ignore them. */
    protected void onError(int code, String message) {
    }
}
