// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the generated *Cursor classes. Their put(entity) hands the property values to
 * {@link #collect313311}, which writes them as one row of the entity's table and returns the id
 * (a new one when the entity's id is 0).
 */
public abstract class Cursor<T> implements Closeable {
    private static final AtomicLong sHandles = new AtomicLong();
    private static final Map<Long, Cursor<?>> sOpen = new ConcurrentHashMap<>();

    /** Flags of collect313311: first call of a put / last call of a put. */
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo entityInfo;
    protected final BoxStore boxStoreForEntities;
    private boolean closed;
    private Map<Integer, Object> pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    static long nextHandle() {
        return sHandles.incrementAndGet();
    }

    static void register(long handle, Cursor<?> cursor) {
        sOpen.put(handle, cursor);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo getEntityInfo() {
        return entityInfo;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            sOpen.remove(cursor);
        }
    }

    /**
     * Collects one row's values (a put may take several calls, from PUT_FLAG_FIRST to
     * PUT_FLAG_COMPLETE): each (property id, value) pair with a non-zero id is stored; id 0 marks an
     * unused slot. The completing call writes the row and returns its id.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = sOpen.get(cursor);
        if (c == null || c.closed) throw new IllegalStateException("Cursor is closed");
        if (c.tx.readOnly) throw new IllegalStateException("Cannot put in a read transaction");
        if ((flags & PUT_FLAG_FIRST) != 0 || c.pending == null) c.pending = new HashMap<>();
        Map<Integer, Object> values = c.pending;
        if (idStr1 != 0) values.put(idStr1, valueStr1);
        if (idStr2 != 0) values.put(idStr2, valueStr2);
        if (idStr3 != 0) values.put(idStr3, valueStr3);
        if (idBA1 != 0) values.put(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        if (idLong1 != 0) values.put(idLong1, valueLong1);
        if (idLong2 != 0) values.put(idLong2, valueLong2);
        if (idLong3 != 0) values.put(idLong3, valueLong3);
        if (idInt1 != 0) values.put(idInt1, valueInt1);
        if (idInt2 != 0) values.put(idInt2, valueInt2);
        if (idInt3 != 0) values.put(idInt3, valueInt3);
        if (idFloat1 != 0) values.put(idFloat1, valueFloat1);
        if (idDouble1 != 0) values.put(idDouble1, valueDouble1);
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        c.pending = null;
        return c.boxStoreForEntities.writeRow(c.entityInfo, keyIfComplete, values);
    }
}
