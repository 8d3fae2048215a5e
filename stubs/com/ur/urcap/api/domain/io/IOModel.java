// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.IOModel: only the members this project uses.
package com.ur.urcap.api.domain.io;

import com.ur.urcap.api.domain.util.Filter;

import java.util.Collection;
import java.util.List;

public interface IOModel {

	List<IO> getIOs();

	<T extends IO> Collection<T> getIOs(Class<T> clazz);

	List<IO> getIOs(Filter<IO> filter);
}
