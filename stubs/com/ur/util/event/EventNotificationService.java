// Stand-in for the host program: com.ur.util.event.EventNotificationService, plain: one event manager for the
// whole program.
package com.ur.util.event;

public class EventNotificationService {

	private static final EventManager EVENT_MANAGER = new EventManager();

	public static <L> void register(Object owner, Class<L> type, L listener) {
		EVENT_MANAGER.addWeakListener(owner, type, listener);
	}
}
