/*
 * Reports connection copy as available only for a ModbusFormEditor whose project is active and
 * supports Modbus; any other receiver gives false, and the arguments are ignored.
 */
package com.dravera.pas.modbus.ui.tester;

import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;

import org.eclipse.core.expressions.PropertyTester;

public class IsModbusConnectionCopyablePropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof ModbusFormEditor) {
			ModbusFormEditor editor = (ModbusFormEditor)receiver;
			return editor.isProjectActiveAndModbusSupported();
		}
		return false;
	}
}
