package com.dravera.pas.motion.safetycard.stober.logic.tool;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.util.NamedThreadFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Monitor for Stober processes
 */
public class ProcessMonitor {

	/**
	 * Sets the name of the scheduler thread through NamedThreadFactory.
	 */
	final String THREAD_NAME = "ProcessMonitor"; //$NON-NLS-1$
	/**
	 * Key used in the PID map when no PID is given; it never matches a tasklist PID, so it is
	 * always reported as ended.
	 */
	private static final String NOT_A_PID = "-1"; //$NON-NLS-1$
	private final static String TASKLIST = "tasklist"; //$NON-NLS-1$
	private final static String OUTPUT_FORMAT_FLAG = "/fo"; // Tell tasklist how we want it displayed to us. //$NON-NLS-1$
	private final static String FILTER_FLAG = "/fi"; // FILTER for Tasklist //$NON-NLS-1$
	private final static String NAME_FILTER = "WINDOWTITLE eq "; //$NON-NLS-1$
	private final static String CSV = "CSV"; // Return the data in CSV format. //$NON-NLS-1$
	/**
	 * Index 1 of the split line; the leading quote stays on element 0 only, so element 1 is the
	 * bare PID, for example "0".
	 */
	private final static int CSV_PID_INDEX = 1; // Process Id is in the second "column".
	private final static String NO_HEADINGS = "/nh"; // Tell tasklist to NOT return headings. //$NON-NLS-1$
	private final static String TASKLIST_SPLIT = "\",\""; // Use significant CSV format for splitting //$NON-NLS-1$
	/**
	 * After this many failed lookups in a row, listeners are told the check failed; a success
	 * resets the count.
	 */
	private final static int MAX_FAILS = 3;
	private final static int INITIAL_DELAY = 0;
	private final static int DELAY = 500;
	private final static TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;

	private ScheduledExecutorService _scheduler;

	private ScheduledFuture<?> _processLookUpHandle;

	private volatile Set<IProcessMonitorListener> _listeners = new HashSet<IProcessMonitorListener>();
	private volatile Map<String, StoberProjectManager> _pidsToProjectMan = new HashMap<String, StoberProjectManager>();

	private Set<String> _processFinished = new HashSet<String>();

	public class PIDLookupRunnable implements Runnable {

