package com.welmenix.solnenia.enumType;

/**
 * Groups reuse the same numbers, so an int alone does not tell which group it belongs to.
 */
public interface ExamEnum {

    int EXAM_CHECKING = 1; //已提交阅卷中
    int EXAM_CHECKED = 2; //审核通过
    int EXAM_NOTDONE = 0;  //未作答
    /**
     * Numbered 3 although listed after 0; keep the numbers, not the order.
     */
    int EXAM_NO_START = 3;  //未开始（是否可做题）

    //考试 状态
    int EXAM_STATE_CREATE = 0; //考试创建
    int EXAM_STATE_CREATE_FAIL = 1; //考试创建失败
    int EXAM_STATE_CLASS_ONLY = 2; //班级外不可参与
    int EXAM_STATE_PEOPLE_ONLY = 3; //人员不可参与
    int EXAM_STATE_TIME_END = 4; //考试已经结束
    int EXAM_STATE_TIME_OUT = 5;  //超过考试时间了
    int EXAM_STATE_CONTINUE = 6; //继续考试


    int FIXED_EXAM = 0; //固定抽题
    int RANDOM_EXAM = 1;
    int NUM_UNLIMIT = 0; //无限次数
    int NUM_ONLY = 1;
    int ALL_ANALYSIS = 0;//考卷回顾判断所有题库
    int ERROR_ANALYSIS = 1;//考卷回顾判断错题


    /**
     * -1 lies outside the type codes 1 to 3, so it can stand for every type.
     */
    int EXAM_TYPE_ALL = -1; //全部试卷
    int EXAM_TYPE_CHAPTER_TEST = 1; // 章节考试
    int EXAM_TYPE_SIMULATION = 2; // 模拟考试
    int EXAM_TYPE_RANDOM_TEST = 3; // 随机考试

}
