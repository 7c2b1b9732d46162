// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: one table per registered entity type, rows keyed by id. Rows are kept in memory
 * and, when the builder gave a directory, saved to one file per entity there after every change
 * and loaded when the store opens. The registered entities are checked against the model.
 */
public class BoxStore implements java.io.Closeable {
    /**
     * Keeps each registered entity's rows in memory, keyed by id, and checks at open that each
     * entity's id and property ids match the model bytes. Box, Cursor and Query reach the rows
     * through the package-level and internal methods, which all lock the store. When the builder
     * gives a directory, each change rewrites that entity's whole table as a Java-serialized
     * ".rows" file, and opening the store loads it again. ObjectBox instead keeps its data in a
     * native database file inside that directory.
     */
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Integer, Table> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final File directory;
    private boolean closed;

    /** Rows of one entity type: id -> (property id -> value). */
    static final class Table implements java.io.Serializable {
        long lastId;
        final TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
    }

    BoxStore(BoxStoreBuilder builder, File directory) {
        this.directory = directory;
        Map<String, Map<String, Integer>> model = parseModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            checkAgainstModel(model, info);
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityId(), load(info));
        }
    }

    private static Map<String, Map<String, Integer>> parseModel(byte[] bytes) {
        Map<String, Map<String, Integer>> entities = new HashMap<>();
        // Only "E" and "P" lines are read; other lines and lines with too few fields are skipped.
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.split(" ");
            if (f[0].equals("E") && f.length >= 3) {
                entities.computeIfAbsent(f[1], k -> new HashMap<>()).put("", Integer.parseInt(f[2]));
            } else if (f[0].equals("P") && f.length >= 5) {
                entities.computeIfAbsent(f[1], k -> new HashMap<>()).put(f[2], Integer.parseInt(f[4]));
            }
        }
        return entities;
    }

    private static void checkAgainstModel(Map<String, Map<String, Integer>> model, EntityInfo<?> info) {
        Map<String, Integer> entity = model.get(info.getDbName());
        if (entity == null || !Integer.valueOf(info.getEntityId()).equals(entity.get(""))) {
            throw new IllegalStateException("Entity " + info.getDbName() + " (ID " + info.getEntityId() + ") is not in the model");
        }
        for (Property p : info.getAllProperties()) {
            if (!Integer.valueOf(p.id).equals(entity.get(p.dbName))) {
                throw new IllegalStateException(p + " of " + info.getDbName() + " does not match the model");
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    // ---- used by Box and Cursor ----

    Transaction beginTx() {
        checkOpen();
        return new Transaction(this, false);
    }

    /** Called from Cursor.collect313311 (inside put, while Box holds the store's lock). */
    synchronized long writeRow(EntityInfo<?> info, long id, Map<Integer, Object> values) {
        Table table = tables.get(info.getEntityId());
        // An explicit id moves the counter forward, so new ids never reuse one. For example, after
        // a put with id 10 the next new object gets 11.
        if (id == 0) id = ++table.lastId;
        else if (id > table.lastId) table.lastId = id;
        table.rows.put(id, new HashMap<>(values));
        save(info, table);
        return id;
    }

    synchronized <T> T read(EntityInfo<T> info, long id) {
        HashMap<Integer, Object> row = tables.get(info.getEntityId()).rows.get(id);
        return row == null ? null : toEntity(info, id, row);
    }

    synchronized <T> List<T> readAll(EntityInfo<T> info) {
        List<T> list = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> e : tables.get(info.getEntityId()).rows.entrySet()) {
            list.add(toEntity(info, e.getKey(), e.getValue()));
        }
        return list;
    }

    synchronized long count(EntityInfo<?> info) {
        return tables.get(info.getEntityId()).rows.size();
    }

    synchronized boolean delete(EntityInfo<?> info, long id) {
        Table table = tables.get(info.getEntityId());
        boolean removed = table.rows.remove(id) != null;
        if (removed) save(info, table);
        return removed;
    }

    synchronized void deleteAll(EntityInfo<?> info) {
        Table table = tables.get(info.getEntityId());
        table.rows.clear();
        save(info, table);
    }

    /** Builds an entity with its no-argument constructor and sets its fields from the row. */
    private static <T> T toEntity(EntityInfo<T> info, long id, Map<Integer, Object> row) {
        try {
            Constructor<T> ctor = info.getEntityClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            for (Property p : info.getAllProperties()) {
                Object value = p.isId ? Long.valueOf(id) : row.get(p.id);
                Field field = findField(info.getEntityClass(), p.name);
                if (field == null) continue;
                field.setAccessible(true);
                Object converted = convert(value, field.getType());
                if (converted != null || !field.getType().isPrimitive()) field.set(entity, converted);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName() + " from its row", e);
        }
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == short.class || type == Short.class) return ((Number) value).shortValue();
        if (type == byte.class || type == Byte.class) return ((Number) value).byteValue();
        if (type == boolean.class || type == Boolean.class) return ((Number) value).longValue() != 0;
        if (type == float.class || type == Float.class) return ((Number) value).floatValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == Date.class) return new Date(((Number) value).longValue());
        return value;
    }

    /** The value a query compares: what was stored, as the entity's field type would read it. */
    @io.objectbox.annotation.apihint.Internal
    public static Object valueOf(Map<Integer, Object> row, long id, Property p) {
        if (p.isId) return id;
        Object value = row.get(p.id);
        if (value != null && (p.type == boolean.class || p.type == Boolean.class)) return ((Number) value).longValue() != 0;
        return value;
    }

    /** Objects whose rows pass the matcher, in id order (used by Query). */
    @io.objectbox.annotation.apihint.Internal
    public synchronized <T> List<T> internalQuery(EntityInfo<T> info, io.objectbox.query.QueryBuilder.Matcher matcher) {
        checkOpen();
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> e : tables.get(info.getEntityId()).rows.entrySet()) {
            if (matcher.matches(e.getKey(), e.getValue())) result.add(toEntity(info, e.getKey(), e.getValue()));
        }
        return result;
    }

    // ---- files ----

    private File fileFor(EntityInfo<?> info) {
        return new File(directory, info.getDbName() + ".rows");
    }

    private Table load(EntityInfo<?> info) {
        if (directory == null) return new Table();
        File file = fileFor(info);
        if (!file.isFile()) return new Table();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Table) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void save(EntityInfo<?> info, Table table) {
        if (directory == null) return;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create " + directory);
        }
        File file = fileFor(info);
        // The table is written to a ".tmp" file first and then renamed over the old one. A failed
        // write therefore leaves the previous ".rows" file in place.
        File tmp = new File(directory, file.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(table);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("Cannot replace " + file);
    }
}
