// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox.query;

import io.objectbox.Property;

/** "property equals value" (numbers compare by value, dates by time, strings exactly). */
public class QueryCondition {
    final Property property;
    final Object value;

    public QueryCondition(Property property, Object value) {
        this.property = property;
        this.value = value;
    }

    boolean matches(Object actual) {
        if (value == null || actual == null) return value == actual;
        if (value instanceof Number && actual instanceof Number) {
            return ((Number) value).longValue() == ((Number) actual).longValue();
        }
        if (actual instanceof java.util.Date && value instanceof Number) {
            return ((java.util.Date) actual).getTime() == ((Number) value).longValue();
        }
        if (value instanceof Boolean && actual instanceof Boolean) return value.equals(actual);
        return value.toString().equals(actual.toString());
    }
}
