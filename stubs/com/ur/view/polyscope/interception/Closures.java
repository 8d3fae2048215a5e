// Stand-in for the host program: helper of the com.ur.view.polyscope.interception aspects, plain.
package com.ur.view.polyscope.interception;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Proceeds with the hand-woven closure linked to a join point, passing every throwable on as it is,
 * checked ones (such as a setter's declared exception) included, as woven advice does.
 */
final class Closures {
	private Closures() {
	}

	static Object proceed(ProceedingJoinPoint joinPoint) {
		try {
			return joinPoint.proceed();
		} catch (Throwable e) {
			throw Closures.<RuntimeException>rethrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
