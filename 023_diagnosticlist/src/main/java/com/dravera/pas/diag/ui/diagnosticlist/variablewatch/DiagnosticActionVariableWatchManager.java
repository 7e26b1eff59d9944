package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.concurrent.CountDownLatch;

public class DiagnosticActionVariableWatchManager extends AbstractDiagnosticVariableWatchManager {
	/**
	 * A listener interface for listeners which want to be notified of new
	 * variables
	 * 
	 */
	public interface VariableAddedListener {
		/**
		 * called when a variable is added
		 * 
		 * @param fqVarName
		 *            the name of the added variable
		 */
		void variableAdded(String fqVarName);
	}

	/**
	 * Listener which observes new variables added to the diagnostic model
	 */
	private volatile VariableAddedListener _variableAddedListener = null;

	private CountDownLatch _latch;

	/**
	 * Instantiates a new variable watch manager.
	 *
	 * @param view
	 *            the view
	 * @param vwFeature
	 *            the variable watch feature
	 */
	public DiagnosticActionVariableWatchManager(DiagnosticListView view, IVariableWatchFeature vwFeature) {

		super(view, vwFeature);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.hal.debug .adapter.interfaces.features.watch.
	 * IVariableWatchSubscriptioner#handleNewValues(com .pilz.pas.hal.debug.
	 * adapter.model.watch.WatchedValues)
	 */
	@Override
	public void handleNewValues(WatchedValues values) {
		handleAddValues(values);
		attemptViewRefresh(values);
		// The latch is counted down on every batch, including batches with no action values, so
		// one batch releases one count.
		if (_latch != null) {
			_latch.countDown();
		}
	}

	/**
	 * Set the latch for an outstanding operation
	 * 
	 * @param latch
	 *            The latch for the given operation
	 **/
	public void setCurrentResponseWaitLatch(CountDownLatch latch) {
		_latch = latch;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#
	 * handleUnsubscribeResponse(com.dravera.pas.hal.debug.adapter.model.values.DebugError)
	 */
	@Override
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		if (_vwfeature != null) {
			// The manager detaches itself from the feature before the base class wakes up any
			// waiters, so no further values reach it after that.
			_vwfeature.removeVariableWatchSubscriptioner(this);
		}

		super.handleUnsubscribeResponse(unsubscriptionError);
	}

	/**
	 * Deactivates the listener managed by this handler
	 */
	public void deactivateVariableAddedListener() {
		_variableAddedListener = null;
	}

	/**
	 * Assigns a listener to notify
	 * 
	 * @param listener
	 *            the listener to notify
	 */
	public void setVariableAddedListener(VariableAddedListener listener) {
		_variableAddedListener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.diag.ui.diagnosticlist.variablewatch.
	 * AbstractDiagnosticVariableWatchManager#addValueCondition(java.lang.String)
	 */
	@Override
	protected boolean addValueCondition(String fqVarName) {
		// A name qualifies only if it contains both the list prefix and the action segment. The
		// listener is called during the filter check itself.
		boolean variableAdded = fqVarName.contains(DiagnosticVariWatchNamespaceConsts.DIAG_LIST)
				&& fqVarName.contains(DiagnosticVariWatchNamespaceConsts.ACTION);
		if (variableAdded) {
			// The volatile field is read once into a local, so a concurrent deactivate cannot null
			// it between the check and the call.
			VariableAddedListener listener = _variableAddedListener;
			if (listener != null) {
				listener.variableAdded(fqVarName);
			}
		}
		return variableAdded;
	}
}
