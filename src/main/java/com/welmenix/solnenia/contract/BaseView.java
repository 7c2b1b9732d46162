package com.welmenix.solnenia.contract;

/**
 * Base of the views of the contract-style presenters: loading state and error reporting.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * Called with the server's returnCode (or -1 for network trouble) and its message.
     */
    void onError(int errorCode, String msg);
}
