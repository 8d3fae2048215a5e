// Stand-in for the host program: helper of the com.ur.view.polyscope.interception aspects, plain.
package com.ur.view.polyscope.interception;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Proceeds with the hand-woven closure linked to a join point, passing unchecked throwables on as
 * they are.
 */
final class Closures {
	private Closures() {
	}

	static Object proceed(ProceedingJoinPoint joinPoint) {
		try {
			return joinPoint.proceed();
		} catch (RuntimeException e) {
			throw e;
		} catch (Error e) {
			throw e;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
}
