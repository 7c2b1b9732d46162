/*
 * Base for the account screens. It builds the shared AccountPresenter in onCreate, so subclasses
 * may use presenter after calling super.onCreate, and it supplies an empty onLoginSuccess hook for
 * them to override.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.os.Bundle;

import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;

public class BaseAccountActivity extends BaseActivity {
    protected AccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountPresenter(context);
    }

    public void onLoginSuccess() {
    }
}
