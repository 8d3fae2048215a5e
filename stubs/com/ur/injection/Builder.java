// Stand-in for the host program: com.ur.injection.Builder, plain: a Guice injector.
package com.ur.injection;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

import java.util.Set;

public class Builder {

	private final Injector injector;

	Builder(Injector injector) {
		this.injector = injector;
	}

	public <T> T get(Class<T> type) {
		return injector.getInstance(type);
	}

	/**
	 * The implementations bound to an extension point.
	 */
	@SuppressWarnings("unchecked")
	public <T> Set<T> getExtensions(Class<T> extensionPoint) {
		return (Set<T>) injector.getInstance(Key.get(Types.setOf(extensionPoint)));
	}

	Injector getInjector() {
		return injector;
	}
}
