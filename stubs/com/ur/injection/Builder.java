// Stand-in for the host program: com.ur.injection.Builder, plain: a Guice injector.
package com.ur.injection;

import com.google.inject.Injector;

public class Builder {

	private final Injector injector;

	Builder(Injector injector) {
		this.injector = injector;
	}

	public <T> T get(Class<T> type) {
		return injector.getInstance(type);
	}

	Injector getInjector() {
		return injector;
	}
}
