/*
 * Stand-in for Realm 0.8x's io.realm.internal.ColumnType (served by no registry): the storage types of
 * a table's columns, each holding one Java type in the stand-in's rows.
 */
package io.realm.internal;

/**
 * Realm's enum also has BOOLEAN, LINK, LINK_LIST and more; this stub keeps only these six.
 */
public enum ColumnType {
    INTEGER(0L),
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
     * The storage type of a model class's field type: long and byte are INTEGER (kept as Long), and
     * null for a type that no column here keeps.
     */
    public static ColumnType of(Class<?> type) {
        if (type == long.class || type == byte.class) {
            return INTEGER;
        } else if (type == double.class) {
            return DOUBLE;
        } else if (type == String.class) {
            return STRING;
        } else if (type == byte[].class) {
            return BINARY;
        }
        return null;
    }
}
