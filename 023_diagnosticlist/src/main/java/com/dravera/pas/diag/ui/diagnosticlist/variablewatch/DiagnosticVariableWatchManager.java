/*
 * Watch subscriber for the diagnostic list's rows and counters. handleNewValues stores each batch
 * through the base class. When handleAddValues returns true, it resizes the process's watch lists
 * to the map's current count, and it tries a view refresh after every batch. Unsubscribing first
 * removes this manager from the watch feature.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Receives the values of the diagnostic list's rows and counters: stores them in the values map,
 * widens or narrows the watched rows to the number of diagnostics the server reports and refreshes
 * the view.
 */
public class DiagnosticVariableWatchManager extends AbstractDiagnosticVariableWatchManager {

	private final DiagnosticListVariableWatchProcess _process;

	public DiagnosticVariableWatchManager(DiagnosticListVariableWatchProcess process, DiagnosticListView view,
			IVariableWatchFeature vwFeature) {
		super(view, vwFeature);
		_process = process;
	}

	@Override
	public void handleNewValues(WatchedValues values) {
		// The watch lists are resized only when handleAddValues returns true, using the count as
		// the map holds it after the values were added.
		if (handleAddValues(values)) {
			_process.updateWatchLists(DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics());
		}
		// Tried for every batch, whether or not the lists changed.
		attemptViewRefresh(values);
	}

	@Override
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		// The feature may be null. This manager is taken off the feature before the base class
		// handles the response.
		if (_vwfeature != null) {
			_vwfeature.removeVariableWatchSubscriptioner(this);
		}
		super.handleUnsubscribeResponse(unsubscriptionError);
	}

	/**
	 * The list's rows and counters; the actions have their own manager.
	 */
	@Override
	protected boolean addValueCondition(String fqVarName) {
		// A name must contain DIAG_LIST or NUMBER and must not contain ACTION. A row name that
		// contains ACTION is excluded and left to the actions' own manager.
		return (fqVarName.contains(DiagnosticVariWatchNamespaceConsts.DIAG_LIST)
				|| fqVarName.contains(DiagnosticVariWatchNamespaceConsts.NUMBER))
				&& !fqVarName.contains(DiagnosticVariWatchNamespaceConsts.ACTION);
	}
}
