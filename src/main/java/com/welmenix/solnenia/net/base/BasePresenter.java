/*
 * Base class for presenters. It holds the Context and the shared StudyApi, and builds an RxJava
 * transformer for requests. The transformer retries once, runs the upstream on the io scheduler,
 * delivers results on the Android main thread and checks connectivity when the chain is
 * subscribed.
 */
package com.welmenix.solnenia.net.base;

import android.content.Context;

import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.HttpManager;
import com.welmenix.solnenia.net.StudyApi;
import com.solnenia.commonutil.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<T> {
    /**
     * retry(1) resubscribes once after an error, so a request is attempted at most twice.
     */
    protected final long retryCount = 1;
    protected Context context;
    protected StudyApi apiService;

    public BasePresenter(Context context) {
        this.context = context;
        this.apiService = HttpManager.getApiService();
    }

    /**
     * When offline, disposes the subscription and reports code -1 with a network-error message
     * straight to the observer.
     */
    private void checkNetwork(HandleErrorObserver observer, Disposable disposable) throws Exception {
        if(!NetworkUtils.isConnected(context)){
            disposable.dispose();
            observer.showError(-1,"网络连接异常,请检查网络");
        }
    }

    /**
     * doOnSubscribe is the outermost operator, so the connectivity check sees the subscription for
     * the whole chain.
     */
    private ObservableSource applySchedulers(HandleErrorObserver observer, Observable<?> observable){
        return observable
                .retry(retryCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    checkNetwork(observer, disposable);
                });
    }

    protected ObservableTransformer createTransformer(HandleErrorObserver observer){
        return observable -> applySchedulers(observer, observable);
    }
}
