// Stand-in for the host program: com.ur.util.event.EventManager, plain: keeps listeners for as long as their
// owner lives.
package com.ur.util.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Singleton;

@Singleton
public class EventManager {

	private final Map<Object, List<Object>> listenersByOwner = new WeakHashMap<Object, List<Object>>();

	public synchronized <L> void addWeakListener(Object owner, Class<L> type, L listener) {
		List<Object> listeners = listenersByOwner.get(owner);
		if (listeners == null) {
			listeners = new ArrayList<Object>();
			listenersByOwner.put(owner, listeners);
		}
		listeners.add(type.cast(listener));
	}
}
