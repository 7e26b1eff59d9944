package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractLocationComposite;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticVariWatchNamespaceConsts;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The location section of a diagnostic list entry: where the message comes from, or where an
 * action of it is to be taken.
 */
public class LocationComposite extends AbstractLocationComposite {

	/** Row of the entry in the diagnostic list, -1 before an entry is shown. */
	private int _messageIndex = -1;

	/** Index of the action whose location is shown, -1 for the message's own location. */
	private int _actionIndex = -1;

	/**
	 * Passes the parent, style and toolkit to AbstractLocationComposite unchanged.
	 */
	public LocationComposite(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
	}

	/**
	 * Shows the location of the message in the given row (an Integer).
	 */
	@Override
	public void populate(Object data) {
		// Action index -1 selects the message's own location.
		populate(((Integer) data).intValue(), -1);
	}

	/**
	 * Shows the location of the given action of the message in the given row.
	 */
	@Override
	public void populate(int messageIndex, int actionIndex) {
		_messageIndex = messageIndex;
		_actionIndex = actionIndex;
		refresh();
	}

	public void refresh() {
		// Before any populate, or once disposed, nothing is set.
		if (_messageIndex < 0 || isDisposed()) {
			return;
		}
		setPhysicalLocation(getValue(DiagnosticVariWatchNamespaceConsts.LOCN_PHYSCIAL));
		setEquipmentID(getValue(DiagnosticVariWatchNamespaceConsts.LOCN_EQUIPMENT_ID));
		setDeviceName(getValue(DiagnosticVariWatchNamespaceConsts.LOCN_DEVICE));
		setLocation(getValue(DiagnosticVariWatchNamespaceConsts.LOCN_DESCRIPTION));
	}

	private String getValue(String field) {
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		// A negative action index reads the diagnostic's own fields; any other index reads that
		// action's fields of the same row.
		if (_actionIndex < 0) {
			return map.getDiagnosticStringValue(_messageIndex, field);
		}
		return map.getActionStringValue(_messageIndex, _actionIndex, field);
	}
}
