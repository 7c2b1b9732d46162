/*
 * Field-backed DisposableHolder. The field is public and null until set. ParamsBuilder inherits
 * it.
 */
package com.welmenix.solnenia.net.base;

import io.reactivex.disposables.Disposable;

public class DisposableHolderImpl implements DisposableHolder {
    public Disposable disposable;

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public Disposable getDisposable() {
        return disposable;
    }
}
