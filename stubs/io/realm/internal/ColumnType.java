/*
 * Stand-in for Realm 0.8x's io.realm.internal.ColumnType (served by no registry): the storage types of
 * a table's columns, each holding one Java type in the stand-in's rows.
 */
package io.realm.internal;

import java.util.Date;

public enum ColumnType {
    INTEGER(0L),
    BOOLEAN(false),
    FLOAT(0f),
    DOUBLE(0d),
    STRING(null),
    BINARY(null),
    DATE(null);

    private final Object defaultValue;

    ColumnType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value a new row holds in a column of this type. */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * The storage type of a Java field or argument type: whole numbers are INTEGER (kept as Long), and
     * null for a type Realm can't store.
     */
    public static ColumnType of(Class<?> type) {
        if (type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class) {
            return INTEGER;
        } else if (type == boolean.class || type == Boolean.class) {
            return BOOLEAN;
        } else if (type == float.class || type == Float.class) {
            return FLOAT;
        } else if (type == double.class || type == Double.class) {
            return DOUBLE;
        } else if (type == String.class) {
            return STRING;
        } else if (type == byte[].class) {
            return BINARY;
        } else if (type == Date.class) {
            return DATE;
        }
        return null;
    }
}
