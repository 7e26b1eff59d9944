package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The NetworkSSPIDUtils is a Helper-classes, where the SSP IDs are created, which identify sources and targets of Variable Mappings and Connections.
 */
public class NetworkSSPIDUtils {

    /**
     * All prefixes and infixes come from the NetworkSSPIDUtils properties bundle. Changing a value
     * there changes every generated ID.
     */
    private static final String DATA_BROKER = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_PSS4000_NET_PREFIX;
    private static final String PRJ = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_PRJ;
    private static final String CONFIG_DOC_RTS = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_CONFIG_DOC_RTS;
    private static final String EVENT_BROKER_ID_SUFFIX = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
    private static final String INSTANCE_CONFIGURATION = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_INSTANCE_CONFIGURATION;
    private static final String DEVICE_APPLICATION = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_DEVICE_APPLICATION;

    // The entity name used in the network manager document name
    private static final String ENTITY = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_ENTITY;

    /**
     * Utility class with static methods only.
     */
    private NetworkSSPIDUtils() {
        // hide empty constructor
    }

    /**
     * This Utility Method creates the equivalent Scheme Path ID for a System Entity
     * 
     * @param pasProject
     * @param systemEntity
     * @return The String representation of Scheme Path ID for a System Entity
     */
    public static String getDocumentName(IPasProject pasProject, IEntity systemEntity) {
        // Layout: PRJ::project.CONFIG_DOC_RTS:device.instance. The whole ID is lower-cased, so IDs
        // match regardless of the case used in device or project names.
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ);
        strBuff.append("::");
        strBuff.append(pasProject.getModel().getName());
        strBuff.append(".");
        strBuff.append(CONFIG_DOC_RTS);
        strBuff.append(":");
        strBuff.append(systemEntity.getParentDevice().getDeviceName());
        strBuff.append(".");
        strBuff.append(systemEntity.getInstanceName());

