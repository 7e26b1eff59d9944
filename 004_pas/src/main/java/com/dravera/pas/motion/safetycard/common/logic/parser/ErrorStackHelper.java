/*
 * Holds one process-wide map from error code to SysErrorEntry. addEntry fills it, and
 * getErrorClass and getRemedy read it. All three are synchronized on the single instance, so
 * parsing and lookups on different threads do not interleave. Entries are never removed, so a code
 * keeps the last class and remedy registered for it.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Knows the errors the card has reported (its error list entries: class, message and remedy per
 * error code), so that the error stack view shows each code's class and remedy.
 */
public class ErrorStackHelper {

	private static final ErrorStackHelper INSTANCE = new ErrorStackHelper();

	/** Entries by error code, which is the offset followed by the index. */
	private final Map<String, SysErrorEntry> _entries = new HashMap<>();

	private ErrorStackHelper() {
	}

	public static ErrorStackHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Registers (or replaces) the entry of its error code.
	 */
	public synchronized void addEntry(SysErrorEntry entry) {
		_entries.put(entry.getOffsetAndIndex(), entry);
	}

	/**
	 * @return the class of the error code, UNKNOWN for a code no entry names
	 */
	public synchronized ErrorClass getErrorClass(String errorCode) {
		// The code is trimmed before lookup; a null code or a code no entry has yields UNKNOWN.
		SysErrorEntry entry = errorCode == null ? null : _entries.get(errorCode.trim());
		return entry == null ? ErrorClass.UNKNOWN : ErrorClass.fromName(entry.getClazz());
	}

	/**
	 * @return the remedy of the error with this offset and index in the user's language, or null
	 */
	public synchronized String getRemedy(String offset, String index) {
		if (offset == null || index == null) {
			return null;
		}
		// Joins the trimmed offset and index, so ' 12' and '3 ' give the key 123.
		SysErrorEntry entry = _entries.get(offset.trim() + index.trim());
		// The remedy is requested for the default locale's language. Entries registered by the
		// error stack parser carry only an en remedy.
		return entry == null ? null : entry.getRemedy(Locale.getDefault().getLanguage());
	}
}
