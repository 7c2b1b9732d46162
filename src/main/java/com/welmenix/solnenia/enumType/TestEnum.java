package com.welmenix.solnenia.enumType;

public interface TestEnum {

    int ANSWER_NOTDONE = 0;
    int ANSWER_RIGHT = 1;
    int ANSWER_WRONG = 2;
    int ANSWER_SHOW = 3;
    int TEST_SINGLE_CHOICE = 1;//单选题
    int TEST_MULTIPLE_CHOICE = 2;//多选题
    int TEST_UNCERTAIN_CHOICE = 3;//不定项选择
    int TEST_JUDGE = 4; //判断题
    int TEST_ANSWER_QUESTION = 5; //问答题
    int STATUS_NO_COLLECT = 0;  //未收藏
    int STATUS_COLLECT = 1;//已经收藏


    int MODE_NORMAL = 0;//普通模式 可用于取消按钮使用
    int MODE_SUBMIT = 1;//提交模式 开放收藏和 提交功能
    int MODE_ALL_ANALYSIS = 2;//解析模式1 检查所有答案
    int MODE_ERROR_ANALYSIS = 3;//解析模式2 检查错题


    /**
     * STATE_ codes start at 1, while the ANSWER_ and MODE_ codes start at 0.
     */
    int STATE_NOT_DONE = 1;//未开始  不能做
    int STATE_DOING = 2;//进行中
    int STATE_DONE = 3;//已结束

    int WORD_SIZE_SMALL = 0;//字体-小
    int WORD_SIZE_MIDDLE = 1;//字体中
    int WORD_SIZE_BIG = 2; //字体大


    /**
     * Doubles, unlike every other constant here; JUDGE_RIGHT widens 1 to 1.0.
     */
    double JUDGE_WRONG =0.0; //判断题的错误
    double JUDGE_RIGHT = 1; //判断题的正确
}
