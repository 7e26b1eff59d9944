/*
 * The root of the Modbus model. It holds the connection list and the server table, which
 * ModbusPackage numbers as features +0 and +1; the controller is not a feature.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.ChildSideOfReference;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ModbusConfiguration</b></em>'.
 */
public interface ModbusConfiguration extends ChildSideOfReference {
	EList<Connection> getConnections();

	ModbusServerTable getModbusServerTable();

	void setModbusServerTable(ModbusServerTable value);

	/**
	 * The editor-side controller of this configuration (not stored).
	 */
	ModbusController getModbusController();

} // ModbusConfiguration
