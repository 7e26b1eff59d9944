/*
 * Adds Modbus details to the shared system-entity queries: the entity name from SystemEntityNames
 * and literal names for the maximum RIO connection count and the default, minimum and maximum
 * connection cycle times. It also declares one int getter for each of those four values.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Modbus specific information from the DDF.
 */
public interface IDDFModbusSystemEntity extends IDDFSystemEntity {
    String MODBUS_TCP_UDP_NAME = SystemEntityNames.MODBUS_TCP_ENTITY;

    String MAXIMUM_RIO_CONNECTIONS = "RioMbtcpMaxNbrConnections";

    String MINIMUM_CONNECTION_CYCLE_TIME_US = "MinimumConnectionCycleTimeUS";

    String MAXIMUM_CONNECTION_CYCLE_TIME_US = "MaximumConnectionCycleTimeUS";


    String DEFAULT_CONNECTION_CYCLE_TIME_US = "DefaultConnectionCycleTimeUS";


    int getMaxNumberOfRioConnectionsForModbusTCP(DDFType ddf);

    int getDefaultModbusConnectionCycleTime(DDFType ddf);

    int getMinimumModbusConnectionCycleTime(DDFType ddf);

    int getMaximumModbusConnectionCycleTime(DDFType ddf);

}
