/*
 * One question with its options, answer, user_choice, status and score; the exam, test and error
 * reply types all hold it. modify overwrites this question with another's values field by field.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class TestData implements Serializable {

    /**
     * id : 20084
     * title : 单选题
     * answer : [2]
     * content : 某公司2019年7月份“应交增值税”科目明细账初步确定的借方发生额合计215.655万元，贷方发生额合计为200万元(其中，销项税额260万元，转出未交增值税45万元，进项税额转出14.35万元，已交税金30万元),期末留抵税额8万元。假设不考虑其他因素，该公司2019年7月份应缴纳的增值税为()万元。
     * status : null
     * type : 2
     * option : ["A．30","B．37.35","C．15.655","D．14.35"]
     * user_choice : []
     * collect_status : 0
     * score : 3.0
     * photo :
     * image :
     */

    public int id;
    public int vid;
    public String title;
    /**
     * Object elements, since the samples carry numbers such as [2] in one reply and option strings
     * such as a,10 in another.
     */
    public ArrayList<Object> answer;
    public String content;
    /**
     * Boxed, so a null status, common in the samples, stays apart from 0.
     */
    public Integer status;
    public int type;
    public ArrayList<String> option;
    public ArrayList<Object> user_choice;
    public int collect_status;
    /**
     * Boxed Float, so a missing score stays null rather than 0.
     */
    public Float score;
    public String photo;
    public String image;
    public Integer qNum;
    public String ctype_title;
    //    "error_id":2204,"ctype_title":""
    public int error_id;

    /**
     * Copies all 16 fields by plain assignment, with no cloning: after a.modify(b), a.option and
     * b.option are the same list, so editing one edits both. If data is null, the first read
     * throws NullPointerException.
     */
    public void modify(TestData data) {
        this.id = data.id;
        this.vid = data.vid;
        this.title = data.title;
        this.answer = data.answer;
        this.content = data.content;
        this.status = data.status;
        this.type = data.type;
        this.option = data.option;
        this.user_choice = data.user_choice;
        this.qNum = data.qNum;
        this.score = data.score;
        this.photo = data.photo;
        this.image = data.image;
        this.collect_status = data.collect_status;
        this.ctype_title = data.ctype_title;
        this.error_id = data.error_id;
    }
}
