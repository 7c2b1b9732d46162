package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class HomeworkInfoData implements Serializable {

    /**
     * stuAnswer : Upload/201705/5921bf1b91c5c.jpg
     * content : 题目添加。。。。
     * fileName : 上传的压缩包中即存在word文档，也存在表格,请分别上传  
     * report : 1
     * stuFile : Upload/201705/5921bf1b91c5c.jpg
     * title : 图片
     */

    public String eval;
    /**
     * Holds a relative path like the sample's Upload/... value, not a full URL; stuFile is the
     * same.
     */
    public String stuAnswer;// 图片
    public String content;
    public String fileName;
    public int report;
    public String stuFile;// 图片
    public String title;
}
