/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Filters, sorts and limits the rows of one table (or of a list or results). Conditions join
 * with AND unless or() comes between; not() negates the next condition or group; field names may
 * be paths through links and lists ("setting.pinToTopTimeMills"), a list matching when any of its
 * elements does.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<?> clazz;
    private final List<Object> source;
    private final Function<Object, E> view;
    private final Deque<Group> groups = new ArrayDeque<>();
    /** Sorts and limits, applied to the matching rows in the order they were called. */
    private final List<java.util.function.UnaryOperator<List<Object>>> steps = new ArrayList<>();

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean negateNext;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object row) {
            for (List<Predicate<Object>> all : alternatives) {
                boolean match = true;
                for (Predicate<Object> condition : all) {
                    if (!condition.test(row)) {
                        match = false;
                        break;
                    }
                }
                if (match) return true;
            }
            return false;
        }
    }

    RealmQuery(RealmStore store, Class<?> clazz, List<Object> source, Function<Object, E> view) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        this.view = view;
        groups.push(new Group());
    }

    // ---- paths ----

    private void checkField(String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            // With no model class, as for a query made from a RealmList, the path is not checked
            // here, so a bad name only throws from values when the query runs, unlike Realm, which
            // rejects it when the condition is added.
            if (type == null || !RealmStore.isModel(type)) return;
            Field field = RealmStore.meta(type).field(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
            }
            type = field.getType() == RealmList.class ? RealmStore.elementType(field) : field.getType();
        }
    }

    /** The values the path reaches from the row: lists are walked into, a null link gives null. */
    static List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                if (object == null) {
                    next.add(null);
                    continue;
                }
                Field field = RealmStore.meta(object.getClass()).field(name);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + object.getClass().getSimpleName() + "'.");
                }
                Object value = RealmStore.get(object, field);
                if (value instanceof RealmList) next.addAll((RealmList<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    private RealmQuery<E> add(String path, Predicate<Object> valueTest) {
        checkField(path);
        Predicate<Object> condition = row -> {
            for (Object value : values(row, path)) {
                if (valueTest.test(value)) return true;
            }
            return false;
        };
        return add(condition);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        if (group.negateNext) {
            condition = condition.negate();
            group.negateNext = false;
        }
        group.alternatives.get(group.alternatives.size() - 1).add(condition);
        return this;
    }

    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }

    private static boolean same(Object value, Object wanted, Case casing) {
        if (value == null || wanted == null) return value == wanted;
        if (value instanceof String && wanted instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase((String) wanted) : value.equals(wanted);
        }
        if (value instanceof byte[] && wanted instanceof byte[]) return Arrays.equals((byte[]) value, (byte[]) wanted);
        return compare(value, wanted) == 0;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return add(field, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqualTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return add(field, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return add(field, v -> !same(v, value, Case.SENSITIVE));
    }

    private RealmQuery<E> in(String field, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            // Realm: an empty list matches nothing
            return add(row -> false);
        }
        return add(field, v -> {
            for (Object value : values) {
                if (same(v, value, casing)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        return in(field, (Object[]) values, casing);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return add(field, v -> v != null && compare(v, value) <= 0);
    }

    /** Conditions join with AND anyway; Realm's and() only reads better. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        checkField(field);
        Comparator<Object> byField = (a, b) -> {
            Object x = values(a, field).get(0), y = values(b, field).get(0);
            return x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
        };
        Comparator<Object> comparator = order == Sort.DESCENDING ? byField.reversed() : byField;
        steps.add(rows -> {
            rows.sort(comparator);
            return rows;
        });
        return this;
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        // the first field decides first, so the stable sorts run from the last field back
        for (int i = fields.length - 1; i >= 0; i--) sort(fields[i], orders[i]);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        steps.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    // ---- results ----

    private List<Object> run() {
        List<Object> rows = new ArrayList<>();
        Group group = groups.peek();
        for (Object row : source) {
            if (RealmObject.isValid((RealmModel) row) && group.test(row)) rows.add(row);
        }
        for (java.util.function.UnaryOperator<List<Object>> step : steps) rows = step.apply(rows);
        return rows;
    }

    public RealmResults<E> findAll() {
        // The matches are collected once into a fixed list, unlike Realm, whose results are live
        // and follow later commits.
        return new RealmResults<>(store, clazz, run(), view);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = run();
        if (rows.isEmpty()) return null;
        return view == null ? (E) rows.get(0) : view.apply(rows.get(0));
    }

    /** The largest value of a numeric field, null when no row matches. */
    public Number max(String field) {
        checkField(field);
        Number max = null;
        for (Object row : run()) {
            Object value = values(row, field).get(0);
            if (value != null && (max == null || compare(value, max) > 0)) max = (Number) value;
        }
        return max;
    }

    public long count() {
        return run().size();
    }
}
