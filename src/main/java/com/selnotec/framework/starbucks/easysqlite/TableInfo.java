/*
 * Works out a class's table mapping by reflection and caches the result per class, null results
 * included, so each class is read only once. The cache is a plain HashMap guarded by its own lock.
 * The error set is checked before the cache, so a class added to it gets null even if a mapping
 * was cached earlier. Only the class's own declared fields are looked at; inherited fields are
 * left out. Key and column naming follow the class comment.
 */
package com.selnotec.framework.starbucks.easysqlite;

import com.selnotec.framework.starbucks.easysqlite.annotation.Column;
import com.selnotec.framework.starbucks.easysqlite.annotation.Id;
import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * How a class is stored: table name ({@link Table}, else the simple name), primary key ({@link Id},
 * else the field "_id") and the other columns (every non-static, non-transient field, named by
 * {@link Column} or as the field). Read once per class; a class without a key, or one whose table
 * failed to be created, has none (null).
 */
public class TableInfo {

    /** Classes whose table hooks failed; they are not stored. */
    public static final Set<Class> sErrorTableInfo = Collections.synchronizedSet(new HashSet<Class>());

    /**
     * Guarded by synchronized (sCache). A null value means "cannot be stored".
     */
    private static final Map<Class, TableInfo> sCache = new HashMap<>();

    private final String tableName;
    private final Property pk;
    private final boolean autoIncrement;
    /** The columns besides the key, by column name, in field order. */
    public final Map<String, Property> propertyMap = new LinkedHashMap<>();

    private TableInfo(String tableName, Property pk, boolean autoIncrement) {
        this.tableName = tableName;
        this.pk = pk;
        this.autoIncrement = autoIncrement;
    }

    public static TableInfo getTableinfo(Class cls) {
        // This check takes no lock on the cache; the set is synchronized by itself.
        if (cls == null || sErrorTableInfo.contains(cls)) {
            return null;
        }
        synchronized (sCache) {
            // containsKey is used rather than a null check on get, so a cached null is not read
            // again.
            if (sCache.containsKey(cls)) {
                return sCache.get(cls);
            }
            TableInfo info = read(cls);
            sCache.put(cls, info);
            return info;
        }
    }

    public static TableInfo getTableinfo(Object entity) {
        return entity == null ? null : getTableinfo(entity.getClass());
    }

    public static TableInfo getTableinfo(List list) {
        // Only the first element's class is used. A null first element gives null even if later
        // elements are set.
        return list == null || list.isEmpty() || list.get(0) == null ? null : getTableinfo(list.get(0).getClass());
    }

    private static TableInfo read(Class<?> cls) {
        Table table = cls.getAnnotation(Table.class);
        // An annotation with an empty value counts as absent.
        String name = table != null && !table.value().isEmpty() ? table.value() : cls.getSimpleName();
        Field pkField = null;
        Id id = null;
        // If several fields carry Id, the first one that reflection returns is used;
        // getDeclaredFields promises no order.
        for (Field f : cls.getDeclaredFields()) {
            if (f.getAnnotation(Id.class) != null) {
                pkField = f;
                id = f.getAnnotation(Id.class);
                break;
            }
        }
        if (pkField == null) {
            try {
                pkField = cls.getDeclaredField("_id");
            } catch (NoSuchFieldException e) {
                // Logs a warning that the class has no key. The null returned is cached by the
                // caller.
                ELog.w("TableInfo  : 没有主键，不能存储：" + cls.getName());
                return null;
            }
        }
        String pkColumn = id != null && !id.value().isEmpty() ? id.value() : pkField.getName();
        Class type = pkField.getType();
        // A long _id with no annotation is auto-increment. A String key is never auto-increment,
        // even under @Id with its default true.
        boolean numeric = type == Long.TYPE || type == Long.class || type == Integer.TYPE || type == Integer.class;
        boolean autoIncrement = numeric && (id == null || id.autoIncrement());
        TableInfo info = new TableInfo(name, new Property(pkField, pkColumn, false, false), autoIncrement);
        for (Field f : cls.getDeclaredFields()) {
            int modifiers = f.getModifiers();
            // The key field is already in pk. Static, transient and synthetic fields are not
            // columns.
            if (f.equals(pkField) || Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic()) {
                continue;
            }
            Column column = f.getAnnotation(Column.class);
            String columnName = column != null && !column.value().isEmpty() ? column.value() : f.getName();
            // If two fields map to the same column name, the later field replaces the earlier one
            // but keeps the earlier one's position in the order.
            info.propertyMap.put(columnName, new Property(f, columnName,
                    column != null && column.unique(), column != null && column.notNull()));
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    public Property getPK() {
        return pk;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public Property getPropertyByColumn(String column) {
        if (column == null) {
            return null;
        }
        // The key column is matched first, then the other columns; an unknown name gives null.
        return pk.getColumn().equals(column) ? pk : propertyMap.get(column);
    }

    @Override
    public String toString() {
        return "TableInfo{" + tableName + ", pk=" + pk + ", " + propertyMap.values() + "}";
    }
}
