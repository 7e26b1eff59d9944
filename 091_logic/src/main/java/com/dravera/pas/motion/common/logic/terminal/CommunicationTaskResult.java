package com.dravera.pas.motion.common.logic.terminal;

/**
 * Only TIMEOUT, CANCEL, ERROR and NONE can stop a mission; SUCCESS lets it go on.
 */
public enum CommunicationTaskResult {
		/** Default value. No task was executed so far */
		NONE, 
		/** Last task was executed successfully.*/
		SUCCESS, 
		/** Last task failed due to a timeout.*/
		TIMEOUT, 
		/** Last task failed due to an error.*/
		ERROR,
		/** Last task was cancelled.*/
		CANCEL
	}
