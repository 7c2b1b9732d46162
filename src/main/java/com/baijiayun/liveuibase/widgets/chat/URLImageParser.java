package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image of a chat text (emoji, gift) into a drawable sized to the text: the drawable is empty until the
 * image arrives, then the text view is redrawn.
 */
public class URLImageParser {
    private final TextView textView;
    private final float textSize;

    public URLImageParser(TextView textView, float textSize) {
        this.textView = textView;
        this.textSize = textSize;
    }

    public Drawable getDrawable(String url) {
        final LevelListDrawable holder = new LevelListDrawable();
        final int side = (int) textSize;
        holder.setBounds(0, 0, side, side);
        Glide.with(textView.getContext()).load(url).into(new CustomTarget<Drawable>(side, side) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, side, side);
                holder.addLevel(1, 1, resource);
                holder.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
