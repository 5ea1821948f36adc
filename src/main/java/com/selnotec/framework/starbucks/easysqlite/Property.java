/*
 * Ties one reflected field to its column and moves its value between an entity and Android's
 * ContentValues or Cursor. TableInfo builds one per column. The constructor makes the field
 * accessible, so private fields work too. Writing stores Integer, Long, Float and Double values as
 * numbers and every other value as text. Reading picks the cursor getter from the field's declared
 * type and falls back to parsing text.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

/** One stored field of a table class: its column, type and constraints, and reading / writing its value. */
public class Property {

    private final Field field;
    private final String column;
    private final Class dataType;
    public final boolean unique;
    public final boolean notNull;

    Property(Field field, String column, boolean unique, boolean notNull) {
        this.field = field;
        this.column = column;
        this.dataType = field.getType();
        this.unique = unique;
        this.notNull = notNull;
        // Without this, get and set on a private field would throw IllegalAccessException.
        field.setAccessible(true);
    }

    public Field getField() {
        return field;
    }

    public String getColumn() {
        return column;
    }

    public Class getDataType() {
        return dataType;
    }

    /** The field's value, or null when it holds its type's default (null, or 0 for a number). */
    public Object getNoDefaultValue(Object entity) {
        Object value;
        try {
            value = field.get(entity);
        } catch (IllegalAccessException e) {
            return null;
        }
        // Only a primitive zero counts as a default. A primitive long 0 gives null, but a boxed
        // Long 0 comes back as 0. Zero written as -0.0 matches as well.
        if (value instanceof Number && ((Number) value).doubleValue() == 0 && dataType.isPrimitive()) {
            return null;
        }
        return value;
    }

    /** Puts the entity's value of this field into the values under the column. */
    public void addTarget2ContentValues(ContentValues values, Object entity) throws IllegalAccessException {
        Object value = field.get(entity);
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Boolean) {
            // A Boolean is stored as "true" or "false", which the text reader below turns back
            // into the same value.
            values.put(column, value.toString());
        } else {
            // Strings and any other types, such as char or short, are stored in their toString
            // form.
            values.put(column, value.toString());
        }
    }

    /** Sets the field from the cursor's column {@code index} of the current row. */
    public void setValue2Target(Object entity, Cursor cursor, int index) throws IllegalAccessException {
        // For an SQL NULL, a primitive field keeps whatever value the entity already had, such as
        // 0, and a boxed field is set to null.
        if (cursor.isNull(index)) {
            if (!dataType.isPrimitive()) {
                field.set(entity, null);
            }
            return;
        }
        if (dataType == Integer.TYPE || dataType == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (dataType == Long.TYPE || dataType == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (dataType == Float.TYPE || dataType == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (dataType == Double.TYPE || dataType == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else {
            // Booleans and every non-numeric type are read as text and go through the text parser.
            setValue2Target(entity, cursor.getString(index));
        }
    }

    /** Sets the field from its text form (numbers parsed; booleans "true" or "1"). */
    public void setValue2Target(Object entity, String value) throws IllegalAccessException {
        if (value == null) {
            if (!dataType.isPrimitive()) {
                field.set(entity, null);
            }
            return;
        }
        if (dataType == Integer.TYPE || dataType == Integer.class) {
            // Text that is not a number makes parseInt throw NumberFormatException, and nothing
            // here catches it.
            field.set(entity, Integer.parseInt(value));
        } else if (dataType == Long.TYPE || dataType == Long.class) {
            field.set(entity, Long.parseLong(value));
        } else if (dataType == Float.TYPE || dataType == Float.class) {
            field.set(entity, Float.parseFloat(value));
        } else if (dataType == Double.TYPE || dataType == Double.class) {
            field.set(entity, Double.parseDouble(value));
        } else if (dataType == Boolean.TYPE || dataType == Boolean.class) {
            // "TRUE" and "1" give true; "0", "yes" or "" give false.
            field.set(entity, "true".equalsIgnoreCase(value) || "1".equals(value));
        } else {
            field.set(entity, value);
        }
    }

    @Override
    public String toString() {
        // For example "msg:String".
        return column + ":" + dataType.getSimpleName();
    }
}
