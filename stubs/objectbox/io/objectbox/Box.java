// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

import java.util.Collection;
import java.util.List;

import io.objectbox.query.QueryBuilder;

/** All objects of one entity type in a BoxStore: put, get, remove, count, query. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the object (new when its id is 0, which then gets set) and returns its id. */
    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = store.beginTx().createCursor(info);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) put(entity);
    }

    public T get(long id) {
        return store.read(info, id);
    }

    public List<T> getAll() {
        return store.readAll(info);
    }

    public long count() {
        return store.count(info);
    }

    public boolean remove(long id) {
        return store.delete(info, id);
    }

    public void remove(T entity) {
        store.delete(info, info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        store.deleteAll(info);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(store, info);
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }
}
