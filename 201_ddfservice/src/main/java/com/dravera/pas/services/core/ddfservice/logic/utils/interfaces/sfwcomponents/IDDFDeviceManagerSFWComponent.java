/*
 * Extends the shared software-component queries with what a device manager needs: its online
 * commands, its default, minimum and maximum device cycle times, and several yes/no capability
 * checks. Every method takes the parsed DDFType to read from, so the contract binds no document
 * and callers must supply the DDF on each call. The string constants fix literal names next to
 * these queries, and the component name is shared through SystemEntityNames.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Device manager specific information from the DDF.
 */
public interface IDDFDeviceManagerSFWComponent extends IDDFSFWComponentEntity {
    String DEVICEMANAGER_NAME =  SystemEntityNames.DEVICE_MANAGER_ENTITY;

    String DEFAULT_CYCLE_TIME = "DefaultDeviceCycleTimeUs";

    String MAXIMUM_CYCLE_TIME = "MaximumDeviceCycleTimeUS";

    String MINIMUM_CYCLE_TIME = "MinimumDeviceCycleTimeUs";

    String BIND_TO_HW_POOL = "FL459_Bind_to_hardware_pool";

    String MSG_UPDATE_FIRMWARE_REQUEST = "MSG_UPDATE_FIRMWARE_REQUEST";

    String SYSLOG = "FL1454_Permanent_Syslog";

    /**
     * Returns the commands as enum constants of an unspecified enum type, so callers can go
     * through them without knowing the concrete enum class.
     */
    Enum<?>[] getAvailableOnlineCommands(DDFType ddf);

    IDDFBasic_online_service getOnlineService(DDFType ddf, String onlineCommand);

    int getDefaultDeviceCycletime(DDFType ddf);

    int getMinimumDeviceCycleTime(DDFType ddf);

    int getMaximumDeviceCycleTime(DDFType ddf);

    boolean isBind2PoolSupported(DDFType ddf);

    boolean isBindDevToProjSupported(DDFType ddf);

    boolean isFwUpdateSupported(DDFType ddf);

    boolean isApplicationParametersSupported(DDFType ddf);

    boolean isSyslogSupported(DDFType ddf);
}
