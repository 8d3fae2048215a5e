// Stand-in for the host program: com.ur.bean.InvokeMethod, plain: a method called by reflection on a fixed
// target or on the current target of a provider.
package com.ur.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class InvokeMethod {

	private final TargetProvider<?> targetProvider;
	private final Method method;

	private InvokeMethod(TargetProvider<?> targetProvider, Method method) {
		this.targetProvider = targetProvider;
		this.method = method;
	}

	public static InvokeMethod createInvokeMethodWithFixedTarget(final Object target, Method method) {
		return new InvokeMethod(new TargetProvider<Object>() {
			@Override
			public Object getTarget() {
				return target;
			}
		}, method);
	}

	public static InvokeMethod createInvokeMethodWithDynamicTarget(TargetProvider<?> targetProvider, Method method) {
		return new InvokeMethod(targetProvider, method);
	}

	/**
	 * Whether the method carries the annotation and takes exactly the given parameter types.
	 */
	public boolean hasAnnotationAndParameters(Class<? extends Annotation> annotationClass, Class<?>... parameterTypes) {
		return method.isAnnotationPresent(annotationClass) && Arrays.equals(method.getParameterTypes(), parameterTypes);
	}

	/**
	 * The method's annotation of the given class, or null.
	 */
	public Annotation getAnnotation(Class<?> annotationClass) {
		return method.getAnnotation(annotationClass.asSubclass(Annotation.class));
	}

	/**
	 * Calls the method on the current target; does nothing and gives null when there is no target.
	 * An exception thrown by the method is thrown on as it is.
	 */
	public Object invoke(Object... args) throws Throwable {
		Object target = targetProvider.getTarget();
		if (target == null) {
			return null;
		}
		try {
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
