package com.welmenix.solnenia.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityForgetPassword3Binding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

/**
 * 忘记密码 3: the password has been reset. The earlier steps have closed by now, so closing this
 * screen goes back to the login screen.
 */
public class ForgetPassword3Activity extends BaseToolBarActivity {
    ActivityForgetPassword3Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPassword3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("");
        getTitleView().setBackgroundResource(R.drawable.icon_exit);
        bindClicks(binding.login);
    }

    @Override
    public void onViewClicked(View v) {
        if (v.getId() == R.id.login) {
            // Back to the login screen, which is below this one.
            finish();
        }
    }
}
