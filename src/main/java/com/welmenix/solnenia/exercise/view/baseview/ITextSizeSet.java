/*
 * Contract for components that take one of three text size levels. The SizeMode IntDef limits the
 * argument to SMALL, MEDIUM or LARGE during lint checks, and source retention keeps the annotation
 * out of compiled classes.
 */
package com.welmenix.solnenia.exercise.view.baseview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ITextSizeSet {
    /**
     * 设置字体大小
     * @param textSize 字体大小等级
     */
    void setTextSize(@SizeMode int textSize);

    @IntDef({SizeMode.SMALL, SizeMode.MEDIUM , SizeMode.LARGE})
    @Retention(RetentionPolicy.SOURCE)
    @interface SizeMode {
        int SMALL = 0;
        int MEDIUM = 1;
        int LARGE = 2;
    }
}
