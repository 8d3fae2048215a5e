// Stand-in for the host program: com.ur.util.CollectionUtils, plain.
package com.ur.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

	public static <T> List<T> filter(Collection<? extends T> collection, Predicate<? super T> predicate) {
		List<T> result = new ArrayList<T>();
		for (T each : collection) {
			if (predicate.test(each)) {
				result.add(each);
			}
		}
		return result;
	}
}
