/*
 * Maps the Photo entity onto a Realm table named "class_Photo" with five columns: three integer
 * columns and two double columns. initTable creates that table when it is absent. validateTable
 * checks an existing table's column count, names and types, and stores each column's index in
 * static fields and in the columnIndices map. The getters and setters read and write the backing
 * row at those stored indexes, so validateTable must run before any accessor is used. The copy,
 * update and JSON factory methods create or fill a managed Photo in the given Realm through the
 * same setters.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.solidarity.app.db.entity.Photo;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoRealmProxy extends Photo
    implements RealmObjectProxy {

    /**
     * Column indexes shared by every proxy instance. They stay zero until validateTable sets them
     * from the actual table layout.
     */
    private static long INDEX_SIGNALID;
    private static long INDEX_NODEID;
    private static long INDEX_DATE;
    private static long INDEX_LATITUDE;
    private static long INDEX_LONGITUE;
    /**
     * Field names in declaration order. validateTable walks this list to build columnIndices, and
     * the unmodifiable wrapper keeps callers of getFieldNames from changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("signalId");
        fieldNames.add("nodeId");
        fieldNames.add("date");
        fieldNames.add("latitude");
        fieldNames.add("longitue");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until validateTable runs. After that it maps each of the five field names to its column
     * index.
     */
    private static Map<String, Long> columnIndices;

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_Photo";
    }

    /**
     * Creates an empty Photo first, then reads one JSON object name by name. A known name with a
     * non-null value is stored through its setter. Unknown names and null values are skipped,
     * which leaves that column as the new row holds it. For example,
     * {"signalId":7,"extra":1,"latitude":null} sets only signalId to 7.
     */
    public static Photo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        Photo obj = null;
        obj = realm.createObject(Photo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("signalId") && reader.peek() != JsonToken.NULL) {
                obj.setSignalId((long) reader.nextLong());
            } else if (name.equals("nodeId") && reader.peek() != JsonToken.NULL) {
                obj.setNodeId((long) reader.nextLong());
            } else if (name.equals("date") && reader.peek() != JsonToken.NULL) {
                obj.setDate((long) reader.nextLong());
            } else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude((double) reader.nextDouble());
            } else if (name.equals("longitue") && reader.peek() != JsonToken.NULL) {
                obj.setLongitue((double) reader.nextDouble());
            } else {
                // skipValue consumes the whole value, including any nested array or object, so the
                // next loop pass starts on a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Adds the five columns in FIELD_NAMES order only when the table does not exist yet. An
     * existing table is returned unchanged, and validateTable checks its shape separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Photo")) {
            Table table = transaction.getTable("class_Photo");
            table.addColumn(ColumnType.INTEGER, "signalId");
            table.addColumn(ColumnType.INTEGER, "nodeId");
            table.addColumn(ColumnType.INTEGER, "date");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.addColumn(ColumnType.DOUBLE, "longitue");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Photo");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch: a missing table, a column count
     * other than 5, a field name not found, or a column of the wrong type. If it returns normally,
     * the static indexes and columnIndices match this table's layout.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Photo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Photo");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Column indexes 0 to 4 can be read here because the count was just checked to be exactly
        // 5.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for a name that is not in the table. Because of this check,
            // every name is known to be present before the index fields and type checks below run.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Photo");
            }
            columnIndices.put(fieldName, index);
        }
        // Stores the indexes a second time, in the static fields the accessors use. None of them
        // can be -1, since every name passed the loop above.
        INDEX_SIGNALID = table.getColumnIndex("signalId");
        INDEX_NODEID = table.getColumnIndex("nodeId");
        INDEX_DATE = table.getColumnIndex("date");
        INDEX_LATITUDE = table.getColumnIndex("latitude");
        INDEX_LONGITUE = table.getColumnIndex("longitue");

        // Each field is checked in turn for presence and then for its expected column type:
        // INTEGER for the long fields and DOUBLE for the double fields.
        if (!columnTypes.containsKey("signalId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'signalId'");
        }
        if (columnTypes.get("signalId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'signalId'");
        }
        if (!columnTypes.containsKey("nodeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nodeId'");
        }
        if (columnTypes.get("nodeId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'nodeId'");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date'");
        }
        if (columnTypes.get("date") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date'");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'latitude'");
        }
        if (columnTypes.get("latitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'latitude'");
        }
        if (!columnTypes.containsKey("longitue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longitue'");
        }
        if (columnTypes.get("longitue") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'longitue'");
        }
    }

    /**
     * Returns null if validateTable has not run yet.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    @Override
    @SuppressWarnings("cast")
    public long getSignalId() {
        // Every accessor calls realm.checkIfValid before it touches the row, then uses the index
        // cached by validateTable.
        realm.checkIfValid();
        return (long) row.getLong(INDEX_SIGNALID);
    }

    @Override
    public void setSignalId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_SIGNALID, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getNodeId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_NODEID);
    }

    @Override
    public void setNodeId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_NODEID, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getDate() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_DATE);
    }

    @Override
    public void setDate(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_DATE, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getLatitude() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_LATITUDE);
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LATITUDE, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getLongitue() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_LONGITUE);
    }

    @Override
    public void setLongitue(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LONGITUE, (double) value);
    }

    /**
     * Returns the same object when it already belongs to a Realm at the same path as the target
     * Realm. Otherwise it makes a new managed copy. A Photo whose realm is null always goes to
     * copy.
     */
    public static Photo copyOrUpdate(Realm realm, Photo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static Photo copy(Realm realm, Photo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Each call adds a new row, so copying the same source twice gives two rows.
        Photo realmObject = realm.createObject(Photo.class);
        // The cache entry maps the source object to its new managed counterpart and is added
        // before the fields are filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSignalId(newObject.getSignalId());
        realmObject.setNodeId(newObject.getNodeId());
        realmObject.setDate(newObject.getDate());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitue(newObject.getLongitue());
        return realmObject;
    }

    /**
     * Overwrites all five fields of an already managed object with the values read from newObject,
     * then returns that same managed object.
     */
    static Photo update(Realm realm, Photo realmObject, Photo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSignalId(newObject.getSignalId());
        realmObject.setNodeId(newObject.getNodeId());
        realmObject.setDate(newObject.getDate());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitue(newObject.getLongitue());
        return realmObject;
    }

    /**
     * Always creates a new row. A key that is absent or holds JSON null leaves its column
     * untouched, and every other key is stored through its setter. getLong and getDouble throw
     * JSONException when a value cannot be read as that number type.
     */
    public static Photo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Photo obj = realm.createObject(Photo.class);
        if (json.isNull("signalId")) {
            ;
        } else {
            obj.setSignalId((long) json.getLong("signalId"));
        }
        if (json.isNull("nodeId")) {
            ;
        } else {
            obj.setNodeId((long) json.getLong("nodeId"));
        }
        if (json.isNull("date")) {
            ;
        } else {
            obj.setDate((long) json.getLong("date"));
        }
        if (json.isNull("latitude")) {
            ;
        } else {
            obj.setLatitude((double) json.getDouble("latitude"));
        }
        if (json.isNull("longitue")) {
            ;
        } else {
            obj.setLongitue((double) json.getDouble("longitue"));
        }
        return obj;
    }

    @Override
    public String toString() {
        // Returns a fixed placeholder without reading the row when the object is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds text of the form Photo =
        // [{signalId:7},{nodeId:3},{date:0},{latitude:1.5},{longitue:2.0}].
        StringBuilder stringBuilder = new StringBuilder("Photo = [");
        stringBuilder.append("{signalId:");
        stringBuilder.append(getSignalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodeId:");
        stringBuilder.append(getNodeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(getLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitue:");
        stringBuilder.append(getLongitue());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares, namely realm path, table name
        // and row index, so equal proxies get equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves. For row index
        // 5 the high half is 0, so this term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a proxy is never equal to an object of another class,
        // including a plain Photo.
        if (o == null || getClass() != o.getClass()) return false;

        PhotoRealmProxy aPhoto = (PhotoRealmProxy)o;

        // Equality depends on location, not content. Two proxies on the same row of the same table
        // and Realm path are equal, while two rows with identical field values are not.
        String path = realm.getPath();
        String otherPath = aPhoto.realm.getPath();
        // A null path matches only another null path. The same rule applies to the table names
        // below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = aPhoto.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPhoto.row.getIndex()) return false;

        return true;
    }

}
