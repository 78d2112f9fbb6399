/*
 * Stand-in for Realm 0.8x's io.realm.RealmQuery (served by no registry): conditions on a model class's
 * fields, AND-ed unless or() joins two (AND binds tighter), grouped by beginGroup/endGroup.
 */
package io.realm;

import io.realm.internal.ColumnType;
import io.realm.internal.Row;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Row> scope;
    /** The open groups, innermost first: each a list of OR-ed branches of AND-ed conditions. */
    private final Deque<List<List<Predicate<Row>>>> groups = new ArrayDeque<>();

    /** scope: the rows to query, or null for the whole table. */
    RealmQuery(Realm realm, Class<E> clazz, List<Row> scope) {
        this.realm = realm;
        this.clazz = clazz;
        this.scope = scope;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return add(fieldName, ColumnType.INTEGER, value, c -> c == 0, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, long value) {
        return add(fieldName, ColumnType.INTEGER, value, c -> c != 0, true);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greaterThan(fieldName, (long) value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, ColumnType.INTEGER, value, c -> c > 0, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return add(fieldName, ColumnType.FLOAT, value, c -> c > 0, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return add(fieldName, ColumnType.DOUBLE, value, c -> c > 0, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, ColumnType.DATE, value, c -> c > 0, false);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return lessThan(fieldName, (long) value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, ColumnType.INTEGER, value, c -> c < 0, false);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return add(fieldName, ColumnType.FLOAT, value, c -> c < 0, false);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return add(fieldName, ColumnType.DOUBLE, value, c -> c < 0, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, ColumnType.DATE, value, c -> c < 0, false);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Row>>> group = new ArrayList<>();
        group.add(new ArrayList<Predicate<Row>>());
        groups.push(group);
        return this;
    }

    /** The group becomes one condition of the group around it; an empty group matches every row. */
    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() with no group begun");
        }
        add(matcher(groups.pop()));
        return this;
    }

    /** Joins the conditions before it (back to the last or() of this group) with those after it. */
    public RealmQuery<E> or() {
        List<List<Predicate<Row>>> branches = groups.peek();
        if (branches.get(branches.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("or() with no condition before it");
        }
        branches.add(new ArrayList<Predicate<Row>>());
        return this;
    }

    /** null when nothing matches. */
    public E findFirst() {
        List<Row> rows = find(null);
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, find(null));
    }

    /** Rows with equal values keep their table order. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName, boolean ascending) {
        final long column = realm.columnIndex(clazz, fieldName, null);
        Comparator<Row> order = Comparator.comparing(row -> (Comparable<Object>) row.get(column),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return new RealmResults<>(realm, clazz, find(ascending ? order : order.reversed()));
    }

    private List<Row> find(Comparator<Row> order) {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("a group begun is not ended");
        }
        return realm.findRows(clazz, scope, matcher(groups.peek()), order);
    }

    /**
     * A condition comparing the field's stored value with value (of the column's type): test gets
     * the sign of stored.compareTo(value); a stored null matches only when matchesNull.
     */
    private RealmQuery<E> add(String fieldName, ColumnType type, final Comparable<?> value, final IntPredicate test, final boolean matchesNull) {
        final long column = realm.columnIndex(clazz, fieldName, type);
        return add(row -> {
            @SuppressWarnings("unchecked")
            Comparable<Object> stored = (Comparable<Object>) row.get(column);
            return (stored == null) ? matchesNull : test.test(stored.compareTo(value));
        });
    }

    private RealmQuery<E> add(Predicate<Row> condition) {
        List<List<Predicate<Row>>> branches = groups.peek();
        branches.get(branches.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Row> matcher(final List<List<Predicate<Row>>> branches) {
        if (branches.size() > 1 && branches.get(branches.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("or() with no condition after it");
        }
        return row -> {
            for (List<Predicate<Row>> branch : branches) {
                boolean all = true;
                for (Predicate<Row> condition : branch) {
                    all = all && condition.test(row);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }
}
