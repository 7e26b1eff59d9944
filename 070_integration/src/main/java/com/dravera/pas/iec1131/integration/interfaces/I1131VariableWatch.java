package com.dravera.pas.iec1131.integration.interfaces;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

/**
 * A variable watch run for an API client on one watch list: initialised with the list's
 * variables, started, polled with inspectCommand and stopped.
 */
public interface I1131VariableWatch extends IPASAPICommand {

	/**
	 * @return true while the watch of the list is confirmed by the debugger
	 */
	boolean isWatchingList();
}
