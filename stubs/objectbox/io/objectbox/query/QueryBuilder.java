// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

/** Conditions joined by AND (all of them must hold). */
public class QueryBuilder<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final List<QueryCondition> conditions = new ArrayList<>();

    /** Row test used by the store. */
    public interface Matcher {
        boolean matches(long id, Map<Integer, Object> row);
    }

    public QueryBuilder(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public QueryBuilder<T> equal(Property property, String value) {
        conditions.add(new QueryCondition(property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property property, long value) {
        conditions.add(new QueryCondition(property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property property, boolean value) {
        conditions.add(new QueryCondition(property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property property, Date value) {
        conditions.add(new QueryCondition(property, value != null ? value.getTime() : null));
        return this;
    }

    public Query<T> build() {
        return new Query<>(store, info, new ArrayList<>(conditions));
    }
}
