/*
 * Rich-text view that joins the skin-support library. On construction it reads background and text
 * attributes into two helpers, and the overridden setters report each new resource id to them.
 * applySkin then has the helpers reapply those resources from the active skin, so a theme switch
 * recolors this view.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.solnenia.commonutil.htmlImageGetter.RichText;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class TestRichTextView extends RichText implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper backgroundHelper;
    private SkinCompatTextHelper textHelper;

    public TestRichTextView(Context context) {
        this(context, null);
    }

    public TestRichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The helpers are built after super() returns, so any overridden setter called during the
        // superclass constructor finds them null; the null check in each override covers that
        // case.
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = SkinCompatTextHelper.create(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // The resource is applied first, then recorded so that a later skin change can reload it
        // by id.
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        if (textHelper != null) {
            // Both the relative and the absolute compound drawable setters are tracked, since
            // either one can set the icons.
            textHelper.onSetCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (textHelper != null) {
            textHelper.onSetCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // Recording the appearance resource lets the helper reload text colors from it when the
        // skin changes.
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
        if (textHelper != null) {
            textHelper.applySkin();
        }
    }
}
