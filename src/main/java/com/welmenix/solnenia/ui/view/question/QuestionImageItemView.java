/*
 * A clickable image tile for a question. setUrl remembers the address and loads it into the image
 * view, and a click on the tile opens a preview of that same address through UriRouter.
 */
package com.welmenix.solnenia.ui.view.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmenix.solnenia.databinding.ViewQuestionImageItemBinding;
import com.solnenia.commonutil.ImageLoader;

import navigation.UriRouter;

public class QuestionImageItemView extends RelativeLayout {
    ViewQuestionImageItemBinding binding;
    private String url;

    public QuestionImageItemView(Context context) {
        this(context, null);
    }

    public QuestionImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewQuestionImageItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setUrl gives a non-empty address, url is null or empty and a click does
                // nothing. Calling setUrl again changes both the shown image and the previewed
                // one.
                if (!TextUtils.isEmpty(url)) {
                    UriRouter.openImagePreview(getContext(), url);
                }
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
        ImageLoader.loadImage(getContext(), url, binding.imgQuestion);
    }
}
