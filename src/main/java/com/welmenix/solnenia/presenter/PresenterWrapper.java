/*
 * Generic base that stores a typed view for its subclasses; on an error it first hides loading on
 * that view and then passes the code and message to it.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.contract.BaseView;

public class PresenterWrapper<T extends BaseView> extends BasePresenter {
    public T mView;

    public PresenterWrapper(T baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.hideLoading();
        this.mView.onError(code, message);
    }
}
