/*
 * Shows one action of a diagnostic list row at a time, reading its description, scope,
 * responsibility and location from DiagnosticListValuesMap. populate picks the row and resets to
 * action 0. The forward and back hyperlinks move the action index and call refresh, which rereads
 * the map and enables each link only where a step is possible.
 */
package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractActionComposite;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticVariWatchNamespaceConsts;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * The actions section of a diagnostic list entry: one action (remedy) at a time with its scope,
 * responsibility and location; the forward and back links step through the entry's actions.
 */
public class ActionComposite extends AbstractActionComposite implements IHyperlinkListener {

	public ActionComposite(Composite parent, int style, FormToolkit toolkit, ImageHyperlink forwardHyperlink,
			ImageHyperlink backHyperlink) {
		super(parent, style, toolkit, forwardHyperlink, backHyperlink);
		// -1 makes refresh do nothing until populate has chosen a row.
		_diagnosticIndex = -1;
	}

	@Override
	protected void addLocationComposite() {
		// The location composite is made here and spans two columns of this composite's grid.
		_locationComposite = new LocationComposite(this, SWT.NONE, _toolkit);
		GridData locationData = new GridData(GridData.FILL_HORIZONTAL);
		locationData.horizontalSpan = 2;
		_locationComposite.setLayoutData(locationData);
	}

	@Override
	public void adapt() {
		super.adapt();
		// The location composite is created by this class, so it is adapted here as well.
		_locationComposite.adapt();
	}

	/**
	 * Shows the first action of the entry in the given row (an Integer).
	 */
	@Override
	public void populate(Object data) {
		_diagnosticIndex = ((Integer) data).intValue();
		// Each new row starts at its first action.
		_currActionIndex = 0;
		refresh();
	}

	public void refresh() {
		if (_diagnosticIndex < 0 || isDisposed()) {
			return;
		}
		// Every refresh rereads the map, so values the server has changed show up without a new
		// populate.
		_actionDescriptionData.setText(getValue(_currActionIndex, DiagnosticVariWatchNamespaceConsts.DESCRIPTION));
		_scopeData.setText(getValue(_currActionIndex, DiagnosticVariWatchNamespaceConsts.SCOPE));
		_responsibilityData.setText(getValue(_currActionIndex, DiagnosticVariWatchNamespaceConsts.RESPONSIBILITY));
		_locationComposite.populate(_diagnosticIndex, _currActionIndex);
		// For example, at action 0 with a description sent for action 1, forward is enabled and
		// back is disabled.
		_forwardHyperlink.setEnabled(hasAction(_currActionIndex + 1));
		_backHyperlink.setEnabled(_currActionIndex > 0);
	}

	private String getValue(int actionIndex, String field) {
		return DiagnosticListValuesMap.getInstance().getActionStringValue(_diagnosticIndex, actionIndex, field);
	}

	/** An action exists when the server sent a description for it. */
	private boolean hasAction(int actionIndex) {
		// The bound is checked first, and the && stops before an index of NO_OF_ACTIONS or more is
		// read.
		return actionIndex < DiagnosticVariWatchNamespaceConsts.NO_OF_ACTIONS
				&& !getValue(actionIndex, DiagnosticVariWatchNamespaceConsts.DESCRIPTION).isEmpty();
	}

	@Override
	public void linkActivated(HyperlinkEvent e) {
		// The same checks as in refresh guard each step, so a click never moves past the last
		// action or below 0.
		if (e.getSource() == _forwardHyperlink && hasAction(_currActionIndex + 1)) {
			_currActionIndex++;
		} else if (e.getSource() == _backHyperlink && _currActionIndex > 0) {
			_currActionIndex--;
		}
		// Runs even when no step was taken, rereading the current action.
		refresh();
	}

	@Override
	public void linkEntered(HyperlinkEvent e) {
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
	}
}
