/*
 * Keeps one registration list per event type string in a single shared instance, sorted by
 * priority ordinal, and guards the map with the instance's lock. addListener inserts each listener
 * at its priority slot, and removeListener drops it again, along with the list once it is empty.
 * sendEvent copies the list for the event's type while holding the lock, then calls the listeners
 * without it. Listeners may therefore add or remove registrations while an event is being sent,
 * and those changes apply from the next event on.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends events to the listeners registered for their type. Listeners of one type are called in
 * the order of their priority, HIGHEST first; listeners of the same priority in the order they
 * registered. A listener that throws does not keep the others from being called.
 */
public class PasNotifier {

	/**
	 * Call order follows the ordinal, so HIGHEST (ordinal 0) comes first; reordering these
	 * constants changes who is called first.
	 */
	public static enum Priority {
		HIGHEST, HIGH, NORMAL, LOW, LOWEST
	}

	/**
	 * Created eagerly; with the private constructor, getInstance is the only way to reach the
	 * notifier.
	 */
	private static final PasNotifier INSTANCE = new PasNotifier();

	private static final class Registration {
		private final IPasEventListener _listener;
		private final Priority _priority;

		private Registration(IPasEventListener listener, Priority priority) {
			_listener = listener;
			_priority = priority;
		}
	}

	/**
	 * Each list is kept sorted by ascending priority ordinal and is read or changed only under the
	 * lock on this instance.
	 */
	private final Map<String, List<Registration>> _listeners = new HashMap<String, List<Registration>>();

	private PasNotifier() {
	}

	public static PasNotifier getInstance() {
		return INSTANCE;
	}

	public void addListener(IPasEventListener listener, String type) {
		addListener(listener, type, Priority.NORMAL);
	}

	/**
	 * Each type is registered separately, so another thread may see some types registered before
	 * the rest; a null array throws NullPointerException.
	 */
	public void addListener(IPasEventListener listener, String[] types) {
		addListener(listener, types, Priority.NORMAL);
	}

	public void addListener(IPasEventListener listener, String[] types, Priority priority) {
		for (String type : types) {
			addListener(listener, type, priority);
		}
	}

	/**
	 * Registers the listener for the type; a listener already registered for it keeps its first
	 * registration.
	 */
	public synchronized void addListener(IPasEventListener listener, String type, Priority priority) {
		// A null listener or type is ignored silently rather than rejected.
		if (listener == null || type == null) {
			return;
		}
		List<Registration> registrations = _listeners.get(type);
		if (registrations == null) {
			registrations = new ArrayList<Registration>();
			_listeners.put(type, registrations);
		}
		// Duplicates are found by identity, so registering the same listener again with another
		// priority keeps the old priority.
		for (Registration registration : registrations) {
			if (registration._listener == listener) {
				return;
			}
		}
		// Walks back from the end past entries with a larger ordinal, so the new entry lands after
		// all equal ones; for [HIGH, NORMAL, LOW], adding NORMAL stops at index 2, giving [HIGH,
		// NORMAL, NORMAL(new), LOW].
		int index = registrations.size();
		while (index > 0 && registrations.get(index - 1)._priority.ordinal() > priority.ordinal()) {
			index--;
		}
		registrations.add(index, new Registration(listener, priority));
	}

	public synchronized void removeListener(IPasEventListener listener, String type) {
		List<Registration> registrations = _listeners.get(type);
		if (registrations != null) {
			// Goes backwards so a removal does not shift an unvisited entry into the current
			// index.
			for (int i = registrations.size() - 1; i >= 0; i--) {
				if (registrations.get(i)._listener == listener) {
					registrations.remove(i);
				}
			}
			// Dropping the empty list keeps the map free of dead keys, and sendEvent then returns
			// early for that type.
			if (registrations.isEmpty()) {
				_listeners.remove(type);
			}
		}
	}

	public void removeListener(IPasEventListener listener, String[] types) {
		for (String type : types) {
			removeListener(listener, type);
		}
	}

	/**
	 * Calls every listener registered for the type of the event, on the calling thread.
	 */
	public void sendEvent(IPasEvent event) {
		List<Registration> registrations;
		synchronized (this) {
			// A null event throws NullPointerException here; a type nobody registered for ends the
			// call with no listener run.
			List<Registration> registered = _listeners.get(event.getType());
			if (registered == null) {
				return;
			}
			// The copy is taken under the lock, so the loop below cannot fail with
			// ConcurrentModificationException when a listener changes registrations.
			registrations = new ArrayList<Registration>(registered);
		}
		for (Registration registration : registrations) {
			try {
				registration._listener.handleEvent(event);
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
}
