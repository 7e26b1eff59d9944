/*
 * Reports connection paste as available only for a ModbusFormEditor with an active,
 * Modbus-supported project while the static ModbusClipBoard holds copied connections; other
 * receivers give false.
 */
package com.dravera.pas.modbus.ui.tester;

import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.util.ModbusClipBoard;

import org.eclipse.core.expressions.PropertyTester;

public class IsModbusConnectionPasteablePropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof ModbusFormEditor) {
			ModbusFormEditor editor = (ModbusFormEditor)receiver;
			// Null is checked before isEmpty, which would otherwise throw on a null list.
			return ModbusClipBoard.getCopiedConnections() != null &&
				!ModbusClipBoard.getCopiedConnections().isEmpty() &&
				editor.isProjectActiveAndModbusSupported(); 
		}
		return false;
	}
}
