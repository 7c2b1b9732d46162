/*
 * Turns a flat list of answer-card entries into groups by question type and writes a running
 * number into each entry. Each group is named through typeName and kept in the order its type
 * first appears. The input is walked once, and the walk stops early at the first entry without
 * answerCardData or with a type that typeName does not know.
 */
package com.welmenix.solnenia.tool;

import android.text.TextUtils;

import com.welmenix.solnenia.enumType.TestEnum;
import model.AnswerCardEntry;

import java.util.ArrayList;

/**
 * Groups the questions by question type and numbers them in order:
 * 单项选择题(type:1)、多项选择题(type:2)、不定项选择题(type:3)、判断题(type:4)、简答题(type:5)
 */
public class AnswerCardGrouper {

    public ArrayList<AnswerGroup> groupByType(ArrayList<AnswerCardEntry> questions) {
        ArrayList<AnswerGroup> groups = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < questions.size(); i++) {
            //遍历原始题目的顺序上
            AnswerCardEntry game = questions.get(i);
            // Numbering changes the caller's entries: the n-th entry gets num n. A null
            // answerCardData ends the walk, so later entries are neither numbered nor grouped.
            if (game.answerCardData != null) {
                count++;
                game.answerCardData.num = count;
            } else break;
            //从分组中查找对应type的题目
            AnswerGroup answerGroup = null;
            for (int j = 0; j < groups.size(); j++) {
                //查找对应类型组
                if (groups.get(j).type == game.answerCardData.type) {
                    answerGroup = groups.get(j);
                    break;
                }
            }
            // Example: types 1,1,4,2 give group 1 with entries 1 and 2, group 4 with entry 3, and
            // group 2 with entry 4. An unknown type returns here, after that entry has already
            // been numbered.
            if (answerGroup == null) {
                //不存在对应分组。构建分组
                answerGroup = new AnswerGroup();
                answerGroup.type = game.answerCardData.type;
                answerGroup.typeName = typeName(answerGroup.type);
                if(TextUtils.isEmpty(answerGroup.typeName)) {
                    //未知题型，返回已分好的组
                    return groups;
                }
                answerGroup.questions.add(game);
                groups.add(answerGroup);
            } else {
                //存在该分组。在此分组中追加元素
                answerGroup.questions.add(game);
            }
        }
        return groups;
    }

    /**
     * An empty string marks an unknown type, and groupByType treats that as its stop signal.
     */
    private String typeName(int type) {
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
        return "";
    }

    public class AnswerGroup {
        //题目类型
        public int type;
        public String typeName;
        public ArrayList<AnswerCardEntry> questions = new ArrayList<>();
    }
}
