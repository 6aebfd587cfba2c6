// Stand-in for Realm's io.realm.Sort: the order RealmResults.sort puts results in.
package io.realm;

public enum Sort {
    /**
     * Realm also defines DESCENDING.
     */
    ASCENDING
}
