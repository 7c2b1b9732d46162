/*
 * Callbacks for one indicator title as pages scroll: entering and leaving by percent with a
 * direction flag, plus selection changes.
 */
package app.ui.indicator;

public interface ContentPositionListener {

    public void onEnter(int index, int totalIndex, float enterPercent, boolean leftToRight);

    public void onLeave(int index, int totalIndex, float leavePercent, boolean leftToRight);

    public void onSelected(int index, int totalIndex);

    public void onDeselected(int index, int totalIndex);
}
