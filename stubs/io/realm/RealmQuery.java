// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM: a query over a
// table of the in-memory store (or over a RealmList), with fields named by their Java field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final Realm realm;
    private final Supplier<List<?>> source;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Realm realm, Supplier<List<?>> source) {
        this.realm = realm;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, v -> v instanceof Number && value != null && compare(v, value) == 0 || v == null && value == null);
    }

    public RealmQuery<E> in(String field, String[] values) {
        return filter(field, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return filter(field, v -> v instanceof String && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return filter(field, v -> v instanceof Number && compare(v, value) < 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return filter(field, v -> v instanceof Number && compare(v, value) > 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Comparator<Object> byField = Comparator.comparing(row -> (Comparable) value(row, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /**
     * A limit of 0 gives an empty list here, and a negative limit leaves the rows uncut. Realm
     * throws IllegalArgumentException for any limit below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    /** The largest value of the field among the matching rows, or null when there are none. */
    public Number max(String field) {
        Number max = null;
        for (E row : run()) {
            Object v = value(row, field);
            if (v instanceof Number && (max == null || compare(v, max) > 0))
                max = (Number) v;
        }
        return max;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : Realm.fresh(rows.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, true);
    }

    /** Like findAll, but isLoaded() stays false until the first listener call, which follows addChangeListener. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, false);
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<Object> rows;
        synchronized (Realm.LOCK) {
            rows = new ArrayList<>(source.get());
        }
        for (Predicate<Object> filter : filters)
            rows.removeIf(filter.negate());
        if (order != null)
            rows.sort(order);
        if (limit >= 0 && rows.size() > limit)
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        return (List<E>) rows;
    }

    private RealmQuery<E> filter(String field, Predicate<Object> test) {
        filters.add(row -> test.test(value(row, field)));
        return this;
    }

    private static int compare(Object a, Object b) {
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    /**
     * Field names are checked only against rows that exist, so a wrong name on an empty table or
     * list goes unnoticed. Realm rejects an unknown field as soon as the condition or sort is
     * added.
     */
    private static Object value(Object row, String name) {
        for (Field field : Realm.fields(row.getClass()))
            if (field.getName().equals(name))
                return Realm.get(field, row);
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + row.getClass().getSimpleName());
    }
}
