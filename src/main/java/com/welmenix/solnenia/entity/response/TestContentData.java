/*
 * A test's content: eid, title and the TestData questions, the same question type that
 * ExamContentData and ExamErrorData hold. Unlike ExamContentData it carries no rid and no time,
 * and unlike ExamErrorData no total, score or rank, so none of these can be read from it. Each
 * question carries its own answer, choice, status and score, and any figure for the whole test has
 * to be derived from the list.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, as TestData, the element type of list, also does.
 */
public class TestContentData implements Serializable{

    /**
     * eid : 8
     * title : 第8章综合测试一
     * list : [{"id":20084,"title":"单选题","answer":[2],"content":"某公司2019年7月份“应交增值税”科目明细账初步确定的借方发生额合计215.655万元，贷方发生额合计为200万元(其中，销项税额260万元，转出未交增值税45万元，进项税额转出14.35万元，已交税金30万元),期末留抵税额8万元。假设不考虑其他因素，该公司2019年7月份应缴纳的增值税为()万元。","status":null,"type":2,"option":["A．30","B．37.35","C．15.655","D．14.35"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21781,"vid":20001,"title":"单选题","answer":[2],"content":"甲企业为增值税一般纳税人，在对原材料进行清查时，盘亏一批材料，经查，这些材料的实际成本100000元，进项税额13000元；盘亏原因是由于意外事故导致毁损。该批材料盘亏造成的净损失为","status":null,"type":2,"option":["A．100000","B．113000","C．110800","D．111300"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21782,"vid":20001,"title":"单选题","answer":[2],"content":"修正预算主要针对()","status":null,"type":2,"option":["A．年度预算","B．分期预算","C．零基预算","D．弹性预算"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21783,"vid":20001,"title":"单选题","answer":[4],"content":"关于增量预算法的特点，以下说法不正确的是。 ","status":null,"type":2,"option":["A．可能导致无效业务的开展","B．便于理解","C．预算调整成本低","D．难于保持费用水平的合理性"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21784,"vid":20001,"title":"单选题","answer":[4],"content":"成本中心成本控制的主要依据是。  ","status":null,"type":2,"option":["A．标准成本","B．剩余收益","C．经济增加值","D．可控成本"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21785,"vid":20001,"title":"单选题","answer":[3],"content":"企业生产经营的决策所使用的最主要的预算方法是() ","status":null,"type":2,"option":["A．资本预算法","B．弹性预算法","C．零基预算法","D．增量预算法"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21786,"vid":20001,"title":"单选题","answer":[3],"content":"下列各种方法中，最容易导致预算松弛的是。   ","status":null,"type":2,"option":["A．定额预算法","B．零基预算法","C．固定预算法","D．增量预算法"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21787,"vid":20001,"title":"单选题","answer":[1],"content":"预算松弛产生的直接原因是。 ","status":null,"type":2,"option":["A．成本习性的分析不准确","B．决策假定的制定不客观","C．良好的预算假定","D．业务量对成本的预测不准确"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21788,"vid":20001,"title":"单选题","answer":[2],"content":"在预算01","status":2,"type":2,"option":["A:15%","B：4%","C：平均值4%到15%","D：数学期望值"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21789,"vid":20001,"title":"单选题","answer":[2],"content":"标准成本是一种()","status":null,"type":2,"option":["A．理想成本","B．实际成本","C．计划成本","D．正常成本"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21790,"vid":20001,"title":"单选题","answer":[4],"content":"在管理成本控制中，比较容易贯彻执行的方法是。  ","status":null,"type":2,"option":["A．效益-费用节约差额合计法","B．专人记录法","C．百分比法","D．用途分类法"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21791,"vid":20001,"title":"单选题","answer":[2],"content":"在抽样分析法的应用过程中，关键是抽样方法的选用和。 ","status":null,"type":2,"option":["A．预期效果","B．抽样数量的确定","C．样本的局限性","D．成本的降低"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21792,"vid":20001,"title":"单选题","answer":[1],"content":"小李在2018年7月1日向某建筑企业捐赠1台4.5吨的翻斗车，其市场公允价值为15万元；受赠企业支付运输费、保险费2000元。该建筑企业在接受捐赠时记入\u201c营业外收入\u201d账户的金额为()。","status":null,"type":2,"option":["A．150000","B．170000","C．152000","D．122000"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21799,"vid":20001,"title":"单选题","answer":[4],"content":"关于增量预算法的特点，以下说法不正确的是。","status":1,"type":2,"option":["A．未考虑上年的预算执行情况，从而可能导致无效业务的开展","B．下年度预算总额是在上年预算总额的基础上","C．预算调整成本低","D．有利于保持费用水平的合理性"],"user_choice":["A"],"collect_status":0,"score":3,"photo":"","image":""},{"id":21800,"vid":20001,"title":"单选题","answer":[2],"content":"预算期是指","status":1,"type":2,"option":["A．年度","B．预算编制所针对的将来的一段时间","C．季度","D．月度"],"user_choice":["A"],"collect_status":0,"score":3,"photo":"","image":""},{"id":21801,"vid":20001,"title":"单选题","answer":[1],"content":"下列各项中，属于系统风险的是()","status":null,"type":2,"option":["A．大盘指数大跌","B．公司年度报告股本变更","C．仓库火灾","D．公司破产"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""},{"id":21802,"vid":20001,"title":"单选题","answer":[3],"content":"关于增量预算法的特点，以下说法不正确的是()","status":null,"type":2,"option":["A．未考虑上年的预算执行情况","B．下年度预算总额是在上年预算总额的基础上","C．预算调整成本小","D．有利于保持费用水平的合理性"],"user_choice":[],"collect_status":0,"score":3,"photo":"","image":""}]
     */

    public int eid;
    /**
     * Title of the whole test, apart from each TestData.title, which in the sample is the same
     * label on all 17 questions.
     */
    public String title;
    /**
     * Holds the questions in order. The sample has 17, all of type 2 and each scored 3, so summing
     * their scores gives 51. Status is null on 14 of them, 2 on one and 1 on two, and only those
     * two have a non-empty user_choice, ["A"], while answer holds numbers such as [2]. The first
     * question has no vid, so its int vid stays 0 unless set. There is no initialiser, so a reply
     * without list leaves it null.
     */
    public ArrayList<TestData> list;
}
