/*
 * Start screen that shows a remote image. On tap, it opens the login screen marked as launched
 * from the app, then closes itself.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.databinding.ActivityTempMainBinding;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.solnenia.commonutil.ImageLoader;

/**
 * 启动页
 */
public class TempMainActivity extends BaseActivity {
    ActivityTempMainBinding binding;

    private void openLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_LAUNCH_APP, true);
        startActivity(intent);
        // Finishing here keeps the start screen out of the back stack, so leaving login does not
        // come back to it. The extra makes login hide its back button and route onward after
        // success.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTempMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImageLoader.load(context, "https://static.example/upload/2.png", binding.imageView);
        binding.imageView.setOnClickListener(this::openLogin);
    }
}
