/*
 * Lets an object carry one RxJava Disposable, to be set and read later.
 */
package com.welmenix.solnenia.net.base;

import io.reactivex.disposables.Disposable;

public interface DisposableHolder {
    void setDisposable(Disposable disposable);
    Disposable getDisposable();
}
