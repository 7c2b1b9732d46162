package com.welmenix.solnenia.enumType;

public interface LessonpkgEnum {
    int LESSONPKG_RECOMMEND = 1; //推荐课程包
    int LESSONPKG_NOT_RECOMMEND = 0; //非推荐课程包

    int LESSONPKG_IS_BUY = 1; //已购课程包
    int LESSONPKG_NOT_BUY = 0; // 未购课程包

    /**
     * Date filter codes are out of order: 1 is overtime, 3 is not overtime, 2 is both.
     */
    int LESSONPKG_DATE_OVERTIME = 1; //超时课程包
    int LESSONPKG_DATE_NOT_OVERTIME = 3; //未超时课程包
    int LESSONPKG_DATE_ALL = 2;  //超时课程包与 未超时课程包

    int LESSONPKG_TYPE_ALL = 0; //全部课程包

    int LESSON_IS_LIVING = 1; //课程正在直播
    int LESSON_NOT_LIVING = 0; //非课程正在直播

    int LIMIT_FOREVER = 0; //课程包永久有效期
}
