package model;

import com.welmenix.solnenia.entity.response.AnswerCardItem2;

/**
 * One cell of an answer card: the question's number, type and state, and whether it has been
 * answered or marked.
 */
public class AnswerCardEntry {
    public AnswerCardItem2 answerCardData;
    /** Answered. */
    public boolean isDone;
    /** Marked by the user. */
    public boolean isIndex;
}
