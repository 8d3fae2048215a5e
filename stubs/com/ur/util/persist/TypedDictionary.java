// Stand-in for the host program: com.ur.util.persist.TypedDictionary, plain: values under keys, primitives and
// their arrays kept as text (arrays as JSON), other values as objects; a callback is told of each value added and
// removed.
package com.ur.util.persist;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TypedDictionary {

	public interface Callback {
		void onValueAdded(String key, Object value);

		void onValueRemoved(String key, Object value);
	}

	public static final Callback EMPTY_CALLBACK = new Callback() {
		@Override
		public void onValueAdded(String key, Object value) {
		}

		@Override
		public void onValueRemoved(String key, Object value) {
		}
	};

	private static final ObjectMapper JSON = new ObjectMapper();

	private final Map<String, String> primitives;
	private final Map<String, Object> typed;
	private Callback callback = EMPTY_CALLBACK;

	public TypedDictionary() {
		this.primitives = new LinkedHashMap<String, String>();
		this.typed = new LinkedHashMap<String, Object>();
	}

	/**
	 * Works on the values of the given dictionary, not on a copy; the callback is this one's own.
	 */
	protected TypedDictionary(TypedDictionary values) {
		this.primitives = values.primitives;
		this.typed = values.typed;
	}

	/**
	 * null means no callback.
	 */
	public void setCallback(Callback callback) {
		this.callback = callback == null ? EMPTY_CALLBACK : callback;
	}

	public Set<String> getKeys() {
		Set<String> keys = new LinkedHashSet<String>(primitives.keySet());
		keys.addAll(typed.keySet());
		return keys;
	}

	public boolean isSet(String key) {
		return primitives.containsKey(key) || typed.containsKey(key);
	}

	public boolean remove(String key) {
		if (primitives.containsKey(key)) {
			callback.onValueRemoved(key, primitives.remove(key));
			valueChanged();
			return true;
		}
		if (typed.containsKey(key)) {
			callback.onValueRemoved(key, typed.remove(key));
			valueChanged();
			return true;
		}
		return false;
	}

	/**
	 * The primitives, each as its text.
	 */
	public Iterator<Map.Entry<String, String>> getPrimitivesIterator() {
		return Collections.unmodifiableMap(primitives).entrySet().iterator();
	}

	/**
	 * The values set with setObject.
	 */
	public Iterator<Map.Entry<String, Object>> getTypedIterator() {
		return Collections.unmodifiableMap(typed).entrySet().iterator();
	}

	public void setObject(String key, Object value) {
		Object previous = typed.containsKey(key) ? typed.get(key) : primitives.remove(key);
		typed.put(key, value);
		changed(key, previous, value);
	}

	/**
	 * The value under the key if it is of the given type, else the default.
	 */
	public <T> T get(String key, T defaultValue, Class<T> type) {
		Object value = typed.get(key);
		return type.isInstance(value) ? type.cast(value) : defaultValue;
	}

	private void setPrimitive(String key, String text, Object value) {
		Object previous = primitives.containsKey(key) ? primitives.get(key) : typed.remove(key);
		primitives.put(key, text);
		changed(key, previous, value);
	}

	private void changed(String key, Object previous, Object value) {
		if (previous != null && !previous.equals(value)) {
			callback.onValueRemoved(key, previous);
		}
		callback.onValueAdded(key, value);
		valueChanged();
	}

	/**
	 * Called after each value set or removed; the dictionary itself does nothing then.
	 */
	protected void valueChanged() {
	}

	private static String toJson(Object array) {
		try {
			return JSON.writeValueAsString(array);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private <T> T getArray(String key, T defaultValue, Class<T> type) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return JSON.readValue(value, type);
		} catch (IOException e) {
			return defaultValue;
		}
	}

	public void setString(String key, String value) {
		setPrimitive(key, value, value);
	}

	public String getString(String key, String defaultValue) {
		return primitives.containsKey(key) ? primitives.get(key) : defaultValue;
	}

	public void setStringArray(String key, String[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public String[] getStringArray(String key, String[] defaultValue) {
		return getArray(key, defaultValue, String[].class);
	}

	public void setBoolean(String key, boolean value) {
		setPrimitive(key, String.valueOf(value), value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Boolean.parseBoolean(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setBooleanArray(String key, boolean[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public boolean[] getBooleanArray(String key, boolean[] defaultValue) {
		return getArray(key, defaultValue, boolean[].class);
	}

	public void setInt(String key, int value) {
		setPrimitive(key, String.valueOf(value), value);
	}

	public int getInt(String key, int defaultValue) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setIntArray(String key, int[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public int[] getIntArray(String key, int[] defaultValue) {
		return getArray(key, defaultValue, int[].class);
	}

	public void setLong(String key, long value) {
		setPrimitive(key, String.valueOf(value), value);
	}

	public long getLong(String key, long defaultValue) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setLongArray(String key, long[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public long[] getLongArray(String key, long[] defaultValue) {
		return getArray(key, defaultValue, long[].class);
	}

	public void setFloat(String key, float value) {
		setPrimitive(key, String.valueOf(value), value);
	}

	public float getFloat(String key, float defaultValue) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Float.parseFloat(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setFloatArray(String key, float[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public float[] getFloatArray(String key, float[] defaultValue) {
		return getArray(key, defaultValue, float[].class);
	}

	public void setDouble(String key, double value) {
		setPrimitive(key, String.valueOf(value), value);
	}

	public double getDouble(String key, double defaultValue) {
		String value = primitives.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setDoubleArray(String key, double[] value) {
		setPrimitive(key, toJson(value), value);
	}

	public double[] getDoubleArray(String key, double[] defaultValue) {
		return getArray(key, defaultValue, double[].class);
	}
}
