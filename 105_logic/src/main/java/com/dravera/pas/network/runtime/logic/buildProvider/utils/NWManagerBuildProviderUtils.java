package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

/**
 * Static helpers shared by the network manager build steps.
 */
public class NWManagerBuildProviderUtils {

    /**
     * Finds a device by name, ignoring case. Returns null when no device matches or the device
     * list is empty.
     */
    public static PilzDevice obtainPilzDevice(String deviceName, NetworkRuntime networkRuntime) {
        PilzDevice pilzDevice = null;
        for (int counter = 0; counter < networkRuntime.getDevices().size(); counter++) {
            pilzDevice = networkRuntime.getDevices().get(counter);
            if (pilzDevice.getDeviceName().equalsIgnoreCase(deviceName)) {
                return pilzDevice;
            }
        }
        return null;
    }
    
    /**
     * Creates the DocRefContent element for the network manager document of the passed system entity.
     * 
     * @param pasProject The project
     * @param systemEntity The system entity
     * @return The DocRefContent element
     */
    public static SSPDocRefContentDC getDocRefContent(IPasProject pasProject , ISystemEntity systemEntity) {
        String documentName = NetworkSSPIDUtils.getNetworkManagerDocumentName(pasProject, systemEntity);
        return DocumentUtils.createDataBrokerDocumentReferenceElement(documentName, systemEntity.getNumberOfChannelsEntityRunsOn());
    }

    /**
     * This method determines if the passed device has a safe heartbeat configuration
     * 
     * @param pilzDevice The device to check
     * @return True if a safe heartbeat configuration is present, False otherwise
     */
    public static boolean deviceCommunicatesFSRemotely(PilzDevice pilzDevice) {
        // Expects the device to have a network manager entity and a fail-safe configuration; a
        // missing one throws a NullPointerException.
        NetworkManagerSystemEntity networkSystemEntity = (NetworkManagerSystemEntity) pilzDevice.getEntity(NetworkManagerSystemEntity.class);
        if (networkSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration() != null) {
            return true;
        }
        return false;
    }

    /**
     * This method calculate the SHB cycle time auto value based on the tick time and the passed default value. If the tick time is bigger than
     * the default value, the tick time value will be the SHB cycle time auto.
     * 
     * @param tickTimeWithoutShbInMs Tick time
     * @param defaultFsNETpSHBCycleTimeAutoValue Default SHB cycle time
     * @return None-negative SHB cycle time
     */
    public static long calculateShbCycleTimeSuggestion(long tickTimeWithoutShbInMs, int defaultFsNETpSHBCycleTimeAutoValue) {
        /*
         * If the tick time of the NW manager is higher than the default SHB cycle time, SHB cycle time becomes tick time.
         */
        if (tickTimeWithoutShbInMs > defaultFsNETpSHBCycleTimeAutoValue) {
            // A tick time longer than the default is returned unchanged, so the result is never
            // shorter than one tick.
            return tickTimeWithoutShbInMs;
        }

        // Integer division gives how many whole ticks fit into the default. A tick time of zero
        // throws an ArithmeticException here.
        final long lowerValue = defaultFsNETpSHBCycleTimeAutoValue / tickTimeWithoutShbInMs;
        final long greaterValue = lowerValue + 1;
        /*
         * Find the closest tick time multiple to the SHB cycle time default value
         */
        final long multipleOfFsNETpTick = (defaultFsNETpSHBCycleTimeAutoValue - (lowerValue * tickTimeWithoutShbInMs)) < ((greaterValue * tickTimeWithoutShbInMs)
                - defaultFsNETpSHBCycleTimeAutoValue)
                ? lowerValue * tickTimeWithoutShbInMs
                : greaterValue * tickTimeWithoutShbInMs;
        return multipleOfFsNETpTick;

    }

    /**
     * Obtains the SNp (Safe Networking Protocol) base cycle time value for the passed device
     * 
     * @param pilzDevice The Device to check
     * @return The base cycle of the passed device, or -1 if the device has no network manager system entity
     */
    public static int getSNpBaseCycleTime(PilzDevice pilzDevice) {
        // Returns the cycle time of the first task only. Throws an exception if the entity has no
        // tasks, and the long value is cut to an int.
        NetworkManagerSystemEntity nwSysEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);
        if (nwSysEntity != null) {
            Task task = nwSysEntity.getTasks().get(0);
            return (int) task.getCycleTime();
        }
        return -1;
    }

    /**
     * Obtains the next production number that can be used based on the existing productions.
     * 
     * @param networkCommonConfiguration The configuration to check.
     * @return A number
     */
    public static int getNextProductionNumber(NetworkCommonConfiguration networkCommonConfiguration) {
        // Standard and fail-safe productions share one numbering scheme, so the next number is
        // their combined count plus one. Numbers can repeat if entries were removed out of order.
        int stProductions = networkCommonConfiguration.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getProductionList().size();
        int fsProductions = networkCommonConfiguration.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList().size();
        return stProductions + fsProductions + 1;
    }

    /**
     * Obtains the next consumption number that can be used based on the existing consumptions.
     * 
     * @param networkCommonConfiguration The configuration to check.
     * @return A number
     */
    public static int getNextConsumptionNumber(NetworkCommonConfiguration networkCommonConfiguration) {
        // Consumptions are numbered the same way as productions: the combined standard and
        // fail-safe count plus one.
        int stConsumptions = networkCommonConfiguration.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getConsumptionList().size();
        int fsConsumptions = networkCommonConfiguration.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList().size();
        return stConsumptions + fsConsumptions + 1;
    }
}
