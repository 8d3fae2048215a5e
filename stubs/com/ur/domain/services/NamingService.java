// Stand-in for the host program: com.ur.domain.services.NamingService, plain: knows the names in use and
// tells its listeners of each entity registered.
package com.ur.domain.services;

import com.ur.polyscope.viewfacade.NamedEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class NamingService {

	private final Set<String> reservedNames = new HashSet<String>();
	private final List<NamedEntity> entities = new ArrayList<NamedEntity>();
	private final List<NamingServiceListener> listeners = new CopyOnWriteArrayList<NamingServiceListener>();

	public void addListener(NamingServiceListener listener) {
		listeners.add(listener);
	}

	public void removeListener(NamingServiceListener listener) {
		listeners.remove(listener);
	}

	public synchronized void addReservedName(String name) {
		reservedNames.add(name);
	}

	public void registerNamedEntity(NamedEntity entity) {
		synchronized (this) {
			entities.add(entity);
		}
		NamingEvent event = new NamingEvent(entity);
		for (NamingServiceListener each : listeners) {
			each.onNamingEvent(event);
		}
	}

	public synchronized boolean isNameUsed(Class<?> type, String name) {
		return isInUse(name);
	}

	/**
	 * The name itself when no entity or reserved name has it, else the name with the first free
	 * suffix "_1", "_2", ...
	 */
	public synchronized String makeUniqueName(Class<?> type, String name) {
		String result = name;
		for (int i = 1; isInUse(result); i++) {
			result = name + "_" + i;
		}
		return result;
	}

	private boolean isInUse(String name) {
		if (reservedNames.contains(name)) {
			return true;
		}
		for (NamedEntity each : entities) {
			if (name.equals(each.getName())) {
				return true;
			}
		}
		return false;
	}
}
