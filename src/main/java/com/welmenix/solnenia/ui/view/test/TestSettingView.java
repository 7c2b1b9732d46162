/*
 * Settings panel for the question screens. It offers three text size levels (0, 1, 2), a light or
 * night skin switch and a collect toggle, and reports choices to a single SettingSelectListener.
 * The size level is saved through SpUtils under "test_size" and restored on construction, and the
 * theme icons follow the skin name stored by the skin-support library. Size changes and collect
 * taps only notify the listener, while the theme buttons switch the skin themselves through
 * SkinCompatManager.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewTestSettingBinding;
import com.solnenia.commonutil.SpUtils;

import skin.support.utils.SkinPreference;

import skin.support.SkinCompatManager;

public class TestSettingView extends LinearLayout {

    ViewTestSettingBinding binding;
    /**
     * Current size level: 0 small, 1 middle, 2 big. It is 1 until the saved value is read.
     */
    private int textSize = 1;

    /**
     * Only one listener is kept, and each setter call replaces it; while it is null, every
     * callback is skipped.
     */
    private SettingSelectListener listener;

    public TestSettingView(Context context) {
        this(context, null);
    }

    public TestSettingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewTestSettingBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The saved level is read and passed to setBtnSize, which writes it back and highlights
        // the matching button; no listener is set yet, so nothing is notified here.
        textSize = (Integer) SpUtils.get(getContext(), "test_size", 1);
        refreshNightMode();
        setBtnSize(textSize);
        bindListeners();
    }

    private void bindListeners() {
        binding.btnSmallSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the size that is already selected does nothing, so the listener hears
                // only real changes.
                if (textSize == 0) {
                    return;
                }
                setBtnSize(0);
                if (listener != null) {
                    listener.onTextSizeSelected(0);
                }
            }
        });

        binding.btnMiddleSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textSize == 1) {
                    return;
                }
                setBtnSize(1);
                if (listener != null) {
                    listener.onTextSizeSelected(1);
                }
            }
        });

        binding.btnBigSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textSize == 2) {
                    return;
                }
                setBtnSize(2);
                if (listener != null) {
                    listener.onTextSizeSelected(2);
                }
            }
        });

        binding.btnLightMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are updated right after the skin call, without reading back the stored
                // skin name.
                SkinCompatManager.getInstance().restoreDefaultTheme();
                updateThemeIcons(false);
            }
        });

        binding.btnNightMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SkinCompatManager.getInstance().loadSkin("night", 1);
                updateThemeIcons(true);
            }
        });

        // Taps on the root that no child button handles ask the listener to close the panel.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDispose();
                }
            }
        });

        binding.conCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectClick();
                }
            }
        });
    }

    /**
     * Exactly one of the two theme buttons shows its checked icon.
     */
    private void updateThemeIcons(boolean isDark) {
        if (isDark) {
            binding.btnNightMode.setBackgroundResource(R.drawable.icon_night_mode_check);
            binding.btnLightMode.setBackgroundResource(R.drawable.icon_light_mode_normal);
        } else {
            binding.btnNightMode.setBackgroundResource(R.drawable.icon_night_mode_normal);
            binding.btnLightMode.setBackgroundResource(R.drawable.icon_light_mode_check);
        }
    }

    public void refreshNightMode() {
        String currentTheme = SkinPreference.getInstance().getSkinName();
        boolean isDark = !TextUtils.isEmpty(currentTheme) && currentTheme.equals("night"); // 确保处理空字符串
        updateThemeIcons(isDark);
    }

    public interface SettingSelectListener {
        void onTextSizeSelected(int type);

        void onCollectClick();

        void onDispose();
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Shows the collected icon with the "取消收藏" label when isCollect is true, otherwise the other
     * icon with "加入收藏".
     */
    public void setCollected(boolean isCollect) {
        Drawable drawable = getResources().getDrawable(isCollect ? R.drawable.icon_test_collect : R.drawable.icon_test_no_collect);
        binding.btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.btnCollect.setText(isCollect ? "取消收藏" : "加入收藏");
    }

    /**
     * Saves the level before highlighting. Every button is reset to normal and then one is
     * checked: 2 big, 1 middle, and any other value (0 or out of range) small, while the stored
     * level keeps the raw value.
     */
    public void setBtnSize(int type) {
        this.textSize = type;
        SpUtils.put(getContext(), "test_size", textSize);

        binding.btnSmallSize.setBackgroundResource(R.drawable.icon_text_size_small_normal);
        binding.btnMiddleSize.setBackgroundResource(R.drawable.icon_text_size_middle_normal);
        binding.btnBigSize.setBackgroundResource(R.drawable.icon_text_size_big_normal);

        if (type == 2) {
            binding.btnBigSize.setBackgroundResource(R.drawable.icon_text_size_big_check);
        } else if (type == 1) {
            binding.btnMiddleSize.setBackgroundResource(R.drawable.icon_text_size_middle_check);
        } else {
            binding.btnSmallSize.setBackgroundResource(R.drawable.icon_text_size_small_check);
        }

    }

    /**
     * Hiding the container also removes the only source of onCollectClick.
     */
    public void setCanCollect(boolean can) {
        binding.conCollect.setVisibility(can ? VISIBLE : GONE);
    }

    public void setSettingSelectListener(SettingSelectListener listener) {
        this.listener = listener;
    }
}
