/*
 * Reports the diagnostic list's online state to the platform's online-activity checks. Activity
 * counts as in progress while the variable-watch process's static IS_ONLINE flag is set. It does
 * not count when the caller excludes non-blocking activity. The view ID is the only activity id
 * reported, canStopOnlineActivity always returns true, and stopOnlineActivity performs no work.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.HashSet;
import java.util.Set;

public class DiagnosticListOnlineActivityValidator implements IOnlineActivityValidator {

	@Override
	public String getWarningMesssage() {
		return "- " + Messages.getString("diagnosticList_TITLE");
	}

	@Override
	public boolean isOnlineActivityInProgress() {
		return DiagnosticListVariableWatchProcess.IS_ONLINE;
	}

	@Override
	public boolean isOnlineActivityInProgress(Set<ExclusionType> exclusionTypes) {
		// If NON_ONLINE_CHANGE_BLOCKING is excluded, this list never reports activity, whatever
		// the IS_ONLINE flag says.
		if (exclusionTypes.contains(ExclusionType.NON_ONLINE_CHANGE_BLOCKING)) {
			return false;
		} else {
			return isOnlineActivityInProgress();
		}
	}

	@Override
	public HashSet<String> openOnlineActivityIds() {
		HashSet<String> ids = new HashSet<String>();
		ids.add("com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView");
		return ids;
	}

	@Override
	public void stopOnlineActivity() {
	}

	@Override
	public boolean canStopOnlineActivity() {
		return true;
	}

}
