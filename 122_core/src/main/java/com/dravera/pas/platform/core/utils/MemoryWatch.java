package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Used to notify any client of low memory using a listener pattern.
 */
public class MemoryWatch implements Runnable {
	/**
	 * Listener to be notified of system memory status.
	 */
	public static interface IListener {
		/**
		 * Called whenever system memory goes below a particular, configurable level.
		 * 
		 * @param isLow
		 *            If <code>true</code>, the system has very little memory available.
		 */
		void warningChanged(boolean isLow);
	}

	/**
	 * Singleton instance.
	 */
	private static final MemoryWatch _instance = new MemoryWatch();

	/**
	 * Holds a reference to the memory watch thread.
	 */
	private Thread thread = new Thread(this, "Memory watch thread");

	/**
	 * Total allowed system memory, in bytes.
	 */
	private long _total;

	/**
	 * Current free system memory, in bytes.
	 */
	private long _free;

	/**
	 * Indicates memory poor status when current free memory falls below this value.
	 */
	private long _limit;

	/**
	 * Thread posts a true value here to tell itself to quit.
	 */
	private boolean _stopping = false;

	/**
	 * Amount of time between memory checks.
	 */
	private int _period;

	/**
	 * Amount of time since last GC before next GC is forced.
	 */
	private int _gcPeriod;

