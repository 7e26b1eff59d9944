/*
 * Gathers the times of one trace rule's log files on a device resource. The controller adds each
 * file name from the rule's folder, and the collected times are used to count logs in a range and
 * to find the earliest and newest log.
 */
package com.dravera.pas.tracing.logic.online;

import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The trace logs of one trace rule on a resource of a device, by the times their file names give
 * (yyyy-MM-dd_HH-mm-ss-SSS).
 */
public class TraceLogCollector {

	private final String _deviceName;

	private final String _resourceName;

	private final String _traceRuleName;

	/**
	 * Filled only through addLog, in the order the names are added.
	 */
	private final List<LocalDateTime> _logTimes = new ArrayList<LocalDateTime>();

	public TraceLogCollector(final String deviceName, final String resourceName, final String traceRuleName) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_traceRuleName = traceRuleName;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getTraceRuleName() {
		return _traceRuleName;
	}

	/**
	 * Adds a log by its file name; a name that holds no time is no trace log and is left out.
	 */
	public void addLog(final String fileName) {
		final LocalDateTime time = TraceLogUtils.getLogTime(fileName);
		if (time != null) {
			_logTimes.add(time);
		}
	}

	public List<LocalDateTime> getLogTimes() {
		return _logTimes;
	}

	/**
	 * @return the number of logs from the first to the second time, both included; the picker's
	 *         times are whole minutes, and the upload takes the last one to its end (ss-SSS 59-999)
	 */
	public int getLogCountBetween(final LocalDateTime from, final LocalDateTime to) {
		int count = 0;
		for (LocalDateTime time : _logTimes) {
			// The lower bound compares the full time, the upper bound the time cut to its minute.
			// Example, from 10:00 to 10:05: logs at 10:00:00.000 and 10:05:59.999 count, logs at
			// 09:59:59.999 and 10:06:00.000 do not.
			if (!time.isBefore(from) && !time.truncatedTo(ChronoUnit.MINUTES).isAfter(to)) {
				count++;
			}
		}
		return count;
	}
}
