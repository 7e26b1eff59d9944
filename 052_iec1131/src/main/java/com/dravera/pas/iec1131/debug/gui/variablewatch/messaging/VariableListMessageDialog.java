/*
 * Shows the session message log in one modeless, non-blocking, resizable dialog, the newest
 * message at the top. A single instance is kept in a static field and reused while it is open. A
 * static open flag is shared by every status bar. While open, the dialog listens to the log and
 * refills its table on the UI thread after each change. It only informs the status bar that
 * fetched it last.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import java.text.DateFormat;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The non-modal dialog showing the message log of the watch lists ({@link WatchListsMessageLog}),
 * newest first; one dialog at a time, which tells the status bar that opened it when it opens and
 * closes.
 */
public class VariableListMessageDialog extends Dialog {

	/**
	 * Reused while open; when closed it is replaced if asked for with another parent shell.
	 */
	private static VariableListMessageDialog _instance;

	/**
	 * Static, so every status bar sees the same open state whichever instance it holds.
	 */
	private static boolean _open;

	/**
	 * Overwritten on each getInstance call, so only the last status bar that asked gets the open
	 * and close callbacks.
	 */
	private IStatusMessageBar _statusBar;

	private Table _table;

	/**
	 * Log changes may come from any thread, so the refill is always queued on the UI thread; one
	 * lambda instance is kept so the same object can be removed again.
	 */
	private final Runnable _logListener = () -> Display.getDefault().asyncExec(this::fill);

	private VariableListMessageDialog(Shell parent) {
		super(parent);
		// SWT.MODELESS lets the user keep working in the watch lists while the log is open.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MODELESS);
		// Without blocking, open() returns as soon as the shell is shown, so the listener
		// registration and the first fill below run right after.
		setBlockOnOpen(false);
	}

	/**
	 * @return the message log dialog, now told to the given status bar
	 */
	public static VariableListMessageDialog getInstance(Shell parent, IStatusMessageBar statusBar) {
		// Example: while the dialog is open, a request from another shell still gets the open
		// dialog; once it is closed, that request creates a new dialog for the new shell.
		if (_instance == null || (!_open && _instance.getParentShell() != parent)) {
			_instance = new VariableListMessageDialog(parent);
		}
		_instance._statusBar = statusBar;
		return _instance;
	}

	/**
	 * @return whether the message log dialog is open
	 */
	public static boolean isAlreadyOpen() {
		return _open;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.VariableListMessageLog_TITLE);
	}

	@Override
	public int open() {
		// The flag and the button label are set before the shell is built, so a click during
		// opening closes the dialog rather than opening a second one.
		_open = true;
		if (_statusBar != null) {
			_statusBar.messageDialogOpening();
		}
		int result = super.open();
		// The listener is added only once the table exists after super.open(), and fill() then
		// shows the messages logged so far.
		WatchListsMessageLog.getInstance().addChangeListener(_logListener);
		fill();
		return result;
	}

	@Override
	public boolean close() {
		// The listener is removed first, so no queued refill is started for a dialog that is being
		// closed; fill also skips a disposed table.
		WatchListsMessageLog.getInstance().removeChangeListener(_logListener);
		_open = false;
		if (_statusBar != null) {
			_statusBar.messageDialogClosing();
		}
		return super.close();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// Two columns: column 0 shows the severity icon next to the time and has no header text,
		// column 1 shows the message.
		_table = new Table(area, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 600;
		data.heightHint = 250;
		_table.setLayoutData(data);
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		TableColumn time = new TableColumn(_table, SWT.LEFT);
		time.setWidth(150);
		TableColumn message = new TableColumn(_table, SWT.LEFT);
		message.setText(ResourceMessages.VariableListMessageLogMessage_LABEL);
		message.setWidth(440);
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button clear = createButton(parent, IDialogConstants.CLIENT_ID, ResourceMessages.VariableListMessageDialogClearAll_LABEL, false);
		// Clearing the log fires its change event, and the listener then empties this table.
		clear.addListener(SWT.Selection, e -> WatchListsMessageLog.getInstance().clear());
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// The Close button goes through close() so the log listener is removed and the status bar
		// is told; other buttons are left to the base class.
		if (buttonId == IDialogConstants.CLOSE_ID) {
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	private void fill() {
		if (_table == null || _table.isDisposed()) {
			return;
		}
		// The table is rebuilt in full on every change rather than patched, so the rows always
		// match a copy of the log taken once below.
		_table.removeAll();
		// Short date with medium time, in the default locale, for each message's time stamp.
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		List<DebugStatusInformation> messages = WatchListsMessageLog.getInstance().getMessages();
		// The log is oldest first, so it is walked backwards; for messages a, b, c the rows read
		// c, b, a.
		for (int i = messages.size() - 1; i >= 0; i--) {
			DebugStatusInformation info = messages.get(i);
			TableItem item = new TableItem(_table, SWT.NONE);
			item.setImage(0, getImage(info.getSeverity()));
			item.setText(0, format.format(info.getTime()));
			item.setText(1, info.getMessage() == null ? "" : info.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * @return the log icon of the severity
	 */
	static org.eclipse.swt.graphics.Image getImage(DebugStatusInformation.MessageSeverity severity) {
		String id;
		// Warnings and errors get their own icons; every other severity gets the info icon.
		switch (severity) {
		case STATUS_ERROR:
			id = DebugUIPlugin.VARIABLE_LIST_LOG_ERROR_ICON_ID;
			break;
		case STATUS_WARNING:
			id = DebugUIPlugin.VARIABLE_LIST_LOG_WARNING_ICON_ID;
			break;
		default:
			id = DebugUIPlugin.VARIABLE_LIST_LOG_INFO_ICON_ID;
			break;
		}
		// The images belong to the plugin's image registry, so callers must not dispose them.
		return DebugUIPlugin.getDefault().getImageRegistry().get(id);
	}
}
