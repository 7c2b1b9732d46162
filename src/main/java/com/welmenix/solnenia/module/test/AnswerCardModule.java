/*
 * Serializable answer-card entry holding an AnswerCardData plus isDone and isIndex flags, both
 * false by default.
 */
package com.welmenix.solnenia.module.test;

import com.welmenix.solnenia.entity.response.AnswerCardData;

import java.io.Serializable;

/**
 * @description: 答题卡Module
 */
public class AnswerCardModule implements Serializable {
    public AnswerCardData answerCardData;
    public boolean isDone;
    public boolean isIndex;
}
