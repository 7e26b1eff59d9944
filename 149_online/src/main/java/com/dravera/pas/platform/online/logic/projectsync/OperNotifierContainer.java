/*
 * Gives each device one notifier per online operation type. getType looks the type up in an
 * enum-keyed map and, on a miss, creates and stores a notifier that only carries its type, so
 * every later call for that type returns the same object.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the online operation notifiers of one device, one per operation type, created when first
 * asked for.
 */
public class OperNotifierContainer {

	private final Map<IOnlineOperationNotifier.OnlineOperationType, IOnlineOperationNotifier> _notifiers = new EnumMap<IOnlineOperationNotifier.OnlineOperationType, IOnlineOperationNotifier>(
			IOnlineOperationNotifier.OnlineOperationType.class);

	/**
	 * @param operationType the type of the online operation
	 * @return the notifier of this device for the given type; the same one on every call
	 */
	public synchronized IOnlineOperationNotifier getType(IOnlineOperationNotifier.OnlineOperationType operationType) {
		// Get, create and put all run under the object's lock, so two threads asking for a new
		// type at once still share one notifier. A null type makes the EnumMap put throw
		// NullPointerException.
		IOnlineOperationNotifier notifier = _notifiers.get(operationType);
		if (notifier == null) {
			notifier = new OperationNotifier(operationType);
			_notifiers.put(operationType, notifier);
		}
		return notifier;
	}

	private static class OperationNotifier implements IOnlineOperationNotifier {

		private final OnlineOperationType _type;

		OperationNotifier(OnlineOperationType type) {
			_type = type;
		}

		public OnlineOperationType getOperationType() {
			return _type;
		}
	}

}
