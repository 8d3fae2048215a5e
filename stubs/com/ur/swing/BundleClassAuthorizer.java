// Stand-in for the host program: com.ur.swing.BundleClassAuthorizer, plain.
package com.ur.swing;

import com.google.inject.ImplementedBy;

import java.util.Set;

import org.osgi.framework.BundleContext;

@ImplementedBy(BundleClassAuthorizerImpl.class)
public interface BundleClassAuthorizer {

	/**
	 * Denies the given classes to the plug-in views of the bundles of the context.
	 */
	void denyClassesIn(BundleContext context, Set<Class> classes);

	/**
	 * Whether the class is one of the denied classes or a subtype of one.
	 */
	boolean isDenied(Class<?> type);
}
