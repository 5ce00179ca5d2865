// Stand-in for Realm's RealmResults: a snapshot list of the matching stored objects.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> items;
    private final List<E> table;

    RealmResults(Class<E> clazz, List<E> items, List<E> table) {
        this.clazz = clazz;
        this.items = items;
        this.table = table;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, items, table);
    }

    /** Removes these objects from their stored table (inside a transaction, as Realm requires). */
    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        table.removeIf(o -> items.stream().anyMatch(i -> i == o));
        items.clear();
        return any;
    }
}
