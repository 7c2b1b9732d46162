package app.exercise.state;

/**
 * Asks the exercise screens to go to the question with questionId and questionType; with selected
 * set they move on to the question after it. Public mutable fields with no checks.
 */
public class GoToQuestionEvent {
    public boolean selected;
    public int questionId;
    public int questionType;
}
