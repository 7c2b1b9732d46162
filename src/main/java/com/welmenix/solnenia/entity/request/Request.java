package com.welmenix.solnenia.entity.request;

import io.reactivex.disposables.Disposable;

/**
 * Holds the Disposable of the running call so that it can be disposed later.
 */
public interface Request extends com.welmenix.solnenia.net.base.DisposableHolder {
    public Disposable getDisposable() ;
    public void setDisposable(Disposable disposable) ;
}