		private int _failCount = 0;
		private boolean _allProcessesKilled = false;

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			if (!_allProcessesKilled) {
				try {
					boolean processKilled = checkProcessesKilled();
					// The ended set is stored before the check, so the next run's
					// checkProcessesKilled inspects the PIDs reported gone this time.
					_processFinished = processesIDsNotInUse();
					_failCount = 0;
					if (processKilled) {
						notifyObserversProcessFinished(_processFinished);
						// Once every PID has been removed, later runs do nothing.
						_allProcessesKilled = (_pidsToProjectMan.size() == 0);
					}
				} catch (InterruptedException | IOException e) {
					MotionLogger.logError(e);
					_failCount++;
					if (_failCount >= MAX_FAILS) {
						notifyObserversFailedToCheckPid();
					}
				}
			}
		}

	}

	/**
	 * Constructor
	 * 
	 * @param pid
	 *            The process ID
	 * @param projMan
	 *            The project manager
	 */
	public ProcessMonitor(String pid, StoberProjectManager projMan) {
		addPID(pid, projMan);
	}

	/**
	 * Constructor
	 * 
	 * @param listener
	 *            The listener to add
	 */
	public ProcessMonitor(IProcessMonitorListener listener) {
		addListener(listener);
	}

	/**
	 * Explicit call to start the scheduler
	 */
	public void tryToStartRunner() {
		// One scheduler serves all managers; it is only created again after the previous handle
		// was cancelled.
		if (_processLookUpHandle == null || _processLookUpHandle.isCancelled()) {
			if (_pidsToProjectMan.isEmpty()) {
				MotionLogger.logWarning("Process ID not set"); //$NON-NLS-1$
				// With no PID registered there is nothing to monitor, and the JVM is ended at
				// once.
				System.exit(0);
			} else {
				_scheduler = Executors.newScheduledThreadPool(1, new NamedThreadFactory(THREAD_NAME));
				_processLookUpHandle = _scheduler.scheduleWithFixedDelay(new PIDLookupRunnable(), INITIAL_DELAY, DELAY,
						TIME_UNIT);
			}
		}

	}

	/**
	 * Explicit call to stop the scheduler.
	 */
	public void StopRunner() {
		// Cancels only while at most one PID is registered, so the other managers keep being
		// monitored.
		if (_processLookUpHandle != null && _pidsToProjectMan.size() <= 1) {
			_processLookUpHandle.cancel(false);
		}
	}

	/**
	 * Add a listener to the Set of listeners
	 * @param listener The listener to add
	 * @return Flag for success
	 */
	public boolean addListener(IProcessMonitorListener listener) {
		return _listeners.add(listener);
	}

	/**
	 * Remove a listener from the Set of listeners
	 * @param listener The listener to remove
	 * @return Flag for success
	 */
	public boolean removeListeners(IProcessMonitorListener listener) {
		if (listener != null) {
			return _listeners.remove(listener);
		}
		return false;
	}

	/**
	 * Add a PID to the Map of PIDs
	 * @param pid The PID
	 * @param projMan The project manager
	 * @return Flag for success
	 */
	public boolean addPID(String pid, StoberProjectManager projMan) {
		synchronized (_pidsToProjectMan) {
			// A null or empty PID is stored under NOT_A_PID, so a later project with no PID
			// replaces the earlier one.
			if (pid != null && !pid.isEmpty()) {
				return _pidsToProjectMan.put(pid, projMan) == null;
			} else {
				_pidsToProjectMan.put(NOT_A_PID, projMan);
				return false;
			}
		}
	}

	/**
	 * Remove a PID from the Map of PIDs
	 * @param pid The PID
	 * @return Flag for success
	 */
	public boolean removePID(String pid) {
		synchronized (_pidsToProjectMan) {
			if (pid != null && !pid.isEmpty()) {
				return _pidsToProjectMan.remove(pid) != null;
			}
			return false;
		}
	}

	private boolean checkProcessesKilled() {
		boolean result = false;
		for (String endedPid : _processFinished) {
			// True as soon as one ended PID has already been removed from the map; an empty set
			// gives false.
			result = !(checkTerminate(endedPid));
			if (result) {
				break;
			}
		}
		return result;
	}

	/**
	 * Check whether a project manager for a specified process has been terminated.
	 * 
	 * @param pid
	 *            The process ID
	 * @return Flag for success
	 */
	public boolean checkTerminate(String pid) {
		synchronized (_pidsToProjectMan) {
			return (_pidsToProjectMan.get(pid) == null);
		}
	}

	private void notifyObserversProcessFinished(Set<String> finishedPids) {
		StopRunner();
		for (IProcessMonitorListener processMonitorListener : _listeners) {
			for (String pid : finishedPids) {
				// Called for every listener and ended PID; the manager is null when that PID has
				// already been removed.
				processMonitorListener.processFinished(_pidsToProjectMan.get(pid));
			}
		}
	}

	private void notifyObserversFailedToCheckPid() {
		StopRunner();
		for (IProcessMonitorListener processMonitorListener : _listeners) {
			processMonitorListener.failedToCheckPid();
		}
	}

	public Set<String> processesIDsNotInUse() throws InterruptedException, IOException {
		ProcessBuilder pBuilder = new ProcessBuilder();
		String psListCmd[] = { TASKLIST, OUTPUT_FORMAT_FLAG, CSV, NO_HEADINGS };

		Process procListProcess = pBuilder.command(psListCmd).start();

		String line = null;
		Set<String> tasklistPids = new HashSet<String>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(procListProcess.getInputStream()))) {
			while ((line = br.readLine()) != null) {

				/*
				 * Process the tasklist CSV string and return the process id.
				 *
				 * the return CSV string will look something like this: "System
				 * Idle Process","0","Services","0","4 K"
				 *
				 * Splitting the CSV string at the "," (Comma) will mean the second
				 * element is the process id, e.g. 0 in this example. If the splits
				 * array is this big, then we have the data we need.
				 */
				String taskElements[] = line.split(TASKLIST_SPLIT);
				// Lines with no "," separator, such as an info message from tasklist, give one
				// element and are skipped.
				if (taskElements.length > CSV_PID_INDEX) {
					tasklistPids.add(taskElements[CSV_PID_INDEX]);
				}
			}
		}
		// Output is fully read before waitFor, so a full pipe buffer cannot block the child
		// process.
		procListProcess.waitFor();
		Set<String> result = new HashSet<String>();
		for (String pid : _pidsToProjectMan.keySet()) {
			if (!tasklistPids.contains(pid)) {
				result.add(pid);
			}
		}
		return result;
	}

	public static List<String> getPidsOfProcessName(String name) throws InterruptedException, IOException {
		ProcessBuilder pBuilder = new ProcessBuilder();
		// Filters by window title, not by image name.
		String filter = NAME_FILTER + name;
		String psListCmd[] = { TASKLIST, OUTPUT_FORMAT_FLAG, CSV, NO_HEADINGS, FILTER_FLAG, filter };

		Process procListProcess = pBuilder.command(psListCmd).start();

		String line = null;
		List<String> tasklistPids = new ArrayList<String>();
		try {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(procListProcess.getInputStream()))) {
				while ((line = br.readLine()) != null) {

					/*
					 * Process the tasklist CSV string and return the process id.
					 *
					 * the return CSV string will look something like this:
					 * "System Idle Process","0","Services","0","4 K"
					 *
					 * Splitting the CSV string at the "," (Comma) will mean the
					 * second element is the process id, e.g. 0 in this example.
					 * If the splits array is this big, then we have the data we
					 * need.
					 */
					String taskElements[] = line.split(TASKLIST_SPLIT);
					if (taskElements.length > CSV_PID_INDEX) {
						tasklistPids.add(taskElements[CSV_PID_INDEX]);
					}
				}
			}
		} catch (Exception ex) {
			MotionLogger.logError("Error while searching for process ID", "com.dravera.pas.motion.safetycard.stober.logic", //$NON-NLS-1$ //$NON-NLS-2$
					ex);
		}
		procListProcess.waitFor();
		return tasklistPids;
	}

	public static String getPidOfProcessName(String name) throws InterruptedException, IOException {
		// Returns "" when no window matches; the first match wins when several do.
		String result = ""; //$NON-NLS-1$
		List<String> pidsOfProcessName = getPidsOfProcessName(name);
		if (!pidsOfProcessName.isEmpty()) {
			result = pidsOfProcessName.get(0);
		}
		return result;
	}
}
