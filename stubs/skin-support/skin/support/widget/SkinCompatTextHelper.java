// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

/**
 * Remembers a TextView's text colour, hint colour and compound drawable resources (from its
 * attributes, text appearance and setters) and reloads them from the active skin.
 */
public class SkinCompatTextHelper extends SkinCompatHelper {
    final TextView mView;

    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;
    protected int mDrawableBottomResId = INVALID_ID;
    protected int mDrawableLeftResId = INVALID_ID;
    protected int mDrawableRightResId = INVALID_ID;
    protected int mDrawableTopResId = INVALID_ID;
    protected int mDrawableStartResId = INVALID_ID;
    protected int mDrawableEndResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    /**
     * The real library picks a subclass by API level here. This stub always returns the base
     * helper, which handles start and end drawables itself.
     */
    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    private static final int[] TEXT_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.drawableLeft,
            android.R.attr.drawableTop,
            android.R.attr.drawableRight,
            android.R.attr.drawableBottom,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
    };

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        int[] sorted = sortedCopy(TEXT_ATTRS);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            int appearance = a.getResourceId(indexOf(sorted, android.R.attr.textAppearance), INVALID_ID);
            if (appearance != INVALID_ID) readTextAppearance(context, appearance);
            mDrawableLeftResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableLeft), mDrawableLeftResId);
            mDrawableTopResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableTop), mDrawableTopResId);
            mDrawableRightResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableRight), mDrawableRightResId);
            mDrawableBottomResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableBottom), mDrawableBottomResId);
            mDrawableStartResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableStart), mDrawableStartResId);
            mDrawableEndResId = a.getResourceId(indexOf(sorted, android.R.attr.drawableEnd), mDrawableEndResId);
            mTextColorResId = a.getResourceId(indexOf(sorted, android.R.attr.textColor), mTextColorResId);
            mTextColorHintResId = a.getResourceId(indexOf(sorted, android.R.attr.textColorHint), mTextColorHintResId);
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        readTextAppearance(context, resId);
        applyTextColorResource();
    }

    private void readTextAppearance(Context context, int resId) {
        int[] sorted = sortedCopy(new int[]{android.R.attr.textColor, android.R.attr.textColorHint});
        TypedArray a = context.obtainStyledAttributes(resId, sorted);
        try {
            int color = a.getResourceId(indexOf(sorted, android.R.attr.textColor), INVALID_ID);
            if (color != INVALID_ID) mTextColorResId = color;
            int hint = a.getResourceId(indexOf(sorted, android.R.attr.textColorHint), INVALID_ID);
            if (hint != INVALID_ID) mTextColorHintResId = hint;
        } finally {
            a.recycle();
        }
    }

    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        mDrawableStartResId = start;
        mDrawableTopResId = top;
        mDrawableEndResId = end;
        mDrawableBottomResId = bottom;
        applyCompoundDrawablesRelativeResource();
    }

    public void onSetCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mDrawableLeftResId = left;
        mDrawableTopResId = top;
        mDrawableRightResId = right;
        mDrawableBottomResId = bottom;
        applyCompoundDrawablesResource();
    }

    private void applyTextColorResource() {
        Context context = mView.getContext();
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) {
            ColorStateList color = SkinCompatResources.getColorStateList(context, mTextColorResId);
            if (color != null) mView.setTextColor(color);
        }
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) {
            ColorStateList hint = SkinCompatResources.getColorStateList(context, mTextColorHintResId);
            if (hint != null) mView.setHintTextColor(hint);
        }
    }

    private void applyCompoundDrawablesRelativeResource() {
        if (mDrawableStartResId == INVALID_ID && mDrawableEndResId == INVALID_ID) {
            applyCompoundDrawablesResource();
            return;
        }
        // The Drawable overloads are used, so a view overriding the int setters does not record
        // the ids again.
        Drawable[] current = mView.getCompoundDrawablesRelative();
        mView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                pick(mDrawableStartResId, current[0]), pick(mDrawableTopResId, current[1]),
                pick(mDrawableEndResId, current[2]), pick(mDrawableBottomResId, current[3]));
    }

    private void applyCompoundDrawablesResource() {
        Drawable[] current = mView.getCompoundDrawables();
        mView.setCompoundDrawablesWithIntrinsicBounds(
                pick(mDrawableLeftResId, current[0]), pick(mDrawableTopResId, current[1]),
                pick(mDrawableRightResId, current[2]), pick(mDrawableBottomResId, current[3]));
    }

    private Drawable pick(int resId, Drawable current) {
        resId = checkResourceId(resId);
        if (resId == INVALID_ID) return current;
        Drawable d = SkinCompatResources.getDrawable(mView.getContext(), resId);
        return d != null ? d : current;
    }

    @Override
    public void applySkin() {
        applyCompoundDrawablesRelativeResource();
        applyTextColorResource();
    }

    private static int[] sortedCopy(int[] attrs) {
        int[] copy = attrs.clone();
        java.util.Arrays.sort(copy);
        return copy;
    }

    private static int indexOf(int[] sorted, int attr) {
        return java.util.Arrays.binarySearch(sorted, attr);
    }
}
