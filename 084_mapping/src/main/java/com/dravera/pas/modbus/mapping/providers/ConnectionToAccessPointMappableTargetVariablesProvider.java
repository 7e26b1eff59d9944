/*
 * Decides which connections may act as mapping targets and returns their data access variable.
 * provides() is the gate: it accepts a GetMappableTargetVariablesOperation only when its object is
 * a raw connection with a single direction, or a client-mode Modbus connection whose function code
 * is not READ_WRITE_MULTIPLE_REGISTERS4X. getMappableTargetVariables() repeats the same type and
 * mode checks to pick the reception or transmission data access. The two methods' switches must
 * therefore stay in agreement when a communication type or function code is added.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetMappableTargetVariablesOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableTargetVariablesProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Provides the data access variables of raw connections and Modbus client connections as mapping targets.
 */
public class ConnectionToAccessPointMappableTargetVariablesProvider extends AbstractProvider implements
		IMappableTargetVariablesProvider {

	@Override
	public boolean provides(IOperation operation) {
		if ((operation instanceof GetMappableTargetVariablesOperation)) {
			final Object object = ((GetMappableTargetVariablesOperation) operation).getObject();
			if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(object)) {
				final RawConnection c = (RawConnection) object;
				final RawCommunicationTypes type = c.getCommunicationType();
				// Java throws NullPointerException here if the communication type is null.
				switch (type) {
				case TRANSMISSION:
					return true;
				case RECEPTION:
					return true;
				case TRANSMISSION_RECEPTION:
					// Bidirectional raw connections are refused, matching
					// getMappableTargetVariables, which adds nothing for this case.
					return false;
				}
			}
			if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(object)) {
				final ModbusConnection c = (ModbusConnection) object;
				// Server-mode connections are refused before the client settings are read.
				if (c.isServerMode()) { return false; }
				final ModbusFunctionCodes functionCode = c.getModbusClientSettings().getFunctionCode();
				switch (functionCode) {
				case READ_COILS0X:
					return true;
				case WRITE_SINGLE_COIL0X:
					return true;
				case WRITE_MULTIPLE_COILS0X:
					return true;
				case READ_DISCRETE_INPUTS1X:
					return true;
				case READ_INPUT_REGISTERS3X:
					return true;
				case READ_HOLDING_REGISTERS4X:
					return true;
				case WRITE_SINGLE_REGISTER4X:
					return true;
				case WRITE_MULTIPLE_REGISTERS4X:
					return true;
				case READ_WRITE_MULTIPLE_REGISTERS4X:
					// The combined read/write code is refused, matching the empty result
					// getMappableTargetVariables gives for it.
					return false;
				}
			}
		}
		// Reached for other operation types, for other objects, and for enum values not listed in
		// either switch.
		return false;
	}

	@Override
	public List<IMAbstractVariable> getMappableTargetVariables(CommonViewer viewer, Object object) {
		// The list holds at most one variable. It stays empty when the object is neither kind of
		// connection or has no single direction; a RECEPTION raw connection yields one element,
		// its reception data access.
		final List<IMAbstractVariable> variables = new LinkedList<>();

		// raw connection
		if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(object)) {
			final RawConnection c = (RawConnection) object;
			final RawCommunicationTypes type = c.getCommunicationType();
			switch (type) {
			case RECEPTION:
				variables.add(c.getReceptionDataAccess());
				break;
			case TRANSMISSION:
				variables.add(c.getTransmissionDataAccess());
				break;
			case TRANSMISSION_RECEPTION:
				break;
			}
		}

		// modbus connection
		if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(object)) {
			final ModbusConnection c = (ModbusConnection) object;
			// Server mode returns the still-empty list.
			if (c.isServerMode()) { return variables; }
			final ModbusFunctionCodes functionCode = c.getModbusClientSettings().getFunctionCode();
			// Read codes map to the reception data access and write codes to the transmission one.
			// For example, READ_COILS0X adds getReceptionDataAccess() and WRITE_SINGLE_REGISTER4X
			// adds getTransmissionDataAccess().
			switch (functionCode) {
			case READ_COILS0X:
			case READ_DISCRETE_INPUTS1X:
			case READ_INPUT_REGISTERS3X:
			case READ_HOLDING_REGISTERS4X:
				variables.add(c.getModbusClientSettings().getReceptionDataAccess());
				break;
			case WRITE_SINGLE_COIL0X:
			case WRITE_MULTIPLE_COILS0X:
			case WRITE_SINGLE_REGISTER4X:
			case WRITE_MULTIPLE_REGISTERS4X:
				variables.add(c.getModbusClientSettings().getTransmissionDataAccess());
				break;
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				break;
			}
		}
		return variables;
	}
}
