/*
 * Reads Modbus TCP/UDP limits and connection cycle times from a DDF configuration. Each getter
 * follows the same path: the inherited getSystemEntity finds the system part for this entity,
 * VariationPointUtils returns that part's "other" variation points, one point is picked by its
 * fixed key, and its value goes through verifyIntegerValue. When the named point is absent the
 * getter returns 0. The class is used through one shared instance that getInstance creates on
 * first use.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModbusSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

/**
 * MODBUS TCP and UDP system entity utils class.
 */
public class ModbusTcpUdpSystemEntityUtils extends AbstractSystemEntity implements IDDFModbusSystemEntity {
	/**
	 * Holds the single shared instance; it stays null until the first getInstance call.
	 */
	private static IDDFModbusSystemEntity instance = null;

	/**
	 * Gets an instance of ModbusTcpUdpSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModbusSystemEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFModbusSystemEntity getInstance() {
		// The instance is built on the first call and reused on every later call, so all callers
		// share the same object.
		if (instance == null)
			instance = new ModbusTcpUdpSystemEntityUtils();
		return instance;
	}
	
	@Override
	public String getSystemEntityName() {
		// Constant inherited through the entity interface; it names the system entity this class
		// reads.
		return MODBUS_TCP_UDP_NAME;
	}

	@Override
	public int getMaxNumberOfRioConnectionsForModbusTCP(DDFType configuration) {
		// 0 is what the caller gets when the configuration has no "RioMbtcpMaxNbrConnections"
		// point, so an absent point and a stored 0 look the same.
		int maxNumberOfRioConnections = 0;
		SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);
		// Uses the part's "other" variation points; ModulebusSystemEntityUtils reads its protocol
		// version from the "configuration" points instead, so the two lists are not
		// interchangeable.
		List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
				.getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);
		VariationPointType maximumRIOTCPConnections = VariationPointUtils.getInstance().getVariationPoint(
																			modbusVariationPoints, "RioMbtcpMaxNbrConnections");
		// Only a found point is read; its nested value is handed to verifyIntegerValue for the int
		// conversion.
		if (maximumRIOTCPConnections != null) {
			maxNumberOfRioConnections = VariationPointUtils.getInstance().verifyIntegerValue(
																							maximumRIOTCPConnections.getValue().getValue());
		}

		return maxNumberOfRioConnections;
	}

	@Override
	public int getDefaultModbusConnectionCycleTime(DDFType configuration) {
		// Same lookup as the RIO connection count, with the key "DefaultConnectionCycleTimeUS"; 0
		// again stands for a missing point.
		int defaultModbusConnectionCycletime = 0;
		SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);
		List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
				.getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);
		VariationPointType defaultConnectionCycleTimeUS = VariationPointUtils.getInstance().getVariationPoint(
																			modbusVariationPoints, "DefaultConnectionCycleTimeUS");
		if (defaultConnectionCycleTimeUS != null) {
			defaultModbusConnectionCycletime = VariationPointUtils.getInstance().verifyIntegerValue(
																							defaultConnectionCycleTimeUS.getValue().getValue());
		}

		return defaultModbusConnectionCycletime;
	}

	@Override
	public int getMinimumModbusConnectionCycleTime(DDFType configuration) {
		// Lower cycle-time bound, read from "MinimumConnectionCycleTimeUS"; a missing point yields
		// 0 here as well.
		int minimumModbusConnectionCycletime = 0;
		SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);
		List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
				.getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);
		VariationPointType minimumConnectionCycleTimeUS = VariationPointUtils.getInstance().getVariationPoint(
																					modbusVariationPoints, "MinimumConnectionCycleTimeUS");
		if (minimumConnectionCycleTimeUS != null) {
			minimumModbusConnectionCycletime = VariationPointUtils.getInstance().verifyIntegerValue(
																							minimumConnectionCycleTimeUS.getValue().getValue());
		}

		return minimumModbusConnectionCycletime;
	}

	@Override
	public int getMaximumModbusConnectionCycleTime(DDFType configuration) {
		// Upper cycle-time bound, read from "MaximumConnectionCycleTimeUS"; because a missing
		// point also yields 0, a caller checking default against maximum sees 0 when the maximum
		// is absent.
		int maximumModbusConnectionCycletime = 0;
		SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);
		List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
				.getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);
		VariationPointType maximumConnectionCycleTimeUS = VariationPointUtils.getInstance().getVariationPoint(
																					modbusVariationPoints, "MaximumConnectionCycleTimeUS");
		if (maximumConnectionCycleTimeUS != null) {
			maximumModbusConnectionCycletime = VariationPointUtils.getInstance().verifyIntegerValue(
																							maximumConnectionCycleTimeUS.getValue().getValue());
		}

		return maximumModbusConnectionCycletime;
	}
	
}
