package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * <p>
 * Abstract listener that handles any events that take place inside available
 * text widgets in the right side of ModbusEditor, that means any of the ModbusConnectionMaster Details Pages.
 * </p>
 * 
 */
public abstract class AbstractTextWidgetListener extends AbstractModbusWidgetListener {

	/**
	 * Same object as the superclass widget, kept as a ModbusTextComponent so subclasses can read
	 * its raw text.
	 */
	ModbusTextComponent _textComponent;

	/*
	 * Validates the given text. The signature of this abstract
	 * method is, (imanagedForm,  
	 * ModbusErrorManager, 
	 * String newValue, 
	 * event eve) 
	 * 
	 */
	abstract boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager,
			String newValue, Event e);

	/**
	 * Constructs an AbstractTextWidgetListener.
	 * 
	 * @param mform
	 *            managedform where the event was fired.
	 * @param errorManager
	 *            error manager used for the validation.
	 * @param modbusTextComponent 
	 * 				handler of the Widget that triggered the event 
	 * 				as a text component. Used to retrieve the text within 
	 * 				the event's modifiy Text field.
	 */
	public AbstractTextWidgetListener(final IManagedForm mform,
			ModbusErrorManager errorManager, ModbusTextComponent modbusTextComponent) {
		super(mform,errorManager,modbusTextComponent);
		_textComponent = modbusTextComponent;
		
	}

}
