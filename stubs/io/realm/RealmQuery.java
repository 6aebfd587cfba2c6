// Stand-in for Realm's io.realm.RealmQuery: conditions on the fields of one class's rows in the in-memory Realm.
package io.realm;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<JsonObject> condition = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        condition = condition.and(row -> Objects.equals(Realm.text(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // casing is ignored, so matching is always case-insensitive; Realm does that only for
        // Case.INSENSITIVE.
        condition = condition.and(row -> {
            String text = Realm.text(row, fieldName);
            return text != null && text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
        return this;
    }

    /* matching rows in the order they were first stored */
    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, realm.rows(clazz).stream().filter(condition).collect(Collectors.toList()));
    }
}
