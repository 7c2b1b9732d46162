/*
 * Maps a numeric question type to the view that renders that kind of question, and holds a
 * singleton guarded by a flag. `createTestView` is static, so callers need no instance to use it.
 */
package com.welmenix.solnenia.ui.factory;

import android.content.Context;

import com.welmenix.solnenia.ui.view.test.AnswerQuestionView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.JudgeTestView;
import com.welmenix.solnenia.ui.view.test.MultipleChoiceTestView;
import com.welmenix.solnenia.ui.view.test.SingleChoiceTestView;
import com.welmenix.solnenia.ui.view.test.UncertainChoiceView;

/**
 * 做题工厂
 */

public class TestFactory {
    /**
     * The constructor is public but throws unless `getInstance` has cleared `mSingleton` just
     * before calling it, so any direct construction fails.
     */
    public TestFactory() {
        if (mSingleton) {
            throw new Error("只能通过单例获取");
        }
    }

    private static TestFactory mInstance = null;

    private static Boolean mSingleton = true;

    /**
     * 获取单例的TestFactory对象
     */
    public static synchronized TestFactory getInstance() {
        // `synchronized` together with the null check creates at most one instance. The flag is
        // set back to true so that later direct constructions still throw.
        if (mInstance == null) {
            mSingleton = false;
            mInstance = new TestFactory();
            mSingleton = true;
        }
        return mInstance;
    }


    /**
     * Codes 1 to 5 map to single choice, multiple choice, indefinite choice, true/false and short
     * answer. Any other value, such as 0 or 6, falls through to a plain `BaseTestView`. For
     * example, type 4 returns a `JudgeTestView`.
     */
    public static BaseTestView createTestView(int type, Context context) {
        switch (type) {
            //单选题
            case 1:
                return new SingleChoiceTestView(context);
            case 2:
                //多选题
                return new MultipleChoiceTestView(context);
            case 3:
                //不定项
                return new UncertainChoiceView(context);
            case 4:
                //判断题
                return new JudgeTestView(context);
            case 5:
                //简答题
                return new AnswerQuestionView(context);
            default:
                return new BaseTestView(context);
        }
    }
}
