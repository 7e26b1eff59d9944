package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.parser.AParser;

/**
 * Implementation that interacts with the online user interface once the interface is set.
 *
 *
 */
public interface IOnlineController {
	/**
	 * Gets parsers required for monitoring the online state
	 *
	 * @return the parsers to poll
	 */
	public AParser[] getParsersForOnlinePolling();

}
