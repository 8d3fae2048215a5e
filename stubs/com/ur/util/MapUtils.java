// Stand-in for the host program: com.ur.util.MapUtils, plain.
package com.ur.util;

import java.util.Iterator;
import java.util.Map;

public class MapUtils {

	public interface MapPredicate<K, V> {
		boolean test(K key, V value);
	}

	/**
	 * Removes the entries the predicate matches from the given map and returns that map.
	 */
	public static <K, V> Map<K, V> removeMatching(Map<K, V> map, MapPredicate<K, V> predicate) {
		Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<K, V> each = it.next();
			if (predicate.test(each.getKey(), each.getValue())) {
				it.remove();
			}
		}
		return map;
	}
}
