/*
 * Records a process-wide CPU-time reading in nanoseconds at start and at stop, and getTime turns
 * the difference into whole milliseconds. Every method synchronizes on the instance, so one timer
 * can be started, read and stopped from different threads.
 */
package com.dravera.pas.platform.core.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.ThreadMXBean;

/**
 * Measures the processor time the whole application uses between start and stop, in
 * milliseconds. Where the virtual machine cannot report the process time, the processor time of
 * all live threads is summed instead.
 */
public class CPUTimer {

	private long _startNanos = 0;
	private long _stopNanos = 0;
	private boolean _started = false;

	public synchronized void start() {
		_startNanos = currentCpuNanos();
		_stopNanos = _startNanos;
		_started = true;
	}

	public synchronized void stop() {
		if (_started) {
			_stopNanos = currentCpuNanos();
			_started = false;
		}
	}

	public synchronized boolean isStarted() {
		return _started;
	}

	/**
	 * While running, the time used so far; after stop, the time between start and stop.
	 */
	public synchronized int getTime() {
		long end = _started ? currentCpuNanos() : _stopNanos;
		// Dividing by 1,000,000 truncates, so 2,999,999 ns gives 2 ms. The cast to int wraps once
		// the difference passes 2,147,483,647 ms, about 24.8 days of CPU time.
		return (int) ((end - _startNanos) / 1000000L);
	}

	private static long currentCpuNanos() {
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
		if (os instanceof com.sun.management.OperatingSystemMXBean) {
			long processTime = ((com.sun.management.OperatingSystemMXBean) os).getProcessCpuTime();
			// A negative value means the process time is not available, so the per-thread sum is
			// used instead.
			if (processTime >= 0) {
				return processTime;
			}
		}
		ThreadMXBean threads = ManagementFactory.getThreadMXBean();
		long total = 0;
		if (threads.isThreadCpuTimeSupported()) {
			for (long id : threads.getAllThreadIds()) {
				long time = threads.getThreadCpuTime(id);
				// Threads that have ended or are not measured report -1 and are skipped. Only
				// threads alive at the moment of reading add to the total.
				if (time > 0) {
					total += time;
				}
			}
		}
		return total;
	}
}
