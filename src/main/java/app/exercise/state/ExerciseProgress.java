package app.exercise.state;

/**
 * Public mutable fields with no checks; completedCount is not bounded by totalCount.
 */
public class ExerciseProgress {
    public boolean selected;
    public int completedCount;
    public int totalCount;
}
