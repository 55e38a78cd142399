/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The rows a query found, in its order; the rows stay managed. */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<?> clazz;
    private final List<Object> rows;
    private final Function<Object, E> view;

    RealmResults(RealmStore store, Class<?> clazz, List<Object> rows, Function<Object, E> view) {
        this.store = store;
        this.clazz = clazz;
        this.rows = rows;
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return view == null ? (E) rows.get(index) : view.apply(rows.get(index));
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, new ArrayList<>(rows), view);
    }

    public E last() {
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(rows.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        store.delete(new ArrayList<>(rows));
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
