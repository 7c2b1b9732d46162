package com.baijiayun.liveuibase.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog of the live room: its layout (getLayoutId) is the content, init sets it up once it is created, and
 * setWindowParams sizes the window when the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View contentView;
    protected QueryHelper $;
    private boolean backgroundHidden;
    private Integer contentBackground;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState, Bundle arguments);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        $ = new QueryHelper(contentView);
        if (contentBackground != null) {
            contentView.setBackgroundColor(contentBackground);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState, getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            if (backgroundHidden) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            WindowManager.LayoutParams params = window.getAttributes();
            setWindowParams(params);
            window.setAttributes(params);
        }
    }

    protected void setWindowParams(WindowManager.LayoutParams params) {
    }

    /**
     * The dialog shows no title bar. A dialog already created keeps its bar and only loses the title text.
     */
    public BaseDialogFragment hideTitleBar() {
        setStyle(STYLE_NO_TITLE, getTheme());
        if (getDialog() != null) {
            getDialog().setTitle(null);
        }
        return this;
    }

    /**
     * The window behind the content is transparent.
     */
    public BaseDialogFragment hideBackground() {
        backgroundHidden = true;
        return this;
    }

    public BaseDialogFragment contentBackgroundColor(int color) {
        contentBackground = color;
        if (contentView != null) {
            contentView.setBackgroundColor(color);
        }
        return this;
    }
}
