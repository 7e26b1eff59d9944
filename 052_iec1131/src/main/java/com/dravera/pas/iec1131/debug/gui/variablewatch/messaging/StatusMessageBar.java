/*
 * Builds the status line under the watch lists: a borderless composite holding a 16x16 severity
 * icon and the message label, plus a flat button. The button toggles the shared message log
 * dialog. setStatus always appends the message to the session log, even when the bar's widgets are
 * gone, and only then updates the icon, text and colour. The bar tells the dialog about itself,
 * and the dialog calls back through IStatusMessageBar so the button text reads open or close.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The status line below the watch lists: the last status message with its severity icon, and a
 * button that opens and closes the message log.
 */
public class StatusMessageBar implements IStatusMessageBar {

	private Label _icon;
	private Label _text;
	private Button _viewLogButton;
	private VariableListMessageDialog _dialog;

	/**
	 * Creates the bar in the given composite (a grid of two columns).
	 */
	public void create(Composite parent, WatchListView view) {
		// The icon and text share one inner composite in the first column of the parent grid; the
		// button takes the second column.
		Composite message = new Composite(parent, SWT.NONE);
		message.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Zero margins keep the inner composite as tall as the parent row, so the icon and text
		// line up with the button.
		org.eclipse.swt.layout.GridLayout layout = new org.eclipse.swt.layout.GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		message.setLayout(layout);
		_icon = new Label(message, SWT.NONE);
		_icon.setLayoutData(new GridData(16, 16));
		_text = new Label(message, SWT.NONE);
		_text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_text.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("purewhite")); //$NON-NLS-1$

		_viewLogButton = new Button(parent, SWT.FLAT);
		_viewLogButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		// The initial label reflects a dialog that may already be open, for example from another
		// view instance.
		_viewLogButton.setText(VariableListMessageDialog.isAlreadyOpen() ? ResourceMessages.CloseVariableListLog_LABEL
				: ResourceMessages.OpenVariableListLog_LABEL);
		// Fetching the dialog here also registers this bar with it, so that this button's label
		// follows a dialog that is already open.
		_dialog = VariableListMessageDialog.getInstance(parent.getShell(), this);
		_viewLogButton.addListener(SWT.Selection, e -> {
			// The dialog is fetched again on each click, because a closed dialog may have been
			// replaced by one for another shell, and so that this bar gets the open and close
			// callbacks.
			_dialog = VariableListMessageDialog.getInstance(_viewLogButton.getShell(), this);
			if (VariableListMessageDialog.isAlreadyOpen()) {
				_dialog.close();
			} else {
				_dialog.open();
			}
		});
	}

	/**
	 * Shows the message and writes it to the message log.
	 */
	public void setStatus(DebugStatusInformation info) {
		// The message is logged before the widget check, so messages that arrive while the view is
		// closed still reach the message log.
		WatchListsMessageLog.getInstance().addMessage(info);
		if (_text == null || _text.isDisposed()) {
			return;
		}
		// The widgets are only checked through the text label, which is created together with the
		// icon, so both are known to exist here.
		_icon.setImage(VariableListMessageDialog.getImage(info.getSeverity()));
		_text.setText(info.getMessage() == null ? "" : info.getMessage()); //$NON-NLS-1$
		// Only errors are shown in the red colour; info and warning messages use the normal white.
		_text.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get(
				info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR ? "palered" : "purewhite")); //$NON-NLS-1$ //$NON-NLS-2$
		// A new layout lets the label grow or shrink to fit the new text.
		_text.getParent().layout(true);
	}

	@Override
	public void messageDialogOpening() {
		// The bar may outlive its widgets when the view closes while the dialog stays open, so
		// disposed buttons are skipped.
		if (_viewLogButton != null && !_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.CloseVariableListLog_LABEL);
		}
	}

	@Override
	public void messageDialogClosing() {
		if (_viewLogButton != null && !_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.OpenVariableListLog_LABEL);
		}
	}
}
