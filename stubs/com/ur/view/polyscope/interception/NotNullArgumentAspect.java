// Stand-in for the host program: com.ur.view.polyscope.interception.NotNullArgumentAspect, plain.
package com.ur.view.polyscope.interception;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The host's not-null argument aspect, without weaving: it proceeds with the closure linked to
 * the join point it is handed.
 */
public class NotNullArgumentAspect {
	private static final NotNullArgumentAspect INSTANCE = new NotNullArgumentAspect();

	public static NotNullArgumentAspect aspectOf() {
		return INSTANCE;
	}

	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) {
		return Closures.proceed(joinPoint);
	}
}
