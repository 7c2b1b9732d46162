package com.welmenix.solnenia.enumType;

public interface ExamPlanEnum {
     int STATUS_NO_PLAN=0;   //未打卡
     int STATUS_STUDYING=1;   //正在打卡
     int STATUS_SUSPEND=2;   // 暂停打卡
     int STATUS_END=3;  //  结束打卡

     /**
      * PASS and NOT_PASS reuse 1 and 0 from the status group; read them by context.
      */
     int PASS = 1; //已通过考核
     int NOT_PASS = 0; //未通过考核

}
