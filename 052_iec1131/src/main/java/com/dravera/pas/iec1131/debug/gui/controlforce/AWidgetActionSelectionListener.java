/*
 * Handles the button presses of a small value-entry shell for one watched variable. widgetSelected
 * reads the ActionType stored on the pressed button and sends OK, online action, delete or cancel
 * to its handler. OK and online action both go through setValue, which reads the entered value,
 * checks it against the variable's type, may stop a running force, stores the prepared value,
 * saves the watch lists, refreshes the viewer and closes the shell. Subclasses only override
 * getEnteredValue to build the value text from their own widgets. A refused value shows up as a
 * VariableForceStateException that is caught here.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ControlForceTypeValidator;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * Base of the selection listeners of the control/force value widgets of the watch list: the
 * button pressed is told by its {@link ActionType} (data key "control.force.widget.action.type").
 * OK sets the entered value as the prepared value, the online action also controls or forces the
 * variable with it, Cancel closes the widget, Delete clears the prepared value.
 */
public abstract class AWidgetActionSelectionListener extends SelectionAdapter {

	/** The data key of the widget buttons holding their action. */
	public static final String ACTION_TYPE_KEY = "control.force.widget.action.type"; //$NON-NLS-1$

	/** the variable whose prepared value is edited */
	protected final WatchedVariable _variable;

	/** the shell of the widget, closed when done */
	protected final Shell _shell;

	/** the watch list's viewer, refreshed after a change */
	protected final Viewer _viewer;

	/** gives the entered value as text (null for widgets that read their own fields) */
	protected final Supplier<String> _valueSupplier;

	/** the control that gets the focus when the entered value is refused */
	protected final Control _focusIfErrorSink;

	protected AWidgetActionSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
			Supplier<String> valueSupplier, Control focusIfErrorSink) {
		_variable = variable;
		_shell = shell;
		_viewer = viewer;
		_valueSupplier = valueSupplier;
		_focusIfErrorSink = focusIfErrorSink;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Widget source = e.widget;
		// A press from a widget without an ActionType under the key is ignored, so other
		// listeners' buttons can share this listener safely.
		Object type = source == null ? null : source.getData(ACTION_TYPE_KEY);
		if (!(type instanceof ActionType)) {
			return;
		}
		try {
			// CANCEL and any action without its own case just close the shell without a change.
			switch ((ActionType) type) {
			case OK:
				handleOK();
				break;
			case ONLINE_ACTION:
				handleOnlineAction();
				break;
			case DELETE:
				handleDelete();
				break;
			case CANCEL:
			default:
				_shell.close();
				break;
			}
		} catch (VariableForceStateException ex) {
			// the value was refused (the user was told) or the start was not possible: the widget
			// stays open
		}
	}

	/**
	 * Sets the entered value as the prepared value (stopping a force of the variable first) and
	 * closes the widget.
	 */
	protected void handleOK() throws VariableForceStateException {
		setValue(true);
	}

	/**
	 * Sets the entered value as the prepared value and controls or forces the variable with it.
	 */
	protected void handleOnlineAction() throws VariableForceStateException {
		setValue(false);
		startControlOrForce(_variable);
	}

	/**
	 * Clears the prepared value of the variable, saves the lists and closes the widget.
	 */
	protected void handleDelete() {
		// An empty prepared value is later dropped by ForceControlUtils.prepare, so a cleared
		// variable is never controlled or forced.
		ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, "", true); //$NON-NLS-1$
		VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
		if (_viewer != null) {
			_viewer.refresh();
		}
		_shell.close();
	}

	/**
	 * Reads the entered value, checks it against the variable's type and sets it as prepared value.
	 */
	private void setValue(boolean processForceStop) {
		String value = getEnteredValue();
		// A null value is not checked at all. That is the case when the supplier is null and
		// getEnteredValue has not been overridden.
		List<String> errors = value == null ? Collections.<String>emptyList()
				: new ControlForceTypeValidator().validate(_variable, value);
		if (!errors.isEmpty()) {
			displayErrorMessage(null, String.join("\n", errors), _focusIfErrorSink); //$NON-NLS-1$
			// The exception is unchecked: setValue declares nothing. Because it is thrown before
			// _shell.close(), the widget stays open for a new entry.
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
		}
		// OK passes true, so a forced variable has its force stopped before the new value is
		// stored. The online action passes false and starts its own control or force afterwards.
		STOP_FORCE_RESULT stop = processForceStop ? stopForcing(_variable) : STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;
		// On FORCE_STOP_FAILED the value is neither stored nor saved, but the shell still closes
		// below.
		if (stop != STOP_FORCE_RESULT.FORCE_STOP_FAILED) {
			ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, value, true);
			VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
			if (_viewer != null) {
				_viewer.refresh();
			}
		}
		// The online action closes the shell here, before startControlOrForce runs. An exception
		// from the start therefore comes after the widget is already closed.
		_shell.close();
	}

	/**
	 * @return the value entered in the widget as text
	 */
	protected String getEnteredValue() {
		// Surrounding blanks are removed before validation, so " 12 " is checked and stored as
		// "12".
		return _valueSupplier == null ? null : _valueSupplier.get().trim();
	}

	/**
	 * Tells the user that the entered value is refused and puts the focus on the given control.
	 * 
	 * @param title the title of the message box, null for the control/force error title
	 * @param message the message
	 * @param focus the control to focus afterwards, may be null
	 */
	protected void displayErrorMessage(String title, String message, Control focus) {
		MessageDialog.openError(_shell, title != null ? title : ResourceMessages.ControlForce_ErrorDialog_TITLE, message);
		// SWT raises an error on setFocus for a disposed control, so the focus is only moved to a
		// live one.
		if (focus != null && !focus.isDisposed()) {
			focus.setFocus();
		}
	}

	/**
	 * Stops the force of the variable if it is forced.
	 * 
	 * @return the outcome
	 */
	protected STOP_FORCE_RESULT stopForcing(WatchedVariable variable) {
		if (!variable.isForcing()) {
			return STOP_FORCE_RESULT.NOT_CURRENTLY_FORCED;
		}
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		vars.add(variable);
		// A null result means the logon was cancelled. An empty list is not null, so it still
		// counts as FORCE_STOP_REQUESTED.
		if (ForceControlUtils.stopForcingVariables(vars) == null) {
			return STOP_FORCE_RESULT.FORCE_STOP_FAILED;
		}
		return STOP_FORCE_RESULT.FORCE_STOP_REQUESTED;
	}

	/**
	 * Controls or forces the variable with its prepared value, as the service the variable supports
	 * tells.
	 */
	protected void startControlOrForce(WatchedVariable variable) throws VariableForceStateException {
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		vars.add(variable);
		if (variable.getServicesSupported() == ServicesSupported.FORCE) {
			// A delay of 0 starts the force as soon as the background thread runs. Variables that
			// support neither FORCE nor CONTROL are left alone.
			ForceControlUtils.startForcingVariables(vars, 0L);
		} else if (variable.getServicesSupported() == ServicesSupported.CONTROL) {
			ForceControlUtils.startControllingVariables(vars);
		}
	}
}
