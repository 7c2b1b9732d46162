// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Builds the model description that generated MyObjectBox hands to BoxStoreBuilder: entity and
 * property names with their ids and uids. BoxStore checks the registered entities against it.
 * Encoded here as UTF-8 text lines ("E name id uid" / "P entity name type id uid flags").
 */
public class ModelBuilder {
    private final StringBuilder out = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        out.append("LE ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        out.append("LI ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        out.append("LR ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private int id;
        private long uid;
        private final StringBuilder props = new StringBuilder();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name, type);
        }

        public ModelBuilder entityDone() {
            out.append("E ").append(name).append(' ').append(id).append(' ').append(uid).append('\n');
            out.append(props);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;
        private final int type;
        private int id;
        private long uid;
        private int flags;
        private boolean written;

        PropertyBuilder(EntityBuilder entity, String name, int type) {
            this.entity = entity;
            this.name = name;
            this.type = type;
            write();
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            write();
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            write();
            return this;
        }

        /** Keeps exactly one line per property, rewritten as its builder calls come in. */
        private void write() {
            String line = "P " + entity.name + ' ' + name + ' ' + type + ' ' + id + ' ' + uid + ' ' + flags + '\n';
            String prefix = "P " + entity.name + ' ' + name + ' ';
            if (written) {
                int at = entity.props.lastIndexOf(prefix);
                int end = entity.props.indexOf("\n", at) + 1;
                entity.props.replace(at, end, line);
            } else {
                entity.props.append(line);
                written = true;
            }
        }
    }
}
