package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.IModbusWidget;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * <p>
 * Abstract listener that handles any events that take place inside available
 * IP address widgets in the right side of ModbusEditor, that means any of the ModbusConnectionMaster Details Pages.
 * </p>
 * 
 */
public abstract class AbstractIPWidgetListener extends AbstractModbusWidgetListener {

	/**
	 * Same object as the widget passed to the superclass, kept with its concrete type so
	 * subclasses can reach the four octet fields.
	 */
	ModbusIPAddressComponent _ipComponent;


	/**
	 * Subclasses validate the whole address through the component rather than through a single
	 * text value.
	 */
	abstract boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager,
			ModbusIPAddressComponent ipComponent, Event e);

	/**
	 * Snapshot of the four octets taken at construction time; it does not follow later edits in
	 * the fields.
	 */
	String[] _tokens;
	/**
	 * Constructs an AbstractIPWidgetListener.
	 * 
	 * Then it retrieves and pads the IP tokens.
	 * 
	 * @param mform
	 *            managedform on which the event was fired.
	 * @param errorManager
	 *            error manager used for the validation.
	 * @param ipComponent 
	 * 				handler of the ipComponent that triggered the event.
	 */
	public AbstractIPWidgetListener(final IManagedForm mform,
			ModbusErrorManager errorManager, ModbusIPAddressComponent ipComponent) {
		super(mform, errorManager,ipComponent);

		_ipComponent = ipComponent;
		// Octets are read in order 1 to 4, so index 0 holds the first octet of the address.
		_tokens = new String[] {
				_ipComponent.getIpDigit1().getText(),
				_ipComponent.getIpDigit2().getText(),
				_ipComponent.getIpDigit3().getText(),
				_ipComponent.getIpDigit4().getText() };
		// Pads the token array in place with zeros, so callers see normalized octet strings in
		// _tokens.
		ModbusUtils
		.padWithZeros(_tokens);

		
	}

	/**
	 * Same as the base behaviour, except that UNEDITED leaves the error messages alone instead of
	 * clearing them.
	 */
	@Override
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
			break;
		default:
			break;
		}
		
	}


}
