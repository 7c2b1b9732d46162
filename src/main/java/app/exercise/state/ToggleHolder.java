/*
 * Mutable box for one flag, which starts out as true.
 */
package app.exercise.state;

public class ToggleHolder {
    public boolean enabled = true;
}
