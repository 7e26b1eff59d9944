package com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFDeviceManagerSFWComponent;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_dm;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_fu;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_lns;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vw;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utilities for the device manager SFW component.
 */
public class DeviceManagerSFWComponentUtils extends AbstractSFWComponent implements IDDFDeviceManagerSFWComponent
{

    private static IDDFDeviceManagerSFWComponent instance = null;

    public static IDDFDeviceManagerSFWComponent getInstance()
    {
        // Lazy creation is not synchronized; concurrent first calls may build separate instances,
        // acceptable only while the class stays stateless.
        if (instance == null)
        {
            instance = new DeviceManagerSFWComponentUtils();
        }
        return instance;
    }

    /**
     * The name of the SFW component
     * 
     * The name will be used to find the correct SFW component entity at runtime.
     */
    @Override
    public String getComponentName()
    {
        return DEVICEMANAGER_NAME;
    }

    /**
     * Gets the online service for the entity
     * 
     * @param serviceName the service name required
     * 
     * @return the service
     */
    @Override
    public IDDFBasic_online_service getOnlineService(final DDFType configuration, final String serviceName)
    {
        // Get the service that is required by the capability
        IDDFBasic_online_service requiredOnlineService = null;
        List<IDDFBasic_online_service> availableOnlineService = getAvailableOnlineServices(configuration);

        // No early exit, so if two services report the same name ignoring case the later one in
        // the list is returned; null when none matches.
        for (IDDFBasic_online_service onlineService : availableOnlineService)
        {
            if (onlineService.getServiceName().equalsIgnoreCase(serviceName))
            {
                requiredOnlineService = onlineService;
            }
        }

        return requiredOnlineService;
    }

    /**
     * Gets all the available online service classes
     * 
     * @return the list of online services for the device manager
     */
    public List<IDDFBasic_online_service> getAvailableOnlineServices(final DDFType configuration)
    {

        // A fresh list of new service objects is built on every call, so callers may modify it
        // freely; the configuration parameter is not used.
        List<IDDFBasic_online_service> allOnlineServices = new ArrayList<IDDFBasic_online_service>();

        IDDFBasic_online_service vwCommand = new DDFPas_services_vw();
        allOnlineServices.add(vwCommand);

        IDDFBasic_online_service lnsCommand = new DDFPas_services_lns();
        allOnlineServices.add(lnsCommand);

        IDDFBasic_online_service fuCommands = new DDFPas_services_fu();
        allOnlineServices.add(fuCommands);

        IDDFBasic_online_service dmCommands = new DDFPas_services_dm();
        allOnlineServices.add(dmCommands);

        return allOnlineServices;
    }

    /**
     * Gets the online commands that are availabe for the current configuration
     * 
     * @return the list of available commands
     */
    @Override
    public Enum<?>[] getAvailableOnlineCommands(final DDFType configuration)
    {

        List<Enum<?>> allOnlineCommands = new ArrayList<Enum<?>>();
        List<IDDFBasic_online_service> availableOnlineServices = getAvailableOnlineServices(configuration);

        // Commands are collected per service in list order, vw, lns, fu, dm, so the result keeps
        // that grouping.
        for (IDDFBasic_online_service onlineSerivce : availableOnlineServices)
        {
            Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration,
                    onlineSerivce.getServiceName(), onlineSerivce.getServiceCommands());
            allOnlineCommands.addAll(Arrays.asList(systemEntityOnlineCommands));
        }

