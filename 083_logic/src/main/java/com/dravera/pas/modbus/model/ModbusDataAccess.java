/*
 * An address and a length, the block a connection transmits or receives; ModbusPackage numbers
 * them after the PObject and IMVariable features.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>ModbusDataAccess</b></em>'.
 */
public interface ModbusDataAccess extends PObject, IMVariable {
	int getAddress();

	void setAddress(int value);

	int getLength();

	void setLength(int value);

} // ModbusDataAccess
