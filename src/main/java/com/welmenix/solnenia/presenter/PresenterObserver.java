package com.welmenix.solnenia.presenter;

import com.welmenix.solnenia.net.response.ApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A presenter's data source: runs the call on the io scheduler, delivers on the main thread, and
 * reports every result whose returnCode is not 200, and every failure (code -1), to the
 * presenter's handleResult. Results pass on unchanged.
 */
class PresenterObserver<T> implements ObservableTransformer<ApiResult<T>, ApiResult<T>> {

    private final BasePresenter<T> presenter;

    PresenterObserver(BasePresenter<T> presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<ApiResult<T>> apply(Observable<ApiResult<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (result.getReturnCode() != 200) {
                        presenter.handleResult(result.getReturnCode(), result.getMsg());
                    }
                })
                .doOnError(e -> presenter.handleResult(-1, e.getMessage()));
    }
}
