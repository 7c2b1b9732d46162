/*
 * Fragment base for one question page. onCreateView creates the analysis view and then the content
 * view. onViewCreated marks the view ready and calls initData, then initView. initView fills in
 * the title, audio, choices, content, analysis panel, text size and answer states, in that order.
 * setData only stores the question, so it has to be called before the view is created for initView
 * to see it.
 */
package com.welmenix.solnenia.exercise.view.baseview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenix.solnenia.exercise.module.Question;

import java.util.ArrayList;

public abstract class BaseExerciseView<T extends Question> extends Fragment implements ITextSizeSet {

    /**
     * Null until setData. initView returns early while it is null.
     */
    protected T data;
    protected BaseAnalysisView analysisView;
    /**
     * Kept even before the view exists, and applied by initView once it does.
     */
    protected int textSize = ITextSizeSet.SizeMode.MEDIUM;// 当前字体大小
    /**
     * Set in onViewCreated and never reset here. It keeps setTextSize from touching views that are
     * not built yet.
     */
    protected boolean viewCreated = false;

    public T getData() {
        return data;
    }


    /**
     * 创建解析view
     *
     * @return 解析views
     */
    protected abstract BaseAnalysisView createAnalysisView();

    /**
     * 在初始化结束后，绑定内容控制器
     */
    protected abstract void bindContent();

    /**
     * 创建面板View
     *
     * @param inflater  {@link LayoutInflater}
     * @param container {@link ViewGroup}
     * @return root view of content
     */
    protected abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 更新解析内容
     */
    public void refreshAnalysis() {
        // When an analysis view exists, data must be non-null because its status is read. Status 0
        // hides the panel. Any other status shows it and reruns its whole bind sequence through
        // setData.
        if (analysisView != null) {
            if (data.status == 0) {
                analysisView.setVisibility(View.GONE);
            } else {
                analysisView.setVisibility(View.VISIBLE);
                analysisView.setData(data);
            }
        }
    }

    /**
     * 重新刷新所有选项和答案
     */
    public abstract void refreshAnswers();

    /**
     * 更新数据
     *
     * @param question 数据
     */
    public void setData(T question) {
        // Only stores the reference. Nothing on screen changes until initView or one of the
        // refresh methods runs.
        data = question;
    }

    /**
     * 设置对应音频
     *
     * @param audioUrl 音频链接
     */
    protected abstract void setAudio(String audioUrl);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化试题所有有关内容
     * 设置数据，解析，音频，选项，样式大小，解析面板，填充数据到对应控件
     */
    protected void initView() {
        if (data == null) return;
        // 设置标题
        setTitle(data.title, data.question_score);
        // 设置音频播放器
        if (data.audio != null && !data.audio.equals("")) {
            // Audio is set only for a non-null, non-empty value.
            setAudio(data.audio);
        }
        // 选择题选项
        if (data.choices != null && data.choices.size() > 0) {
            // setChoices is called only with a non-empty list, so implementations never get null
            // here.
            setChoices(data.choices);
        }
        // 绑定内容
        bindContent();
        // 设置解析面板
        refreshAnalysis();
        // 设置字体大小
        applyTextSize();
        // 设置答案状态
        refreshAnswers();
    }

    /**
     * 设置选项
     *
     * @param choices 选项
     */
    protected abstract void setChoices(ArrayList<Question.Choice> choices);

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected abstract void setTitle(String title, Float question_score);

    /**
     * 应用文字大小
     */
    protected abstract void applyTextSize();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before the content view, so createContentView can already reference
        // analysisView.
        analysisView = createAnalysisView();
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView, so a setTextSize call made during initialization applies at once.
        viewCreated = true;
        initData();
        initView();
    }

    /**
     * 设置字体大小
     *
     * @param textSize 字体大小
     */
    @Override
    public void setTextSize(@SizeMode int textSize) {
        this.textSize = textSize;
        // Before the view is created, the size is only recorded.
        if (viewCreated) applyTextSize();
    }

}
