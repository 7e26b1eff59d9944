/*
 * Keeps a per-instance cache from engineering names to runtime names; mapName cleans a new name
 * and then appends "_1", "_2" and so on until the result is unused. Both collections change
 * together under the instance lock, so concurrent calls cannot hand out the same runtime name
 * twice.
 */
package com.dravera.pas.platform.logic.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps the names of the engineering model to the names the runtime knows. A runtime name is an
 * identifier of letters, digits and underscores that does not start with a digit; a name that is
 * one already stays as it is. Every engineering name keeps its runtime name, and two engineering
 * names never share one.
 */
public class EngToRuntimeNameManager {

	private final Map<String, String> _engToRuntime = new HashMap<String, String>();
	private final Set<String> _runtimeNames = new HashSet<String>();

	public synchronized String mapName(String engName) {
		String runtimeName = _engToRuntime.get(engName);
		if (runtimeName != null) {
			return runtimeName;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < engName.length(); i++) {
			char c = engName.charAt(i);
			// Only ASCII letters count as valid, so "Motor 1" becomes "Motor_1".
			boolean valid = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_';
			sb.append(valid ? c : '_');
		}
		// "1abc" becomes "_1abc", and an empty name becomes "_".
		if (sb.length() == 0 || Character.isDigit(sb.charAt(0))) {
			sb.insert(0, '_');
		}
		String candidate = sb.toString();
		String unique = candidate;
		// If "Motor_1" is already taken, the next engineering name that cleans to it gets
		// "Motor_1_1".
		for (int i = 1; _runtimeNames.contains(unique); i++) {
			unique = candidate + "_" + i; //$NON-NLS-1$
		}
		_engToRuntime.put(engName, unique);
		_runtimeNames.add(unique);
		return unique;
	}
}
