// Stand-in for the host program: com.ur.util.Optional, plain.
package com.ur.util;

import java.util.NoSuchElementException;

public class Optional<T> {

	private final T value;

	private Optional(T value) {
		this.value = value;
	}

	public static <T> Optional<T> of(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return new Optional<T>(value);
	}

	public static <T> Optional<T> absent() {
		return new Optional<T>(null);
	}

	public boolean isPresent() {
		return value != null;
	}

	public T get() {
		if (value == null) {
			throw new NoSuchElementException();
		}
		return value;
	}
}
