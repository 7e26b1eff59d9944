package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

/**
 * The main interface to get system information from the DDF.
 */
public interface IDDFSystemEntity {

    /**
     * Get the name of a system entity.
     * @return name of system entity.
     */
    String getSystemEntityName();

    /**
     * Get the desired system entity from the DDF.
     * @param ddf Device description file (DDF).
     * @return the desired system entity from the DDF.
     */
    SystemPartType getSystemEntity(DDFType ddf);

    /**
     * Get the phase of the system entity.
     * @param ddf Device description file (DDF).
     * @return the phase of the entity.
     */
    int getPhase(DDFType ddf);



    /**
     * Get the bootup order number of the system part that has a bootup order group.
     * @param ddf Device description file (DDF);
     * @return the bootup order number.
     */
    int getBootUpOrderNumber(DDFType ddf);

    /**
     * Check if the system part is in a bootup order group.
     * @param ddf Device description file (DDF);
     * @return true if the system part has a bootup group.
     */
    boolean isInBootUpGroup(DDFType ddf);

    /**
     * Get the communication group order of the system part that has a communication group order.
     * @param ddf Device description file (DDF);
     * @return the communication group order number.
     */
    int getComGroupOrder(DDFType ddf);

    /**
     * Check if the system part is in a communication group order.
     * @param ddf Device description file (DDF);
     * @return true if the system part is in a communication group order.
     */
    boolean isInComGroup(DDFType ddf);



    /**
     * Get the default cycle time for a system part and specific entity.
     * @param ddf Device description file (DDF).
     * @param systemEntity systemEntity on system part.
     * @return default cycle time for the specific entity.
     */
    int getDefaultEntityCycleTime(DDFType ddf, String systemEntity);

    /**
     * Get the minimum cycle time of a system entity from a system part.
     * @param ddf Device description file (DDF).
     * @param systemEntity type of system entity.
     * @return minimum cycle time.
     */
    int getMinimumEntityCycleTime(DDFType ddf, String systemEntity);


    /**
     * Get the maximum cycle time of a system entity from a system part.
     * @param ddf Device description file (DDF).
     * @param systemEntity type of system entity.
     * @return maximum cycle time.
     */
    int getMaximumEntityCycleTime(DDFType ddf, String systemEntity);

    /**
     * Get the minimum cycle multiplier of the system entity.
     * @param ddf Device description file(DDF).
     * @param systemEntity type of system entity.
     * @return minimum multiplier.
     */
    int getMinimumCycleMultiplier(DDFType ddf, String systemEntity);

    /**
     * Get the maximum cycle multiplier of the system entity.
     * @param ddf Device description file(DDF).
     * @param sysEntity type of system entity.
     * @return maximum multiplier.
     */
    int getMaximumCycleMultiplier(DDFType ddf, String sysEntity);

    /**
     * Get the maximum task cycle time for a system part from all tasks.
     * @param ddf Device description file (DDF).
     * @param sysEntity type of system entity.
     * @return the maximum task cycle time from all tasks.
     */
    int getMaximumTaskCycleTime(DDFType ddf, String sysEntity);

    /**
     * Get the minimum task cycle time for a system part from all tasks.
     * @param ddf Device description file (DDF).
     * @param sysEntity type of system entity.
     * @return the minimum task cycle time from all tasks.
     */
    int getMinimumTaskCycleTime(DDFType ddf, String sysEntity);

    /**
     * Get the minimum supported RPI from the ethip slave adapter.
     * @param ddf Device description file (DDF).
     * @param sysEntity ethip slave adapter.
     * @return minimum supported RPI from ethip slave adapter.
     */
    int getMinSupportedRpi(DDFType ddf, String sysEntity);

    /**
     * Get the document converter of the system entity.
     * @param ddf Device description file (DDF);
     * @param confidenceLevel confidence level.
     * @param fileExtension file extension.
     * @return the desired document converter.
     */
    String getDocumentConverter(DDFType ddf, String confidenceLevel, String fileExtension);

    /**
     * Get the desired document converter information.
     * @param ddf Device description file (DDF).
     * @param fileExtension file extension of document.
     * @return the desired document converter information.
     */
    DocConverterInfoType getDocumentConverterInfo(DDFType ddf, String fileExtension);


    /**
     * Get the number of channels on the system entity.
     * @param ddf Device description file (DDF).
     * @return the number of maximum channels on the system entity.
     */
    int getNumberOfChannelsOnEntity(DDFType ddf);

    /**
     * Get all channel names of this entity.
     * @param ddf device description file.
     * @return an array of channel names.
     */
    String[] getNameOfChannelsOnEntity(DDFType ddf);

    /**
     * Check if the capability is supported or not on the device.
     * @param ddf device description file.
     * @return true if the capability is supported else false.
     */
    boolean isCapabilitySupported(DDFType ddf);

    /**
     * Get the online service for an online command of the system entity.
     *
     * @param ddf device description file.
     * @param onlineCommand name of the online command.
     * @return the online service of the online command.
     */
    IDDFBasic_online_service getOnlineService(DDFType ddf, String onlineCommand);

    /**
     * Get all supported online commands.
     * @param ddf device description file.
     * @return an array of supported online commands.
     */
    Enum<?>[] getAllOnlineCommands(DDFType ddf);


    /**
     * Get the Variation Point information from the DDF.
     * @param ddf device description file.
     * @param hardwareEntity entity name on the device.
     * @return the variation point from the DDF if it exists on the hardware entity.
     */
    VariationPointType getVariationPoint(DDFType ddf, String hardwareEntity);


}
