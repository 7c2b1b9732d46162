/*
 * Report grades, each with a numeric type from 0 to 6 and a display label, plus a lookup from the
 * numeric type.
 */
package app.lesson.model;

public enum  ReportStatus {
    REPORT_NOT_SUB(0,"未提交"),REPORT_FAIL(1,"不及格"),REPORT_PASS(2,"及格"),REPORT_NORMAL(3,"一般"),REPORT_WELL(4,"良好"),REPORT_EXCELLENT(5,"优秀"),REPORT_NOT_CHECK(6,"未批阅");
    // 成员变量
    private String name;
    private int type;
    // 构造方法
    private  ReportStatus(int  type,String name) {
        this.name = name;
        this.type = type;

    }
    /**
     * Checks types 0 to 5 in turn. Type 6 and any unknown value, such as 9 or -1, fall through to
     * REPORT_NOT_CHECK, so this never returns null.
     */
    public static ReportStatus fromType(int status){
        if(REPORT_NOT_SUB.getType() == status){
            return REPORT_NOT_SUB;
        }
        if(REPORT_FAIL.getType() == status){
            return REPORT_FAIL;
        }
        if(REPORT_PASS.getType() == status){
            return REPORT_PASS;
        }
        if(REPORT_NORMAL.getType() == status){
            return REPORT_NORMAL;
        }
        if(REPORT_WELL.getType() == status){
            return REPORT_WELL;
        }
        if(REPORT_EXCELLENT.getType() == status){
            return REPORT_EXCELLENT;
        }
        return REPORT_NOT_CHECK; // default
    }
    // get 方法
    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }


}
