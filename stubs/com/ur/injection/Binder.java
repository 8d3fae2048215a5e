// Stand-in for the host program: com.ur.injection.Binder, plain: hands each binding on to Guice.
package com.ur.injection;

import com.google.inject.multibindings.Multibinder;

import javax.inject.Provider;

public class Binder {

	private final com.google.inject.Binder binder;

	Binder(com.google.inject.Binder binder) {
		this.binder = binder;
	}

	public <T> void bindInstance(Class<T> type, T instance) {
		binder.bind(type).toInstance(instance);
	}

	public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
		binder.bind(type).to(implementation);
	}

	public <T> void bindProvider(Class<T> type, Class<? extends Provider<? extends T>> provider) {
		binder.bind(type).toProvider(provider);
	}

	public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
		Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation);
	}
}
