// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox.internal;

/** Reads an entity's id. */
public interface IdGetter<T> {
    long getId(T object);
}
