/*
 * Prepends the prefix from the shared SafetyCardCommandPrefixService instance to a command string.
 */
package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.impl.SafetyCardCommandPrefixService;

public class SafetyCardCommandUtil {

	public static String prefixSafetyCardCommand(String commandStr) {
		// The prefix is looked up on each call rather than cached here.
		return SafetyCardCommandPrefixService.getInstance().getSafetyCardCommandPrefix() + commandStr;
	}
}
