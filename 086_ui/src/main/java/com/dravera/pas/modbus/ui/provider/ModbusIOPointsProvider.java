/*
 * Collects the IO variables of every Modbus configuration in a project's model, split into inputs
 * and outputs. Inputs come from the reception data accesses of raw connections and of Modbus
 * connections with client settings, plus server ranges 0 and 4 on the write side. Outputs come
 * from the transmission data accesses, plus server ranges 0, 1, 3 and 4 on the read side. Each
 * data access or range is expanded into one array element per address through
 * OnDemandModbusRegistersFactory. Both struct variable queries return null.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.logic.util.OnDemandModbusRegistersFactory;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ModbusIOPointsProvider implements IIOPointsProvider {

	@Override
	/**
	 * Returns the aspect id of this provider
	 */
	public int getAspectId() {
		return 9;
	}
	
	/*
	 * Gets all the input IO variables of the project
	 */
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		List<ModbusConfiguration> configurations = ModbusModelUtils.getModbusConfigurations(project.getModel());
		
		for (ModbusConfiguration modbusConfiguration : configurations) {
			EList<Connection> connections = modbusConfiguration.getConnections();
			for (Connection connection : connections) {
				if (connection instanceof RawConnection) {
					result.addAll(returnConnectionReceptionVars(((RawConnection) connection).getReceptionDataAccess()));
				} else if (connection instanceof ModbusConnection) {
					// A Modbus connection without client settings has no data accesses and adds
					// nothing; connections of any other type add nothing either.
					if(((ModbusConnection) connection).getModbusClientSettings() != null) {
						result.addAll(returnConnectionReceptionVars(((ModbusConnection) connection).getModbusClientSettings().getReceptionDataAccess()));
					}
				}
			}
			// Every configuration must have a server table, because it is dereferenced here
			// without a check.
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange0Write()));
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange4Write()));
		}
		return result;
	}

	@Override
	/*
	 * Gets all the output IO variables of the project
	 */
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		List<ModbusConfiguration> configurations = ModbusModelUtils.getModbusConfigurations(project.getModel());
		
		for (ModbusConfiguration modbusConfiguration : configurations) {
			EList<Connection> connections = modbusConfiguration.getConnections();
			for(Connection connection : connections) {
				if (connection instanceof RawConnection) {
					result.addAll(returnConnectionTransmissionVars(((RawConnection) connection).getTransmissionDataAccess()));
				} else if(connection instanceof ModbusConnection) {
					if(((ModbusConnection) connection).getModbusClientSettings() != null) {
						result.addAll(returnConnectionTransmissionVars(((ModbusConnection) connection).getModbusClientSettings().getTransmissionDataAccess()));
					}
				}
			}
			
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange0Read()));
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange1Read()));
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange3Read()));
			result.addAll(returnModbusServerVars(modbusConfiguration.getModbusServerTable().getModbusServerRange4Read()));
		}
		return result;
	}

	
	/*
	 * Gets the array elements of a reception data access, followed by the data access itself
	 */
	private List<IMAbstractVariable> returnConnectionReceptionVars(ModbusDataAccess mdap) {
		//retrieve all elements of a ModbusDataAccess with length > 0
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		
		// Expands the data access into one element per address, starting at its address, and then
		// appends the data access itself. Example: address 10 and length 3 give the elements for
		// 10, 11 and 12 followed by the data access, four entries in all. A null access, or a
		// length of zero or less, gives an empty list.
		if (mdap != null) {
			if (mdap.getLength() > 0) {
				for (int i = mdap.getAddress(); i < mdap.getLength() + mdap.getAddress(); i++) {
					result.add(OnDemandModbusRegistersFactory.getArrayIndexElement(mdap, i));
				}
			}
		}
		// The data access is appended only when at least one element was added. It goes through a
		// raw List view, so its type is not checked against IMAbstractVariable at compile time.
		if (!result.isEmpty()) {
			((List) result).add(mdap);
		}
			
		return result;
	}

	
	
	/*
	 * Gets the array elements of a transmission data access, followed by the data access itself
	 */
	private List<IMAbstractVariable> returnConnectionTransmissionVars(ModbusDataAccess mda) {
		//retrieve all elements of a ModbusDataAccess with length > 0
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
	
		// Same expansion as for reception: elements for address through address + length - 1, then
		// the data access itself when any elements were added.
		if (mda != null) {
			if (mda.getLength() > 0) {
				for (int i = mda.getAddress(); i < mda.getLength() + mda.getAddress(); i++) {
					result.add(OnDemandModbusRegistersFactory.getArrayIndexElement(mda, i));
				}
			}
		}
		if (!result.isEmpty()) {
			((List) result).add(mda);
		}
		
		return result;
	}

	
	/*
	 * Gets the register elements of a Modbus server range
	 */
	private List<IMAbstractVariable> returnModbusServerVars(ModbusServerRange msr) {
		
		//retrieve all registers of a ModbusServerRange with length > 0
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();

		// Unlike the data access helpers, this returns only the registers, not the range itself.
		// Example: start register 100 and length 2 give the elements for 100 and 101. A null range
		// or a non-positive length gives an empty list.
		if (msr != null) {
			if (msr.getLength() > 0) {
				for(int i = msr.getStartRegister(); i < msr.getLength() + msr.getStartRegister(); i++) {
					result.add(OnDemandModbusRegistersFactory.getArrayIndexElement(msr, i));
				}
			} else {
				return result;
			}
		}
		
		return result;
	}

	/**
	 * No struct variables are provided for Modbus; both overloads hand callers null.
	 */
	@Override
	public Object getIOStructVariables(IPasProject project, List<String> devceNames) {
		return null;
	}

	@Override
	public Object getIOStructVariables(IPasProject project) {
		return null;
	}
}
