// Stand-in for the host program: com.ur.bean.ReflectUtils, plain.
package com.ur.bean;

import java.lang.reflect.Field;

public class ReflectUtils {

	/**
	 * Sets the static field of the given name, declared on the class, whatever its access.
	 */
	public static void setFieldOnClass(Class<?> type, String fieldName, Object value) {
		try {
			Field field = type.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(null, value);
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
