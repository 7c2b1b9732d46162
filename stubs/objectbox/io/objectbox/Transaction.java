// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

/** A unit of work on the store; writes are applied as they happen (no rollback in this stand-in). */
public class Transaction {
    final BoxStore store;
    final boolean readOnly;

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public BoxStore getStore() {
        return store;
    }

    <T> Cursor<T> createCursor(EntityInfo<T> info) {
        long handle = Cursor.nextHandle();
        Cursor<T> cursor = info.getCursorFactory().createCursor(this, handle, store);
        Cursor.register(handle, cursor);
        return cursor;
    }
}