        return allOnlineCommands.toArray(new Enum[0]);
    }

    /**
     * Gets the Device Manager default device cycle time for the entity
     * 
     * @return the Device Manager default device cycle time
     */
    @Override
    public int getDefaultDeviceCycletime(final DDFType configuration)
    {
        // Zero is returned when the variation point is missing, so zero also means "not
        // configured".
        int defaultCycleTime = 0;

        // Get the System Entity of interest
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(deviceSFWComponent);

        // The lookup key is case sensitive as written only if getVariationPoint compares exactly;
        // keep the spelling that the configuration uses.
        VariationPointType defaultCycleTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(
                listOfVariationPointGroup, "DefaultDeviceCycleTimeUs");

        if (defaultCycleTimeVariationPoint != null)
        {
            // The value is read as a string and converted by verifyIntegerValue; a missing value
            // element throws NullPointerException.
            defaultCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(
                    defaultCycleTimeVariationPoint.getValue().getValue());
        }

        return defaultCycleTime;
    }

    /**
     * Gets the Device Manager minimum cycle time for the entity
     * 
     * @return the Device Manager minimum cycle time
     */
    @Override
    public int getMinimumDeviceCycleTime(final DDFType configuration)
    {
        // Zero doubles as the "not configured" result.
        int minimumCycleTime = 0;

        // Get the System Entity of interest
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(deviceSFWComponent);

        VariationPointType minimumCycleTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(
                listOfVariationPointGroup, "MinimumDeviceCycleTimeUs");

        if (minimumCycleTimeVariationPoint != null)
        {
            minimumCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(
                    minimumCycleTimeVariationPoint.getValue().getValue());
        }

        return minimumCycleTime;
    }

    /**
     * Gets the Device Manager maximum cycle time for the entity
     * 
     * @return the Device Manager maximum cycle time
     */
    @Override
    public int getMaximumDeviceCycleTime(final DDFType configuration)
    {
        // Zero doubles as the "not configured" result.
        int maximumCycleTime = 0;

        // Get the System Entity of interest
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(deviceSFWComponent);

        // This key ends in "US" while the other cycle time keys end in "Us"; keep each spelling
        // matching the configuration.
        VariationPointType maximumCycleTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(
                listOfVariationPointGroup, "MaximumDeviceCycleTimeUS");

        if (maximumCycleTimeVariationPoint != null)
        {
            maximumCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(
                    maximumCycleTimeVariationPoint.getValue().getValue());
        }

        return maximumCycleTime;
    }

    ////////////////////////////////////////////////////////////////////
    // Feature support section
    ////////////////////////////////////////////////////////////////////

    /**
     * Gets a value indicating whether bind to hardware pool is supported by the entity
     * 
     * @return true if the entity supports this feature else false
     */
    @Override
    public boolean isBind2PoolSupported(final DDFType configuration)
    {
        return this.isVariationPointSupported(configuration, "FL459_Bind_to_hardware_pool");
    }

    /**
     * Gets a value indicating whether bind device to project is supported by the entity
     * 
     * @return true if the entity supports this feature else false
     */
    @Override
    public boolean isBindDevToProjSupported(final DDFType configuration)
    {
        return this.isVariationPointSupported(configuration,
                IDDFService.VariationPoint.PQC73915DEVICEKEYOPTIONS.getXmlName());
    }

    /**
     * Gets a value indicating whether user application parameters is supported by the entity
     * 
     * @return true if the entity supports this feature else false
     */
    @Override
    public boolean isApplicationParametersSupported(final DDFType configuration)
    {
        return this.isVariationPointSupported(configuration, IDDFService.VariationPoint.FL805APARAMS.getXmlName());
    }

    /**
     * Indicates whether a specified variation point is supported
     * 
     * @param variationPointName The name of the variation point
     * @return true if the variation point is supported, otherwise false
     */
    private boolean isVariationPointSupported(final DDFType configuration, final String variationPointName)
    {
        // Get the System Entity of interest
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartFeatureSupportVariationPoints(deviceSFWComponent);

        // Presence of the variation point alone means support; its value is not inspected.
        if (VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, variationPointName) != null)
            return true;
        else
            return false;
    }

    /**
     * Gets a value indicating whether the firmaware update support is supported by the entity
     * 
     * @return true if the entity supports firmware update else false
     */
    @Override
    public boolean isFwUpdateSupported(final DDFType configuration)
    {
        // Check if the device manager has the variation point for firmware update.
        boolean fwUpdateSupported = false;
        // Get the System Entity of interest
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);

        // find the spesification points for pas_services_fu
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpectificSystemPartOnlineCommandVariationPoints(deviceSFWComponent, "pas_services_fu");

        // find the MSG_UPDATE_FIRMWARE_REQUEST variation point
        VariationPointType fwUpdate = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "MSG_UPDATE_FIRMWARE_REQUEST");

        fwUpdateSupported = (fwUpdate != null);
        return fwUpdateSupported;
    }

    /**
     * Syslog support is the presence of the permanent syslog variation point in the feature
     * support group.
     */
    @Override
    public boolean isSyslogSupported(final DDFType configuration)
    {
        boolean isSyslogSupported = false;
        SystemPartType deviceSFWComponent = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartFeatureSupportVariationPoints(deviceSFWComponent);
        VariationPointType syslog = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "FL1454_Permanent_Syslog");

        if (syslog != null)
        {
            isSyslogSupported = true;
        }
        else
        {
            isSyslogSupported = false;
        }

        return isSyslogSupported;
    }

}
