/*
 * An exam's review: title, total and score as floats, num, user_time, rank, a show_score flag and
 * the TestData questions. In the sample, answer and user_choice hold option strings such as a,10
 * rather than numbers, which TestData's Object lists can carry, and the last question has an empty
 * user_choice.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamErrorData implements Serializable {

    /**
     * title : 测试课01 随堂练习试卷
     * total : 15
     * num : 6
     * user_time : 0
     * rank : 2
     * show_score : false
     * score : 0
     * list : [{"id":579751,"title":"单选题","answer":["a,10"],"content":"已知集合，那么集合的子集个数为（    ）","status":0,"type":1,"option":["a,10","b,8","c,7 ","d,6"],"user_choice":["a,10"]},{"id":579753,"title":"单选题","answer":["b,[-1,1]"],"content":"设全集U=R，集合M={x|x<1或x>3},N={x|-1≤x≤2}，则N\u2229(CuM)=（    ）","status":0,"type":1,"option":["a,{x|x≤1}","b,[-1,1]","c,{x|-1≤x<1}","d,(1,2]"],"user_choice":["a,{x|x≤1}"]},{"id":579754,"title":"单选题","answer":["c,{x|-1≤x<1}"],"content":"设全集U=R，集合M={x|x<-1},N={x|-1≤x≤2}，则N\u2229(CuM)=（    ）","status":0,"type":1,"option":["a,{x|x<-1}","b,{x|-1≤x<2}","c,{x|-1≤x<1}","d,{x|x≥1}"],"user_choice":["a,{x|x<-1}"]},{"id":579757,"title":"单选题","answer":["b,1"],"content":"已知集合A={1,2,3}，B={a,a,b}，\u2029若A=B，则a+b＝（    ）","status":0,"type":1,"option":["a,0","b,1","c,3","d,4"],"user_choice":["a,0"]},{"id":579760,"title":"单选题","answer":["b,{x|x<2}"],"content":"设集合A={x|x<-2或x≥2},集合B={x|x≥1.5} , 则CR(A\u2229B)=（     ）","status":0,"type":1,"option":["a,{x|x≥2}","b,{x|x<2}","c,{x|x<-2}","d,∅ "],"user_choice":["a,{x|x≥2}"]},{"id":579761,"title":"单选题","answer":["a,∅ "],"content":"设集合A={1,7}, 则CR(A\u2229B)=（     ）","status":0,"type":1,"option":["a,∅ ","b,{x|x≤2}","c,{4}","d,{0}"],"user_choice":[]}]
     */

    public String title;
    /**
     * In the sample, total is 15 while num is 6, matching the six questions listed.
     */
    public float total;
    public int num;
    public int user_time;
    public int rank;
    public boolean show_score;
    public float score;
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList<TestData> list = new ArrayList<>();
}
