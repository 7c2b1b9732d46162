/*
 * Creates the view for a test question from its numeric type. Any unmatched type gets a plain
 * BaseTestView. createTestView is static, so it works without the instance. The singleton
 * machinery is separate: getInstance lowers a static flag only while it constructs, so any direct
 * call to the public constructor throws.
 */
package testview;

import android.content.Context;

import com.welmenix.solnenia.enumType.TestEnum;
import com.welmenix.solnenia.ui.view.test.AnswerQuestionView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.JudgeTestView;
import com.welmenix.solnenia.ui.view.test.MultipleChoiceTestView;
import com.welmenix.solnenia.ui.view.test.SingleChoiceTestView;
import com.welmenix.solnenia.ui.view.test.UncertainChoiceView;

public class TestViewFactory {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static TestViewFactory mInstance;
    /**
     * True except while getInstance is constructing; the constructor reads it to refuse direct
     * use.
     */
    private static Boolean privateConstructorUsed = true;

    /**
     * Throws an Error unless called from getInstance, because the flag is true at all other times.
     */
    public TestViewFactory() {
        if (privateConstructorUsed.booleanValue()) {
            throw new Error("只能通过单例获取");
        }
    }

    /**
     * Synchronized, so the flag toggle and the creation happen under one lock and only one
     * instance is made.
     */
    public static synchronized TestViewFactory getInstance() {
        if (mInstance == null) {
            privateConstructorUsed = false;
            mInstance = new TestViewFactory();
            privateConstructorUsed = true;
        }
        return mInstance;
    }


    // Maps the question type code to its view: 1 single, 2 multiple, 3 uncertain, 4 judge, 5 answer
    public static BaseTestView createTestView(int type, Context context){
        if (type == TestEnum.TEST_SINGLE_CHOICE) {
            return new SingleChoiceTestView(context);
        }
        if (type == TestEnum.TEST_MULTIPLE_CHOICE) {
            return new MultipleChoiceTestView(context);
        }
        if (type == TestEnum.TEST_UNCERTAIN_CHOICE) {
            return new UncertainChoiceView(context);
        }
        if (type == TestEnum.TEST_JUDGE) {
            return new JudgeTestView(context);
        }
        if(type==TestEnum.TEST_ANSWER_QUESTION){
            return new AnswerQuestionView(context);
        }
        // Any other type code, such as 0 or 6, falls back to the base view.
        return new BaseTestView(context);
    }

}
