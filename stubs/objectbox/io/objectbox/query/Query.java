// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox.query;

import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;

/** A built query; each call reads the current contents of the store. */
public class Query<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final List<QueryCondition> conditions;

    Query(BoxStore store, EntityInfo<T> info, List<QueryCondition> conditions) {
        this.store = store;
        this.info = info;
        this.conditions = conditions;
    }

    public List<T> find() {
        return store.internalQuery(info, (id, row) -> {
            for (QueryCondition c : conditions) {
                if (!c.matches(BoxStore.valueOf(row, id, c.property))) return false;
            }
            return true;
        });
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return find().size();
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        List<T> all = find();
        for (T entity : all) store.boxFor(info.getEntityClass()).remove(entity);
        return all.size();
    }
}
