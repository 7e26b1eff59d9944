/*
 * Model contract for one register range, held as a start register and a length, that is also a
 * PObject and an IMVariable.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>ModbusServerRange</b></em>'.
 */
public interface ModbusServerRange extends PObject, IMVariable {
	int getStartRegister();

	void setStartRegister(int value);

	int getLength();

	void setLength(int value);

} // ModbusServerRange
