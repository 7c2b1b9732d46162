package event;

import model.TestRecord;

/**
 * Posted by the answer card's submit button, by the exam timer and by a question view's own submit
 * button. A paper submit asks for confirmation unless {@link #needConfirm} is cleared; a question
 * view's submit sets {@link #submitted} and carries its record in {@link #item}.
 */
public class AnswerCardCloseEvent {
    /** Ask the user before the paper is submitted. */
    public boolean needConfirm = true;
    /** The single question in {@link #item} was submitted. */
    public boolean submitted;
    /** The submitting question view's record, or null for a paper submit. */
    public TestRecord item;
    /** The submit was called off. */
    public boolean cancelled;
}
