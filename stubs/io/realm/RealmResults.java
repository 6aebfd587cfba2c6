// Stand-in for Realm's io.realm.RealmResults: the rows a query found; get gives each as a new object of its class,
// with @Ignore fields at their defaults.
package io.realm;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<JsonObject> rows;

    RealmResults(Class<E> clazz, List<JsonObject> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    /* a new result sorted by the field, ignoring letter case, empty values first; this one keeps its order */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // sortOrder is ignored; Realm also takes Sort.DESCENDING, which reverses the order.
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing(row -> Realm.text(row, fieldName), Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
        return new RealmResults<>(clazz, sorted);
    }

    @Override
    public E get(int index) {
        return Realm.GSON.fromJson(rows.get(index), clazz);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
