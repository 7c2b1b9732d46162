/*
 * Presenter base that subscribes requests through the shared transformer and shows or hides the
 * loading dialog through LoadingDialogManager.
 */
package com.welmenix.solnenia.net.base;

import android.content.Context;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.manager.LoadingDialogManager;
import com.welmenix.solnenia.net.HandleErrorObserver;

import io.reactivex.Observable;

public abstract class HttpPresenter extends BasePresenter {


    public HttpPresenter(Context context) {
        super(context);
    }


    protected void execute(Observable<?> observable, HandleErrorObserver observer) {
        // Set before subscribing, because the connectivity check may call showError during
        // subscription.
        observer.setContext(context);
        observable.compose(createTransformer(observer))
                .subscribe(observer);
    }

    public void hideLoading(){

        LoadingDialogManager.getInstance().dismiss();

    }

    /**
     * 显示加载框
     */
    public void showLoading() {

        showLoadingDialog(true);
    }

    /**
     * Shows the R.string.loading_wait text and passes the cancelable flag on to
     * LoadingDialogManager unchanged.
     */
    public void showLoadingDialog(boolean cancelable) {
        LoadingDialogManager.getInstance().show(context, R.string.loading_wait, cancelable);
    }




}
