/*
 * Lets an online component report whether a watched variable is currently taking part in an online
 * operation.
 */
package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

public interface IDebugSynchroniseService {

	public boolean isPartOfOnlineOperation(WatchedVariable variable);

}
