// Stand-in for Realm's io.realm.Case: how RealmQuery.contains compares letters.
package io.realm;

public enum Case {
    /**
     * Realm also defines SENSITIVE.
     */
    INSENSITIVE
}
