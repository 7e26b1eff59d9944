/*
 * Turns a hex status word of up to 32 IO bits into per-bit IOStatus values and returns only the
 * bits whose state changed. One IOStatusChange per bit index keeps the previous state between
 * calls. An unchanged string is skipped, except on the first call.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class OnlineIOStatusCache {
    public static final int MAX_IO_STAT_BITS = 32;
    private Map<Integer, IOStatusChange> _statusMap = new HashMap<>();
    private String _lastStatus = null;
    private boolean _init = true;

    public Map<Integer, IOStatus> updateStatus(final String statusHexString) {

	final Map<Integer, IOStatus> result = new HashMap<>();

	// Reprocesses when the string differs or on the first call. For example, "5" gives bit 0 ON,
	// bit 2 ON and all others OFF, and returns all 32 bits the first time. Sending "05" next
	// reprocesses but returns an empty map, because no bit changed.
	if (!Objects.equals(statusHexString, _lastStatus) || _init) {
	    _init = false;
	    if (statusHexString == null || statusHexString.isBlank()) {
		// no information regarding the IO state
		for (int bitIndex = 0; bitIndex < MAX_IO_STAT_BITS; bitIndex++) {
		    if (update(bitIndex, IOStatus.UNKNOWN)) {
			result.put(bitIndex, IOStatus.UNKNOWN);
		    }
		}
	    } else {
		// A string that is not valid hex makes parseLong throw NumberFormatException after the
		// first-call flag has already been cleared.
		long status = Long.parseLong(statusHexString, 16);
		for (int bitIndex = 0; bitIndex < MAX_IO_STAT_BITS; bitIndex++) {
		    final int mask = 1 << bitIndex;
		    final long bitValue = status & mask;
		    final IOStatus bitStatus = bitValue > 0 ? IOStatus.ON : IOStatus.OFF;
		    if (update(bitIndex, bitStatus)) {
			result.put(bitIndex, bitStatus);
		    }
		}
	    }
	    _lastStatus = statusHexString;
	}

	return result;
    }

    /**
     * A bit seen for the first time always counts as changed; otherwise the stored entry reports
     * whether its state differs.
     */
    private boolean update(final int bitIndex, final IOStatus ioStatus) {
	IOStatusChange entry = _statusMap.get(bitIndex);
	if (entry == null) {
	    entry = new IOStatusChange(ioStatus);
	    _statusMap.put(bitIndex, entry);
	    return true;
	} else {
	    return entry.update(ioStatus);
	}
    }
}
