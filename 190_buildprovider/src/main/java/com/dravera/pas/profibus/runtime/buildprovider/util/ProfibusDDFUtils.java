/*
 * Static helpers that fetch Profibus entity data from the DDF service, looking the service up
 * again on every call. That data covers cycle times, cycle multipliers, channel counts and names,
 * and document converter versions. Cycle times come from the service in microseconds and are
 * converted here to whole milliseconds. The other values pass through unchanged.
 */
package com.dravera.pas.profibus.runtime.buildprovider.util;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

public class ProfibusDDFUtils {
    
    private ProfibusDDFUtils() {
    }
    
    /**
     * Looks the service up through the plugin each time rather than caching it, so every public
     * helper needs the plugin available when called.
     */
    private static IDDFService getDdfService() {
        return (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
    }
    
    public static int getMinCycleTimeForProfibusEntityOnDevice(String entityName, int entityVersion) {
        int minCycleMicroS = getDdfService().getMinCycleTimeForProfibusEntityOnDevice(entityName, entityVersion);
        // Integer division truncates, so sub-millisecond remainders are dropped: for example, 2500
        // µs becomes 2 ms.
        return minCycleMicroS / getMicroSecondsInAMilliSecond();
    }
    
    public static int getMaxCycleTimeForProfibusEntityOnDevice(String entityName, int entityVersion) {
        int maxCycleMicroS = getDdfService().getMaxCycleTimeForProfibusEntityOnDevice(entityName, entityVersion);
        return maxCycleMicroS / getMicroSecondsInAMilliSecond();
    }

    public static int getDefaultCycleTimeForProfibusEntityOnDevice(String entityName, int entityVersion) {
        int defaultCycleMicroS = getDdfService().getDefaultCycleTimeForProfibusEntityOnDevice(entityName, entityVersion);
        return defaultCycleMicroS / getMicroSecondsInAMilliSecond();
    }

    public static int getMinCycleMultiplerForProfibusEntityOnDevice(String entityName, int entityVersion) {
        return getDdfService().getMinCycleMultiplerForProfibusEntityOnDevice(entityName, entityVersion);
    }
    
    public static int getMaxCycleMultiplerForProfibusEntityOnDevice(String entityName, int entityVersion) {
        return getDdfService().getMaxCycleMultiplierForProfibusEntityOnDevice(entityName, entityVersion);
    }
    
    public static int getNumberOfChannelsOnEntity(String entityName, int entityVersion, String channelType) {
        return getDdfService().getNumberChannelsOnEntity(entityName, entityVersion, channelType);
    }
    
    public static String getDocumentConverterVersion(String entityName, int entityVersion, String documentType, String convertedDocumentName) {
        return getDdfService().getDocumentConverterVersion(entityName, entityVersion, documentType, convertedDocumentName);
    }
    
    public static String[] getChannelNames(String entityName, int entityVersion, String channelType) {
        return getDdfService().getChannelNamessOnEntity(entityName, entityVersion, channelType);
    }

    /**
     * Divisor shared by the three cycle-time helpers; changing it changes the unit all of them
     * return.
     */
    public static int getMicroSecondsInAMilliSecond() {
        return 1000;
    }
}
