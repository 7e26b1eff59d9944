package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;
import com.dravera.pas.modbus.ui.editors.parts.IModbusWidget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.IManagedForm;

/**
 * <p>
 * Abstract listener that handles any events that take place inside available
 * widgets in the right side of ModbusEditor, that means any of the ModbusConnectionMaster Details Pages.
 * </p>
 * 
 */
public abstract class AbstractModbusWidgetListener implements Listener, KeyListener, FocusListener {

	protected IManagedForm _mform;
	protected ModbusErrorManager _errorManager;
	protected IModbusWidget _modbusWidget;

	/**
	 * With exactly one connection selected in the master list, that selection wins; with none or
	 * several, the form input is used.
	 */
	public Connection getConnection() {
		ModbusConnectionMaster modbusConnMaster = (ModbusConnectionMaster) ((ModbusConnectionMasterDetailsPage) _mform
				.getContainer()).getModbusConnectionMaster();

		// The casts assume the form container is a ModbusConnectionMasterDetailsPage whose master
		// is a ModbusConnectionMaster; any other container throws ClassCastException.
		if (modbusConnMaster.getSelectedConnections().size() == 1) {
			return (Connection) modbusConnMaster.getSelectedConnections().get(0);
		} else {
			return (Connection) _mform.getInput();
		}
	}

	abstract String getModelValue(IManagedForm mform);

	abstract void updateModel(IManagedForm mform, String newValue);

	abstract boolean validate(Event e);

	/**
	 * Constructs an AbstractModbusWidgetListener.
	 * 
	 * @param mform
	 *            managedform on which the event was fired.
	 * @param errorManager
	 *            error manager used for the validation.
	 * @param modbusWidget
	 *            the Widget that triggered the event.
	 */
	public AbstractModbusWidgetListener(final IManagedForm mform, ModbusErrorManager errorManager, IModbusWidget modbusWidget) {
		_mform = mform;
		_errorManager = errorManager;
		_modbusWidget = modbusWidget;
	}

	/*
	 * This method handles all modify events raised for each of the widgets in
	 * the Right side of ModbusEditor that is the ModbusConnectionMaster Details Pages.
	 */
	public void handleEvent(Event e) {

		// Events that arrive without a connection are ignored and leave the widget state
		// unchanged.
		if (getConnection() != null && (getConnection() instanceof Connection)) {

			// Validation runs on every modify event; the model is written only later, on Enter or
			// focus loss.
			final boolean isValid = validate(e);

			if (isValid) {
				// If the value in the texbox is different than the value in the
				// model attribute, mark the widget as edited.
				if (_modbusWidget.getWidgetText().equals(getModelValue(_mform))) {
					_modbusWidget.setStateUnedited();
				} else {
					_modbusWidget.setStateEdited();
				}
			} else {
				_modbusWidget.setStateInvalid();
			}

		}

	}

	/**
	 * EDITED writes the text to the model; INVALID rolls the text back to the model value. Both
	 * end UNEDITED, so a second Enter or focus loss does nothing.
	 */
	protected void runCommandBasedOnState(IModbusWidget.State state) {
		switch (state) {
		case EDITED:
			updateModel(_mform, _modbusWidget.getWidgetText());
			_modbusWidget.setStateUnedited();
			break;
		case INVALID:
			_modbusWidget.setWidgetText((getModelValue(_mform)));
			_modbusWidget.setStateUnedited();
			break;		
		case UNEDITED:
			// Only an unedited widget clears the messages, so an error raised during validation
			// stays visible until the value is committed or reverted.
			_errorManager.clearErrorMessages();
			_mform.getMessageManager().removeAllMessages();
			break;
		default:
			break;
		}		
	}

	public void keyPressed(org.eclipse.swt.events.KeyEvent e) {

	}

	/*
	 * This method checks if the <ENTER> key was released. 
	 * This can happen either in the numbers keypad or keyboard.
	 * 
	 */
	@Override
	public void keyReleased(org.eclipse.swt.events.KeyEvent e) {

		// Both the main Enter key and the keypad Enter commit, using the same state logic as focus
		// loss.
		if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
			
			runCommandBasedOnState(_modbusWidget.getState());

		}

	}

	@Override
	public void focusGained(FocusEvent e) {
		// NOP
		
	}

	/**
	 * When focus is taken off the widget, either stores the edited value in
	 * the model, restores the model value after an invalid entry, or clears
	 * the error messages, depending on the widget's state.
	 * 
	 */
	@Override
	public void focusLost(org.eclipse.swt.events.FocusEvent e) {

		runCommandBasedOnState(_modbusWidget.getState());
	}

}
