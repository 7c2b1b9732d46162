/*
 * Groups answer card items by question type for display, numbering each item by its list position
 * and labelling each group with a type name. trimList walks the list once and appends each item to
 * the group for its type, keeping groups in order of first appearance; getClsName supplies the
 * labels. The walk stops early at the first item without card data or with an unrecognised type.
 */
package com.welmenix.solnenia.tool;

import android.text.TextUtils;

import com.welmenix.solnenia.entity.response.AnswerCardData;
import com.welmenix.solnenia.enumType.TestEnum;
import com.welmenix.solnenia.module.test.AnswerCardModule;

import java.util.ArrayList;

public class AnswerCardTool {
    public ArrayList<ClassifyAnswerCardData> trimList(ArrayList<AnswerCardModule> list) {
        ArrayList<ClassifyAnswerCardData> allData = new ArrayList<ClassifyAnswerCardData>();
        for (int i = 0; i < list.size(); i++) {
            ClassifyAnswerCardData classifyAnswerCardData = null;
            AnswerCardModule answerCardModule = list.get(i);
            //没有答题卡数据，直接截掉
            if(answerCardModule.answerCardData == null) {
                // Items from the first one without answerCardData onwards are dropped, but the
                // groups built so far are still returned.
                break;
            }
            // Numbers are written onto the input's own objects and count from 1 by list position;
            // e.g. types [single, judge, single] give groups single (1, 3) and judge (2).
            answerCardModule.answerCardData.num = i + 1;
            for (int j = 0; j < allData.size(); j++) {
                if (allData.get(j).type == answerCardModule.answerCardData.type) {
                    classifyAnswerCardData = allData.get(j);
                    break;
                }
            }
            if (classifyAnswerCardData == null) {
                classifyAnswerCardData = new ClassifyAnswerCardData();
                classifyAnswerCardData.type = answerCardModule.answerCardData.type;
                String clsName = getClsName(answerCardModule.answerCardData.type);
                if (TextUtils.isEmpty(clsName)) {
                    //未知类型，截掉
                    return allData;
                }
                classifyAnswerCardData.typeName = clsName;
                classifyAnswerCardData.answerCardModuleArrayList.add(answerCardModule);
                allData.add(classifyAnswerCardData);
            }else{
                classifyAnswerCardData.answerCardModuleArrayList.add(answerCardModule);
            }

        }
        return allData;
    }

    private String getClsName(int type) {
        switch (type) {
            case TestEnum.TEST_SINGLE_CHOICE:
                return "单项选择题";
            case TestEnum.TEST_MULTIPLE_CHOICE:
                return "多项选择题";
            case TestEnum.TEST_UNCERTAIN_CHOICE:
                return "不定项选择题";
            case TestEnum.TEST_JUDGE:
                return "判断题";
            case TestEnum.TEST_ANSWER_QUESTION:
                return "简答题";
        }
        // An empty string marks an unknown type for trimList.
        return "";
    }

    public class ClassifyAnswerCardData {
        public int type;
        public String typeName;
        public ArrayList<AnswerCardModule> answerCardModuleArrayList = new ArrayList<>();
    }
}
