/*
 * Plain event object whose only state is one public int id.
 */
package event;

public class CollectChangedEvent {
    public int id;
}
