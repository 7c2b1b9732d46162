// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the model and the entity types, and where to keep the data; {@link #build()} opens the store. */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    String name = DEFAULT_NAME;
    File baseDirectory;
    File directory;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    /** Data goes to the app's files folder, "objectbox/" + name. */
    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof Context)) throw new IllegalArgumentException("Given object is no Android context");
        baseDirectory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    /** Without a directory the store lives in memory only. */
    public BoxStore build() {
        File dir = directory;
        if (dir == null && baseDirectory != null) dir = new File(baseDirectory, name);
        return new BoxStore(this, dir);
    }
}
