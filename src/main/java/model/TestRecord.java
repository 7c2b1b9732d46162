package model;

import com.welmenix.solnenia.entity.response.QuestionItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question as a question view shows it: the server's question plus what the user has
 * answered on this device. The views write {@link #myAnswer}, {@link #answerImag} and
 * {@link #isDone} back into the record they were bound to.
 */
public class TestRecord implements Serializable {
    /** The question from the server; a view bound to a record without it shows nothing. */
    public QuestionItem testData;
    /** Whether the question counts as answered. */
    public boolean isDone;
    /** The answer entered here (choice values or text), sent when the server has none. */
    public ArrayList<Object> myAnswer = new ArrayList<>();
    /** Address of the uploaded answer image, or null. */
    public String answerImag;
}
