// Stand-in for the plug-in API type com.ur.urcap.api.domain.util.Filter: only the members this project uses.
package com.ur.urcap.api.domain.util;

public interface Filter<T> {

	boolean accept(T item);
}
