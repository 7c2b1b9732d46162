/*
 * Maps integer report grade codes 0 to 6 to constants that carry a Chinese label, and
 * getEnumByType turns a code back into its constant.
 */
package com.welmenix.solnenia.enumType;

public enum HomeworkEnum {
    REPORT_NOT_SUB(0, "未提交"),
    REPORT_FAIL(1, "不及格"),
    REPORT_PASS(2, "及格"),
    REPORT_NORMAL(3, "一般"),
    REPORT_WELL(4, "良好"),
    REPORT_EXCELLENT(5, "优秀"),
    REPORT_NOT_CHECK(6, "未批阅");

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The arguments come as (type, name), the reverse of the field order.
     */
    HomeworkEnum(int type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Codes 0 to 5 are checked in order, and every other value, such as 6, 9 or -1, falls through
     * to REPORT_NOT_CHECK.
     */
    public static HomeworkEnum getEnumByType(int type) {
        if (type == REPORT_NOT_SUB.type) return REPORT_NOT_SUB;
        if (type == REPORT_FAIL.type) return REPORT_FAIL;
        if (type == REPORT_PASS.type) return REPORT_PASS;
        if (type == REPORT_NORMAL.type) return REPORT_NORMAL;
        if (type == REPORT_WELL.type) return REPORT_WELL;
        if (type == REPORT_EXCELLENT.type) return REPORT_EXCELLENT;
        return REPORT_NOT_CHECK;
    }

}
