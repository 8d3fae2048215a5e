// Stand-in for the host program: com.ur.util.Predicate, plain.
package com.ur.util;

public interface Predicate<T> {

	boolean test(T t);
}
