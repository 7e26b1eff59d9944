/*
 * Callback registered with DebugSyncWorker, which calls handleRefreshAndSave after each
 * synchronisation or cleanup.
 */
package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.List;

public interface IVarListSyncListener {
	
	public void removeVariables(List<WatchedVariable> vars);
	
	public void handleRefreshAndSave();
}