	/**
	 * Percentage of total memory at which point the client is notified of low memory.
	 */
	private int _limitPercent;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(MemoryWatch.class);
	}

	/**
	 * Constructs a memory watch object with preference values.&nbsp;&nbsp;The period, gc period, and memory limit warning values are
	 * read from the preferences service.
	 */
	private MemoryWatch() {
		// Preferences are read in the constructor, which runs when the class loads, so the
		// preferences service must be available by then.
		_period = getIntPref("CheckPeriod", 2000); //$NON-NLS-1$
		_gcPeriod = getIntPref("GCPeriod", 30000); //$NON-NLS-1$
		_limitPercent = getIntPref("WarnLimit", 20); //$NON-NLS-1$

		// Only 0 to 100 is accepted; a value outside that range falls back to 20 percent.
		if (_limitPercent > 100 || _limitPercent < 0) {
			getLogger().warn("Invalid memory limit(" + _limitPercent + "), using default of 20%");
			_limitPercent = 20;
		}
	}

	/**
	 * Starts the memory watch thread.
	 */
	public static void start() {
		_instance.startWatch();
	}

	private void startWatch() {
		// The thread is a daemon so it never keeps the VM alive when it exits.
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.setDaemon(true);
		// start() may be called only once; a second call throws IllegalThreadStateException.
		thread.start();
	}

	/**
	 * Stops the memory watch thread. This will prevent automatic checks and memory warnings.
	 */
	public static void stop() {
		_instance.stopWatch();
	}

	private void stopWatch() {
		synchronized (this) {
			// The flag is set under the monitor and notifyAll wakes the thread, and any checkNow
			// caller, out of wait, so it stops without waiting a full period.
			_stopping = true;
			notifyAll();
		}
		try {
			// Waits until run() ends, so no listener is called after stop() returns.
			thread.join();
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Main thread method.&nbsp; Periodically checks for low memory notifying listeners as appropriate.&nbsp;&nbsp;You cannot call this method directly, you
	 * must call through {@link Thread#start}.
	 */
	public void run() {
		Runtime r = Runtime.getRuntime();
		_total = r.maxMemory();
		// The limit is a share of the maximum heap; for example 1000 MB at 20 percent gives 200
		// MB.
		_limit = (_total * _limitPercent) / 100;

		while (!_stopping) { // Thread keeps running?
			try {
				synchronized (this) {
					// wait for last timeout
					wait(_period);

					// A wake-up from stop() must not trigger a last check.
					if (!_stopping) {
						checkMemory();

						// let any forceCheck clients get the result
						notifyAll();
					}
				}
			} catch (InterruptedException e) {
				// this should _never_ happen
				ExceptionLogger.logException(e);
				_stopping = true;
			}
		}
	}

	/**
	 * Used by {@link #checkMemory()} to bookkeep low memory status.
	 */
	private boolean _warningState = false;

	/**
	 * Used by {@link #getMemoryWarning(boolean)} to ensure we don't GC more often than the configured GC period.&nbsp;&nbsp;This prevents a GC loop from spiraling.
	 */
	private long _lastGCTime = 0;

	/**
	 * @return A Warning that the state of the system memory has changed.
	 * @param forceGc
	 *            If <code>true</code> cause a GC. Used by {@link #checkMemory()} to ensure that a real low memory condition exists.
	 */
	private boolean getMemoryWarning(boolean forceGc) {
		Runtime rt = Runtime.getRuntime();
		// Free memory counts both unused space in the current heap and the heap that can still
		// grow up to maxMemory.
		long free = rt.freeMemory() + (rt.maxMemory() - rt.totalMemory());

		// difference from the last measured free memory
		long freeDiff = free - _free;
		// Once memory is low, a GC is also forced when free memory moved by more than 10 MB since
		// the last reading, or when the GC period has passed.
		forceGc = (forceGc
				| (_warningState && (freeDiff < (-10 * 1000000) || freeDiff > (10 * 1000000) || isTimeForGC())));

		if (forceGc == true) {
			rt.gc();
			_lastGCTime = System.currentTimeMillis();
		}
		_free = rt.freeMemory() + (rt.maxMemory() - rt.totalMemory());
		// Low means less free memory than the limit after any GC.
		if (_free < _limit) {
			return true;
		}
		return false;
	}

	private boolean isTimeForGC() {
		// While no GC has been recorded the time since the last GC counts as zero, so the period
		// never triggers a GC on its own.
		long gcFromNow = (_lastGCTime > 0) ? System.currentTimeMillis() - _lastGCTime : 0;
		if (gcFromNow > _gcPeriod) {
			return true;
		}
		return false;
	}

	/**
	 * Check for memory changes and call all listeners appropriately.
	 */
	private void checkMemory() {
		boolean warning = getMemoryWarning(false);
		if (warning != _warningState && warning) {
			// A new low state is confirmed with a forced GC before listeners are told, so garbage
			// that can still be collected does not raise a false alarm.
			warning = getMemoryWarning(true);
		}

		if (warning != _warningState) {
			// only if state changes
			if (warning) {
				getLogger().warn("Memory low: " + _free + "bytes free.");
			} else {
				// Clearing the GC time stops timed GCs once memory recovers.
				_lastGCTime = 0;
				getLogger().warn("Memory no longer low: " + _free + "bytes free.");
			}

			// keep our local copy up to date
			_warningState = warning;

			// Listeners run on the watch thread while the lock on listenerList is held.
			synchronized (listenerList) {
				Set<WeakReference<IListener>> removals = new HashSet<WeakReference<IListener>>();
				for (WeakReference<IListener> ref : listenerList) {
					// Dead references are collected first and removed afterwards, since removing
					// while iterating the set would throw ConcurrentModificationException.
					if (ref.get() != null) {
						// let temp listeners know their state change
						ref.get().warningChanged(warning);
					} else {
						// these listeners are dead, so get rid of them
						removals.add(ref);
					}
				}
				for (WeakReference<IListener> ref : removals) {
					listenerList.remove(ref);
				}
			}
		}
	}

	/**
	 * Storage for callback methods. We use weak references in case the client forgets to remove it's listener.&nbsp;&nbsp;We don't expect to have
	 * many.
	 */
	private Set<WeakReference<IListener>> listenerList = new HashSet<WeakReference<IListener>>();

	/**
	 * The listener is registered (active) for memory status changes.
	 */
	private void listen(IListener listner) {
		synchronized (listenerList) {
			// Only a weak reference is kept, so a listener that is no longer otherwise reachable
			// is dropped.
			listenerList.add(new WeakReference<IListener>(listner));
		}
	}

	/**
	 * Add a listener for memory status changes. It's important to remove the listener once it in no longer an active listener.&nbsp;&nbsp;Use
	 * {@link #unregisterListener(IListener)} for this.
	 * 
	 * @param listener
	 *            A <code>IListener</code> implementer.
	 */
	public static void registerListener(IListener listener) {
		_instance.listen(listener);
	}

	/**
	 * The listener is no longer active for memory status changes.
	 * 
	 * @param listener
	 *            <code>IListener</code> to remove.
	 */
	private void dontListen(IListener listener) {
		synchronized (listenerList) {
			// remove the specified listener
			WeakReference<IListener> remove = null;
			for (WeakReference<IListener> ref : listenerList) {
				// Matches by identity, not by equals.
				if (ref.get() == listener) {
					remove = ref;
					break;
				}
			}
			if (remove != null) {
				listenerList.remove(remove);
			}
		}
	}

	/**
	 * Remove a listener for memory status changes.
	 * 
	 * @param listener
	 *            A <code>IListener</code> implementer previously registered for memory status changes.
	 */
	public static void unregisterListener(IListener listener) {
		_instance.dontListen(listener);
	}

	/**
	 * Allows you to ask for an immediate free memory check.
	 * 
	 * @return If <code>true</code> then memory is now low.
	 */
	public static boolean checkNow() {
		return _instance.forceCheck();
	}

	/**
	 * Does the work described in {@link #checkNow()}.
	 */
	private boolean forceCheck() {
		synchronized (this) {
			// Without a running watch thread, or on that thread itself, no check would answer the
			// wait, so the last known state is returned.
			if (_stopping || !thread.isAlive() || Thread.currentThread() == thread) {
				return _warningState;
			}

			// Wakes the watch thread early; the notifyAll after its check then ends the wait
			// below.
			notify();

			try {
				// wait to get "notify" in return
				wait();
			} catch (InterruptedException e) {
				// this should _never_ happen
				ExceptionLogger.logException(e);
			}
		}

		// Read after the wait, so it holds the result of the check just done.
		return _warningState;
	}

	private static int getIntPref(String key, int defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		// Preferences are looked up under the fully qualified class name as the qualifier.
		int val = service.getInt(MemoryWatch.class.getName(), key, defaultValue, null);
		getLogger().debug(key + " = " + val);

		return val;
	}
}
