/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list field of a model. Unmanaged it is a plain list; a managed one copies the unmanaged
 * objects added to it into its store, as Realm does.
 */
public class RealmList<E> extends ArrayList<E> {

    transient RealmStore store;

    public RealmList() {
    }

    private E managed(E element) {
        if (store != null && element instanceof RealmModel) {
            return store.copyIn(element, RealmStore.meta(element.getClass()).primaryKey != null, new java.util.IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, managed(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        for (E element : elements) add(element);
        return !elements.isEmpty();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, null, new ArrayList<Object>(this), null);
    }

    public boolean deleteAllFromRealm() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        store.delete(new ArrayList<>(this));
        clear();
        return true;
    }
}
