// Stand-in for the host program: com.ur.bean.InvokeField, plain: a field of one object, set by reflection.
package com.ur.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class InvokeField {

	private final Object target;
	private final Field field;

	public InvokeField(Object target, Field field) {
		this.target = target;
		this.field = field;
	}

	public String getName() {
		return field.getName();
	}

	public Class getFieldType() {
		return field.getType();
	}

	public boolean isWithAnnotation(Class<? extends Annotation> annotationClass) {
		return field.isAnnotationPresent(annotationClass);
	}

	/**
	 * The field's annotation of the given class, or null.
	 */
	public Annotation getAnnotation(Class<?> annotationClass) {
		return field.getAnnotation(annotationClass.asSubclass(Annotation.class));
	}

	public void set(Object value) {
		try {
			field.setAccessible(true);
			field.set(target, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
