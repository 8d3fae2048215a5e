// Stand-in for the host program: com.ur.swing.BundleClassAuthorizerImpl, plain: answers from the classes it was told to deny.
package com.ur.swing;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Singleton;

import org.osgi.framework.BundleContext;

@Singleton
public class BundleClassAuthorizerImpl implements BundleClassAuthorizer {

	private final Set<Class> deniedClasses = new CopyOnWriteArraySet<Class>();

	@Override
	public void denyClassesIn(BundleContext context, Set<Class> classes) {
		deniedClasses.addAll(classes);
	}

	@Override
	public boolean isDenied(Class<?> type) {
		for (Class each : deniedClasses) {
			if (each.isAssignableFrom(type)) {
				return true;
			}
		}
		return false;
	}
}
