/*
 * Refreshes the diagnostic log through the editor's logic and passes the new log to the editor to
 * display.
 */
package com.dravera.pas.platform.uai.gui.view;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * The Refresh button of the diagnostic log page: reads the log from the devices again and shows
 * it.
 */
public class RefreshDiagLogSelectionListener extends SelectionAdapter {

	private final MultiPageEditor _editor;

	public RefreshDiagLogSelectionListener(MultiPageEditor editor) {
		_editor = editor;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// When the refresh reports failure, the page keeps the log it already shows.
		if (_editor.getLogic().refreshDiagLogInfo()) {
			_editor.updateDiagLogInfo(_editor.getLogic().getDiagLogInfo());
		}
	}
}
