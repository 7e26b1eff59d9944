package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractMessageComposite;
import com.dravera.pas.diag.ui.common.utils.ParameterListFormatSupport;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticVariWatchNamespaceConsts;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The class to represent the message details section of the Diagnostic List entry details view.
 * 
 */
public class MessageComposite extends AbstractMessageComposite {

	private int _selectedIndex;

	/**
	 * Constructor which sets the layout and creates the section content.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @param style
	 *            The style bit.
	 * @param toolkit
	 *            The form toolkit.
	 */
	public MessageComposite(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.diag.ui.common.online.detailsview.AbstractMessageComposite#
	 * populate(java.lang.Object)
	 */
	@Override
	public void populate(Object data) {
		// data must be a non-null Integer; anything else throws when it is cast or unboxed.
		_selectedIndex = ((Integer) data).intValue();
		refresh();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.diag.ui.common.online.detailsview.AbstractMessageComposite#
	 * refresh()
	 */
	@Override
	public void refresh() {
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		_eventData.setText(map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.STATE));
		String did = map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.DID);
		// All spaces are removed from the DID before it is displayed.
		_diagnosticIdData.setText(did.replaceAll(" ", ""));
		_priorityData.setText(map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.PRIORITY_TEXT));
		Short priorityNo = map.getPriorityNumber(_selectedIndex);
		// Auto-unboxing throws a NullPointerException if the map returns null. A negative priority
		// number shows as an empty severity.
		if (priorityNo < 0) {
			_severityData.setText("");
		} else {
			_severityData.setText(map.getPriorityNumber(_selectedIndex).toString());
		}

		_messageDescriptionData.setText(map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.DESCRIPTION));
		_scopeData.setText(map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.SCOPE));
		// The parameter list arrives as multi-line text and is joined into one line for the
		// single-line field.
		String parameters = ParameterListFormatSupport
				.multipleLineToSingleLineParameterString(map.getDiagnosticStringValue(_selectedIndex, DiagnosticVariWatchNamespaceConsts.HEXDMP));
		_parametersData.setText(parameters);
	}

}
