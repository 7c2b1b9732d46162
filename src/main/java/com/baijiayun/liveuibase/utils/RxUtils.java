package com.baijiayun.liveuibase.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Rx helpers of the live room: disposing a subscription, a view's clicks as an Observable.
 */
public class RxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static Observable<Integer> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(0);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
