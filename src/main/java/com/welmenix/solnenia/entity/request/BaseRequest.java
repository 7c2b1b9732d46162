/*
 * Stores the RxJava Disposable it is handed, so whoever holds the request can fetch it again
 * later.
 */
package com.welmenix.solnenia.entity.request;

import io.reactivex.disposables.Disposable;

public class BaseRequest implements Request{

    public Disposable disposable;

    @Override
    public void setDisposable(Disposable disposable){
        this.disposable = disposable;
    }

    @Override
    public Disposable getDisposable(){
        return disposable;
    }
}
