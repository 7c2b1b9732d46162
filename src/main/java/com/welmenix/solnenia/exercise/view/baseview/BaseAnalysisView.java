/*
 * Base for views that show a question's analysis, generic over the Question subtype. Every
 * constructor calls the abstract initViews, so a subclass builds its views before its own
 * constructor body and field initializers have run. setData stores the question, runs prepare,
 * then runs the bind hooks in a fixed order, and last switches interactivity from the question
 * status.
 */
package com.welmenix.solnenia.exercise.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.exercise.module.Question;

public abstract class BaseAnalysisView<T extends Question>
        extends LinearLayout
        implements ITextSizeSet
        {

    /**
     * Stays null until setData is called. The bind hooks read it from here.
     */
    protected T data;

    public BaseAnalysisView(Context context) {
        super(context);
        initViews();
    }

    public BaseAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

            /**
             * 在数据设置之后，绑定数据之前调用
             */
            protected void prepare() {

            }

    /**
     * 初始化view，在构造函数中被调用
     */
    protected abstract void initViews();

    /**
     * 是否可交互，以接收事件
     *
     * @param interactive true 可交互
     */
    protected abstract void setInteractive(boolean interactive);

    /**
     * 绑定标题栏
     */
    protected abstract void bindHeader();

    /**
     * 绑定选项内容
     */
    protected abstract void bindOptions();

    /**
     * 绑定问题内容
     */
    protected abstract void bindQuestion();

    /**
     * 绑定解析内容
     */
    protected abstract void bindAnalysis();

    /**
     * 绑定底部栏
     */
    protected abstract void bindFooter();

            /**
     * 设置数据
     *
     * @param question 新的数据
     */
    public void setData(T question) {
        // Must be assigned first, because prepare and every bind hook read this.data. A null
        // question fails at the status read below.
        this.data = question;
        prepare();
        bindQuestion();
        bindAnalysis();
        bindHeader();
        bindOptions();
        bindFooter();
        // Status 4 turns interaction off, and any other status turns it on.
        setInteractive(question.status != 4);
    }

}
