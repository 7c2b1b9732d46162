package app.task.source;

/**
 * The status that a LearnTaskSource marks and resets.
 */
public enum SourceStatus {
}
