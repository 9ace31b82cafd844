/*
 * A HashMap holding a list of values per key. putSingle replaces the whole list, add appends and
 * creates the list if needed, and getFirst returns null for a missing or empty list.
 */
package org.keycloak.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultivaluedHashMap<K, V> extends HashMap<K, List<V>> {

    public void putSingle(K key, V value) {
        List<V> list = new ArrayList<>();
        list.add(value);
        put(key, list);
    }

    public void add(K key, V value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public V getFirst(K key) {
        List<V> list = get(key);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