        // Lower-casing at the end is part of the ID format. Any code that compares against these
        // IDs must also lower-case its side.
        return strBuff.toString().toLowerCase();
    }

    /**
     * This Utility Method creates the equivalent Scheme Path ID for the Network manager System Entity
     * 
     * @param pasProject
     * @param systemEntity
     * @return The String representation of Scheme Path ID for a System Entity
     */
    public static String getNetworkManagerDocumentName(IPasProject pasProject, IEntity systemEntity) {
        // Same layout as getDocumentName, but uses the ENTITY segment in place of CONFIG_DOC_RTS.
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ);
        strBuff.append("::");
        strBuff.append(pasProject.getModel().getName());
        strBuff.append(".");
        strBuff.append(ENTITY);
        strBuff.append(":");
        strBuff.append(systemEntity.getParentDevice().getDeviceName());
        strBuff.append(".");
        strBuff.append(systemEntity.getInstanceName());

        return strBuff.toString().toLowerCase();
    }

    /**
     * Creates the document name of the device application of a System Entity
     * 
     * @param pasProject
     * @param systemEntity
     * @return The device application document name
     */
    public static String getDeviceApplicationDocName(IPasProject pasProject, ISystemEntity systemEntity) {
        StringBuilder strBuff = new StringBuilder();
        // The base name is already lower-cased; lower-casing again covers the DEVICE_APPLICATION
        // suffix.
        strBuff.append(getDocumentName(pasProject, systemEntity));
        strBuff.append(".");
        strBuff.append(DEVICE_APPLICATION);
        return strBuff.toString().toLowerCase();
    }

    /**
     * This Utility Method creates the equivalent Scheme Path ID to an Logical Device (one runtime) and an entity name
     * 
     * @param deviceName
     * @param entityIDInfix
     * @return The String representation of Scheme Path ID for a System Entity
     */
    public static String getLogicalDeviceApplicationID(String deviceName, String entityIDInfix) {
        StringBuilder strBuff = new StringBuilder();
        // No separator is added after DATA_BROKER, so any separator must already be part of the
        // prefix value.
        strBuff.append(DATA_BROKER);
        strBuff.append(deviceName);
        strBuff.append(".");
        strBuff.append(entityIDInfix);
        return strBuff.toString().toLowerCase();
    }

    /**
     * This Utility Method creates the equivalent Scheme Path ID for a NetworkManager
     * 
     * @param pasProject
     * @param systemEntity
     * @return The String representation of Scheme Path ID for a System Entity
     */
    public static String getNetworkManagerConfigSafetyNetProductionName(IPasProject pasProject, ISystemEntity systemEntity, String productionName) {
        StringBuilder strBuff = new StringBuilder();
        // Appends the production name to the network manager document name, then lower-cases the
        // result.
        strBuff.append(getNetworkManagerDocumentName(pasProject, systemEntity));
        strBuff.append(".");
        strBuff.append(productionName);

        return strBuff.toString().toLowerCase();
    }

    /**
     * Builds an ID from the data broker prefix, the device name and the event broker suffix,
     * lower-cased.
     */
    public static String getEventBrokerId(String deviceName) {
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(DATA_BROKER);
        strBuff.append(deviceName);
        strBuff.append(".");
        strBuff.append(EVENT_BROKER_ID_SUFFIX);
        return strBuff.toString().toLowerCase();
    }

    /**
     * Separators here are all '.', unlike the ':' used after CONFIG_DOC_RTS in getDocumentName.
     * The Modbus segment is fixed in the code rather than read from the bundle.
     */
    public static String getModbusRegisterSspId(IPasProject pasProject, String controllerName, String registerName) {
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ);
        strBuff.append("::");
        strBuff.append(pasProject.getModel().getName());
        strBuff.append(".");
        strBuff.append(CONFIG_DOC_RTS);
        strBuff.append(".");
        strBuff.append(controllerName);
        strBuff.append(".");
        strBuff.append("rio.modbus_tcp_udp");
        strBuff.append(".");
        strBuff.append(registerName);
        return strBuff.toString().toLowerCase();
    }

    /**
     * Returns the variable ssp id from a resource name and variable(datum) name.
     * 
     * @param pasProject
     * @param resourceName
     * @param variableName
     * @return The variable ssp id
     */
    public static String getVariableSspId(IPasProject pasProject, String resourceName, String variableName) {

        // Layout: PRJ::project.INSTANCE_CONFIGURATION.resource.variable, lower-cased.
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ);
        strBuff.append("::");
        strBuff.append(pasProject.getModel().getName());
        strBuff.append(".");
        strBuff.append(INSTANCE_CONFIGURATION);
        strBuff.append(".");
        strBuff.append(resourceName);
        strBuff.append(".");
        strBuff.append(variableName);
        return strBuff.toString().toLowerCase();

    }

    /**
     * Looks for a receive PDO whose production ID matches the production's name, ignoring case.
     * Standard PDOs are searched before fail-safe SPDOs, so the standard entry wins if both match.
     * Returns null for nodes that are not productions and for productions with no match.
     */
    public static String getConnectionName(PilzDevice networkRuntimeDevice, DataFlowNode dataNode) {
        if (dataNode instanceof Production) {
            Production production = (Production) dataNode;
            // Expects the device to have a network manager entity; a missing one throws a
            // NullPointerException on the next line.
            NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class);
            PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration();
            for (int counter = 0; counter < pdoConfiguration.getSt_rx_pdo_list().size(); counter++) {
                Rx_PDO currentRxPdo = pdoConfiguration.getSt_rx_pdo_list().get(counter);
                String productionId = currentRxPdo.getProductionID();
                if (productionId.equalsIgnoreCase(production.getProductionName())) {
                    return SNpConnectionNameGenerator.getSNpConnectionName(currentRxPdo);
                }
            }
            SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
            for (int counter = 0; counter < spdoConfiguration.getFs_rx_spdo_list().size(); counter++) {
                RxSPDO currentSRxPdo = spdoConfiguration.getFs_rx_spdo_list().get(counter);
                if (currentSRxPdo.getProductionID().equalsIgnoreCase(production.getProductionName())) {
                    return SNpConnectionNameGenerator.getSNpConnectionName(currentSRxPdo);
                }
            }
        }
        return null;
    }
}
