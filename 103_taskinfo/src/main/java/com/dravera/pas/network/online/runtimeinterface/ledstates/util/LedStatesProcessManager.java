/*
 * Lazily created singleton that owns at most one LED watch process. Creating a new process first
 * ends the watches of the old one, and disposing ends them and drops the reference. All methods
 * lock the same monitor, so create and dispose never interleave.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Holds the one LED states variable watch process of the network view.
 */
public class LedStatesProcessManager {

	private static LedStatesProcessManager _instance;

	private LEDStatesVariableWatchProcess _currentProcess;

	private LedStatesProcessManager() {
	}

	public static synchronized LedStatesProcessManager instance() {
		if (_instance == null) {
			_instance = new LedStatesProcessManager();
		}
		return _instance;
	}

	/**
	 * @return the current process, or null if there is none
	 */
	public synchronized LEDStatesVariableWatchProcess getCurrentLEDVariWatchProcess() {
		return _currentProcess;
	}

	/**
	 * Replaces the current process (its watches end) by a new, not yet started one.
	 *
	 * @param startSignal awaited by the new process before it subscribes, may be null
	 */
	public synchronized LEDStatesVariableWatchProcess createLEDVariableWatchProcess(
			List<NetworkOnlineDeviceEntry> devices, CountDownLatch startSignal) {
		// Only the old process's subscriptions are ended here; its thread is not interrupted or
		// joined.
		disposeLedProcessObject();
		// The new process is returned unstarted; the caller has to call start() before it
		// subscribes anything.
		_currentProcess = new LEDStatesVariableWatchProcess(devices, startSignal);
		return _currentProcess;
	}

	public synchronized LEDStatesVariableWatchProcess createLEDVariableWatchProcess(
			List<NetworkOnlineDeviceEntry> devices) {
		// Without a start signal the process subscribes as soon as it is started.
		return createLEDVariableWatchProcess(devices, null);
	}

	/**
	 * Ends the watches of the current process and forgets it.
	 */
	public synchronized void disposeLedProcessObject() {
		if (_currentProcess != null) {
			_currentProcess.unsubscribeAll();
			// Cleared after unsubscribing, so getCurrentLEDVariWatchProcess returns null until the
			// next create.
			_currentProcess = null;
		}
	}
}
