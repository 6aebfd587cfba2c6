// Stand-in for Realm's io.realm.Realm (the on-device object database), kept in memory: each stored object is a
// row of its non-@Ignore fields, per class and keyed by its @PrimaryKey field, shared by every instance in the
// process as one database file would be. A write transaction works on a copy that commitTransaction publishes,
// so readers see all of its writes or none.
package io.realm;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final ThreadLocal<Realm> INSTANCES = new ThreadLocal<>();
    private static volatile Map<Class<?>, Map<JsonElement, JsonObject>> committed = new HashMap<>();

    private Map<Class<?>, Map<JsonElement, JsonObject>> pending;
    private int references;

    public interface Transaction {
        void execute(Realm realm);
    }

    /* nothing to set up: the data lives in memory */
    public static void init(Context context) {
    }

    /* one instance per thread; each call takes a reference and the instance is closed when all are closed */
    public static Realm getDefaultInstance() {
        Realm realm = INSTANCES.get();
        if (realm == null || realm.isClosed()) {
            realm = new Realm();
            INSTANCES.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        references--;
    }

    public boolean isClosed() {
        return references == 0;
    }

    /* waits while another thread writes */
    public void beginTransaction() {
        // A nested call on the same thread re-enters the lock and restarts from committed data;
        // Realm throws IllegalStateException instead.
        WRITE_LOCK.lock();
        pending = new HashMap<>();
        for (Map.Entry<Class<?>, Map<JsonElement, JsonObject>> table : committed.entrySet())
            pending.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
    }

    public void commitTransaction() {
        committed = pending;
        pending = null;
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // If this throws, the lock stays held; Realm cancels the transaction and rethrows.
        transaction.execute(this);
        commitTransaction();
    }

    public void deleteAll() {
        pending.clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /* replaces the row with the object's primary key, or adds it */
    public void copyToRealmOrUpdate(RealmObject object) {
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        table(object.getClass()).put(row.get(primaryKey(object.getClass())), row);
    }

    /* json is an array of objects; fields an object leaves out keep the values stored under its primary key */
    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        Map<JsonElement, JsonObject> table = table(clazz);
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject row = GSON.toJsonTree(GSON.fromJson(element, clazz)).getAsJsonObject();
            JsonElement key = row.get(primaryKey(clazz));
            if (table.containsKey(key))
                for (Map.Entry<String, JsonElement> field : table.get(key).entrySet())
                    if (!row.has(field.getKey()))
                        row.add(field.getKey(), field.getValue());
            table.put(key, row);
        }
    }

    Collection<JsonObject> rows(Class<?> clazz) {
        return (pending != null ? pending : committed).getOrDefault(clazz, Collections.emptyMap()).values();
    }

    private Map<JsonElement, JsonObject> table(Class<?> clazz) {
        // Outside a transaction pending is null, so writes throw NullPointerException; Realm
        // throws IllegalStateException.
        return pending.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static String primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields())
            if (field.isAnnotationPresent(PrimaryKey.class))
                return field.getName();
        return null;
    }

    /* a row's field as text, null when it has no value */
    static String text(JsonObject row, String fieldName) {
        JsonElement value = row.get(fieldName);
        return value == null ? null : value.getAsString();
    }
}
