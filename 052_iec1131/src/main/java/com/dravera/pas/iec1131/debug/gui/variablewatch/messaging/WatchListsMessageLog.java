/*
 * Holds the status messages of the whole session in arrival order in one shared instance, and
 * tells registered listeners after each add or clear. The message list is guarded by its own lock,
 * and readers get copies. Listeners run on the calling thread, outside the lock, so they may read
 * the log without deadlock.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log of the status messages of the watch lists and the powerflow during the session; the
 * message log dialog shows it.
 */
public final class WatchListsMessageLog {

	private static final WatchListsMessageLog INSTANCE = new WatchListsMessageLog();

	/**
	 * Every access takes the lock on this list, because messages may be added from logic threads
	 * while the UI reads them.
	 */
	private final List<DebugStatusInformation> _messages = new ArrayList<DebugStatusInformation>();

	/**
	 * Copy-on-write, so a listener can be added or removed while the listeners are being notified.
	 */
	private final List<Runnable> _listeners = new CopyOnWriteArrayList<Runnable>();

	private WatchListsMessageLog() {
	}

	public static WatchListsMessageLog getInstance() {
		return INSTANCE;
	}

	public void addMessage(DebugStatusInformation info) {
		synchronized (_messages) {
			_messages.add(info);
		}
		// Notified after the lock is released, so a listener that calls getMessages does not wait
		// on it.
		fireChanged();
	}

	/**
	 * @return the messages, oldest first (a copy)
	 */
	public List<DebugStatusInformation> getMessages() {
		synchronized (_messages) {
			// A copy is returned so callers can iterate while new messages keep arriving.
			return new ArrayList<DebugStatusInformation>(_messages);
		}
	}

	public void clear() {
		synchronized (_messages) {
			_messages.clear();
		}
		fireChanged();
	}

	/**
	 * @param listener run after each change of the log
	 */
	public void addChangeListener(Runnable listener) {
		_listeners.add(listener);
	}

	public void removeChangeListener(Runnable listener) {
		_listeners.remove(listener);
	}

	private void fireChanged() {
		// Runs each listener directly on the thread that changed the log; a listener that touches
		// widgets must move to the UI thread itself.
		for (Runnable listener : _listeners) {
			listener.run();
		}
	}
}
