/*
 * Feeds log names to a TraceLogCollector and checks getLogCountBetween with equal start and end
 * minutes.
 */
package com.dravera.pas.tracing.logic.online;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;

import org.junit.Test;

/**
 * The upload dialog's count of a rule's trace logs between its two whole-minute times.
 */
public class TraceLogCollectorTest {

	@Test
	public void aLogWrittenWithinTheLastMinuteOfTheRangeIsCounted() {
		TraceLogCollector logs = new TraceLogCollector("PLC0", "ST", "Speed_Watch");
		logs.addLog("2026-12-13_16-58-59-999.csv");
		logs.addLog("2026-12-13_16-59-43-250.csv");
		logs.addLog("2026-12-13_17-00-00-000.csv");
		LocalDateTime minute = LocalDateTime.of(2026, 12, 13, 16, 59);
		// Both bounds are 16:59, which covers 16:59:00.000 to 16:59:59.999. The 16-58-59-999 and
		// 17-00-00-000 logs fall just outside, leaving 1.
		assertEquals(1, logs.getLogCountBetween(minute, minute));
	}
}
