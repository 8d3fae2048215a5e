// Stand-in for the host program: com.ur.view.polyscope.interception.NotNullArgumentAspect, plain.
package com.ur.view.polyscope.interception;

import gui.program.NotNull;
import gui.program.StringNotNullOrEmpty;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * The host's not-null argument aspect, without weaving: it refuses with an IllegalArgumentException a null argument
 * of a parameter marked NotNull, and a null or empty one marked StringNotNullOrEmpty, in the method of the join point
 * it is handed; otherwise it proceeds with the closure linked to that join point.
 */
public class NotNullArgumentAspect {
	private static final NotNullArgumentAspect INSTANCE = new NotNullArgumentAspect();

	public static NotNullArgumentAspect aspectOf() {
		return INSTANCE;
	}

	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[][] annotations = method.getParameterAnnotations();
		Object[] args = joinPoint.getArgs();
		for (int i = 0; i < args.length; i++) {
			for (Annotation each : annotations[i]) {
				if (each instanceof NotNull && args[i] == null
						|| each instanceof StringNotNullOrEmpty && (args[i] == null || "".equals(args[i]))) {
					throw new IllegalArgumentException("Argument " + (i + 1) + " of " + method.getName() + " is null or empty");
				}
			}
		}
		return Closures.proceed(joinPoint);
	}
}
