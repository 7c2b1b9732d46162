/*
 * Full-screen viewer for a single image whose address comes from the "url" extra, with relative
 * paths resolved against the server's base URL. The image loads through ImageLoader into
 * binding.imgCheck. A one-time layout pass stretches the container to the scroll view's height,
 * and tapping the container or receiving a CloseImageEvent finishes the screen. Event registration
 * in onCreate is paired with unregistering in onDestroy.
 */
package com.welmenix.solnenia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.databinding.ActivityCheckImageBinding;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import event.CloseImageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckImageActivity extends BaseActivity {

    public final static String EXTRA_URL = "url";

    ActivityCheckImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_URL)) {
            String urlStr = intent.getStringExtra(EXTRA_URL);
            // A value without "http" is treated as relative: "avatar.png" is added to
            // ServerConfig.httpsBaseUrl as one encoded path segment.
            if (!isUrl(urlStr)) {
                Uri uri = Uri.parse(ServerConfig.httpsBaseUrl)
                        .buildUpon()
                        .appendPath(urlStr)
                        .build();
                urlStr = uri.toString();
            }
            ImageLoader.loadImage(this, urlStr, GlideOptions.newOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA), binding.imgCheck);
        }
        // Runs even when no URL was given, so the close area is still sized to the screen.
        adjustImageHeight();
        binding.conImage.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void adjustImageHeight() {
        // Heights are only known after layout, so the listener waits for the first pass and then
        // removes itself so it runs once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.conImage != null && binding.scrollView != null) {
                    // The tappable container is made at least as tall as the scroll view, so a
                    // short image still leaves the whole visible area closing the screen.
                    binding.conImage.setMinimumHeight(binding.scrollView.getHeight());
                }
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(CloseImageEvent event) {
        finish();
    }

    private boolean isUrl(String url) {
        return url.toLowerCase().indexOf("http") >= 0 || url.toLowerCase().indexOf("https") >= 0;
    }

    private void onCloseClick(View view) {
        finish();
    }
}
