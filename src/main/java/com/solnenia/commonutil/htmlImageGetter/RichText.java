/*
 * TextView that renders HTML through HtmlUtil with a GlideImageGetter, adds a click span over each
 * image span and cuts overflowing text with its own ellipsis. Each click span passes all image
 * sources and that image's index to the listener, or performs the view's own click when no
 * listener is set. LinkMovementMethod delivers those clicks. Any drawable invalidation redraws the
 * whole view, which keeps animated images moving.
 */
package com.solnenia.commonutil.htmlImageGetter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solnenia.commonutil.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class RichText extends AppCompatTextView implements Drawable.Callback, View.OnAttachStateChangeListener {


    private OnRichTextImageClickListener imageClickListener;

    private final String ellipsis = "..." ;


    private GlideImageGetter imageGetter;


    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Only for END ellipsizing: text reaching maxLines is cut 3 characters before the visible
        // end of the last allowed line and "..." is appended. E.g. a visible end of 40 keeps 37
        // characters, so the new text is 40 long; the length check then fails on the next draw,
        // which stops the repeated setText.
        if (getEllipsize()==TextUtils.TruncateAt.END) {
            Layout layout = getLayout();
            if (layout.getLineCount() >= getMaxLines()) {
                CharSequence content = getText();
                int lineEnd = layout.getLineVisibleEnd(getMaxLines() - 1);
                if (lineEnd >=3 && content.length() > lineEnd) {
                    CharSequence text = content.subSequence(0,lineEnd -3);
                    SpannableStringBuilder span = new SpannableStringBuilder();
                    span.append(text).append(ellipsis);
                    setText(span);
                }
            }
        }

        super.onDraw(canvas);


    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setRichText(String content) {

        // Creates a new getter on each call; its constructor cancels image loads still pending
        // from the previous content on this view.
        imageGetter = new GlideImageGetter(getContext(), this);

        CharSequence text = HtmlUtil.fromHtml(content, imageGetter, null);

        SpannableStringBuilder builder;
        if(text instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) text;
        }else {
            builder = new SpannableStringBuilder(text);
        }
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
        List<String> sources = new ArrayList<>();
        for (int i=0 ; i < imageSpans.length ; i ++) {
            ImageSpan span = imageSpans[i];
            String source = span.getSource();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            sources.add(source);

            // Captures i for the click span: the image's position in sources, a list that is
            // filled completely before any click can arrive.
            int index = i;
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(sources, index);
                    } else {
                        callOnClick();
                    }
                }
            };

            // Click spans already covering the image, such as an enclosing link, are removed so
            // the image's click span is the only one there.
            ClickableSpan[] clickableSpans = builder.getSpans(start, end, ClickableSpan.class);
            if (clickableSpans != null && clickableSpans.length != 0) {
                for (ClickableSpan span1 : clickableSpans) {
                    builder.removeSpan(span1);
                }
            }
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        super.setText(text);

        setMovementMethod(LinkMovementMethod.getInstance());

    }
    /**
     * Scheduling requests are ignored; of the drawable callbacks, only invalidateDrawable does
     * anything.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * setRichText must have run first, since it is what creates imageGetter.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        imageGetter.clearTargets();
    }


    public interface OnRichTextImageClickListener {
        void onImageClick(List<String> sources, int index);
    }
}
