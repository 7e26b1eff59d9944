/*
 * Hands out process-wide call IDs as decimal strings from an atomic counter, so concurrent callers
 * get distinct values starting at "1".
 */
package com.dravera.pas.platform.communication.service.tooladaptor.interaction;

import java.util.concurrent.atomic.AtomicInteger;

public class TooladapterCallId {

	private static AtomicInteger _callId = new AtomicInteger(0);
	
	public static String next() {
		return new StringBuilder().append(_callId.incrementAndGet()).toString();
	}
	

}
