package model;

import java.util.ArrayList;

/**
 * One page of a question pager: a {@link TestRecord} plus the answer card's marks. Pagers, the
 * answer card and the answer cache all share the same list of these.
 */
public class QuestionItem extends TestRecord {
    /** Marked by the user on the answer card. */
    public boolean isIndex = false;

    /**
     * Resets every field to its default. myAnswer gets a new list rather than being cleared, so
     * anyone holding the old list keeps its contents.
     */
    public void init() {
        testData = null;
        isDone = false;
        isIndex = false;
        myAnswer = new ArrayList<>();
        answerImag = null;
    }
}
