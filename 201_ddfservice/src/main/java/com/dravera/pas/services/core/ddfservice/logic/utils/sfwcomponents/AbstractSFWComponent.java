package com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFSFWComponentEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelSpecificEntityInstanceNamesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartOrderingInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base implementation for looking up SFW component information in a DDF configuration.
 */
public abstract class AbstractSFWComponent implements IDDFSFWComponentEntity
{

    /**
     * Gets the correct SFW component
     * 
     * @return the last system part whose channel specific instance name matches, or null
     */
    private SystemPartType getSFWComponent(final DDFType configuration, final String sfwComponentName)
    {
        SystemPartType locatedSFWComponent = null;
        // The cast assumes the platform specific part is always a PSS4000Product; any other type
        // throws ClassCastException.
        PSS4000Product pss4000 = (PSS4000Product) configuration.getPlatformSpecificPart();
        List<SystemPartType> listOfSFWComponents = pss4000.getSystemPart();

        // The loop never stops early, so when several system parts share the name the last one in
        // list order wins.
        for (SystemPartType sfwComponent : listOfSFWComponents)
        {
            for (ChannelSpecificEntityInstanceNamesType channelName : sfwComponent
                    .getChannelSpecificEntityInstanceNames())
            {
                String name = channelName.getChannelSpecificEntityInstanceName();
                // Matching ignores case, and a null channel specific name throws
                // NullPointerException here.
                if (name.equalsIgnoreCase(sfwComponentName))
                    locatedSFWComponent = sfwComponent;
            }
        }

        return locatedSFWComponent;

    }

    /**
     * Gets the document converters for the SFW component
     * 
     * @param sfwComponent
     * @return the document converter information of the component
     */
    private List<DocConverterInfoType> getSFWComponentDocumentConverters(final SystemPartType sfwComponent)
    {
        // Throws NullPointerException when sfwComponent is null, which happens when no system part
        // matches the component name.
        return sfwComponent.getCommonSystemPartProperties().getDocConverterInfo();
    }

    /**
     * Gets the document converter to be used by a specified system entity
     * 
     * @param configuration the configuration to parse search
     * @param documentType the document type for which the converter is required
     * @param channelId the ID of the channel for which the converter is required
     * @return the converter that should be used
     */
    @Override
    public String getDocumentConverter(final DDFType configuration, final String documentType, final String channelId)
    {
        // An empty string is the "not found" result; callers cannot tell a missing converter from
        // one configured with an empty name.
        String documentConverterName = "";

        // Get the System Entity of interest
        SystemPartType sfwComponent = getSFWComponentEntity(configuration);

        // Get the list of document converters
        List<DocConverterInfoType> listOfConverters = getSFWComponentDocumentConverters(sfwComponent);

        // Check for the conveter required
        for (DocConverterInfoType documentConverter : listOfConverters)
        {
            // A non-empty name stops the search, so the first matching converter with a matching
            // channel wins; a match whose converter name is empty lets the search go on.
            if (!documentConverterName.isEmpty())
                break;

            // Get the converter for the specific document
            if (documentConverter.getDocumentType().equalsIgnoreCase(documentType))
            {

                List<ChannelsType> listOfChannels = documentConverter.getChannels();
                for (ChannelsType channel : listOfChannels)
                {
                    String documentConverterChannelId = channel.getChannelID();
                    // Channel IDs are compared ignoring case, so "CH1" and "ch1" select the same
                    // channel.
                    if (documentConverterChannelId.equalsIgnoreCase(channelId))
                    {
                        documentConverterName = channel.getChannelSpecificDocConverter();
                        break;
                    }
                }
            }
        }
        return documentConverterName;
    }

    /**
     * Gets the converter information of a system entity
     * 
     * @param configuration the configuration to pass
     * @param documentType the document type to match against
     * @return the converter information
     */
    @Override
    public DocConverterInfoType getDocumentConverterInfo(final DDFType configuration, final String documentType)
    {
        // Get the System Entity of interest
        SystemPartType systemEntity = getSFWComponentEntity(configuration);

        // Get the list of document converters
        List<DocConverterInfoType> listOfConverters = getSFWComponentDocumentConverters(systemEntity);

        DocConverterInfoType result = null;
        // Returns the first converter whose document type matches ignoring case, or null when none
        // does.
        for (DocConverterInfoType documentConverter : listOfConverters)
        {
            // Get the converter for the specific document
            if (documentConverter.getDocumentType().equalsIgnoreCase(documentType))
            {
                result = documentConverter;
                break;
            }
        }

        return result;
    }

    /**
     * Gets the number of channels allocated to the System Entity
     * 
     * @param configuration
     * @return number of channels on the System entity
     */
    @Override
    public int getNumberOfChannelsOnEntity(final DDFType configuration)
    {
        int numberOfChannels = 0;

        // Get the System Entity of interest
        SystemPartType systemEntity = getSFWComponentEntity(configuration);

        // Throws NullPointerException when the component is absent from the configuration; check
        // isCapabilitySupported first.
        numberOfChannels = systemEntity.getNumberOfChannels();

        return numberOfChannels;
    }

    /**
     * Determines if the entity is supported
     * 
     * @param configuration The configuration to check
     * @return True if the entity is supported, otherwise false
     */
    @Override
    public boolean isCapabilitySupported(final DDFType configuration)
    {
        boolean isSupported = false;
        // Support means only that some system part carries this component's name as a channel
        // specific instance name.
        SystemPartType sfwComponent = getSFWComponent(configuration, this.getComponentName());

        if (sfwComponent == null)
        {
            isSupported = false;
        }
        else
        {
            isSupported = true;
        }

        return isSupported;
    }

    /**
     * Gets the System entity for this SFW component
     * 
     * @return the System Entity for the service
     */
    @Override
    public SystemPartType getSFWComponentEntity(final DDFType configuration)
    {
        SystemPartType locatedSFWComponent = null;
        // Null when no system part matches; most callers dereference the result without checking.
        SystemPartType sfwComponent = getSFWComponent(configuration, this.getComponentName());

        if (sfwComponent != null)
        {
            locatedSFWComponent = sfwComponent;
        }

        return locatedSFWComponent;
    }

    /**
     * Get the Supported Service commands for the entity
     * 
     * @param configuration
     * 
     * @param onlineCommandGroup
     * 
     * @param onlineCommands
     * @return The Online service commands required for the service
     */
    protected Enum<?>[] getSystemEntityOnlineCommands(final DDFType configuration,
            final String onlineCommandGroup, final List<Enum<?>> onlineCommands)
    {
        List<Enum<?>> listOfOnlineCommands = new ArrayList<Enum<?>>();

        // Get the System Entity of interest
        SystemPartType networkManagerSystemEntity = getSFWComponentEntity(configuration);
        List<VariationPointType> listOfVariationPoints = VariationPointUtils.getInstance()
                .getSpectificSystemPartOnlineCommandVariationPoints(networkManagerSystemEntity, onlineCommandGroup);

        // A null or empty variation point list yields an empty array rather than null.
        if (listOfVariationPoints != null && !listOfVariationPoints.isEmpty())
        {
            for (VariationPointType variationPoint : listOfVariationPoints)
            {
                // Outer loop over variation points means the result follows the variation point
                // order, not the order of onlineCommands.
                for (Enum<?> command : onlineCommands)
                {
                    // The contains check keeps each command once even when several variation
                    // points match its name.
                    if (command.name().equalsIgnoreCase(variationPoint.getVariationPointName())
                            && !listOfOnlineCommands.contains(command))
                    {
                        listOfOnlineCommands.add(command);
                    }
                }
            }
        }

        return listOfOnlineCommands.toArray(new Enum[0]);
    }

    /**
     * get system entity ordering information
     * 
     * @param configuration DDF configuration
     * @return ordering infromation object
     */
    private SystemPartOrderingInfoType getSystemEntityOrdering(final DDFType configuration)
    {
        SystemPartOrderingInfoType systemEntityOrdering = null;
        // Throws NullPointerException when the component is not found in the configuration.
        systemEntityOrdering = getSFWComponentEntity(configuration).getCommonSystemPartProperties()
                .getSystemPartOrderingInfo();
        return systemEntityOrdering;
    }

    /**
     * gets the bootup activation order information for the system entity
     * 
     * @param configuration the configuration to pass
     * @return the order which the entity should be bootstraped in
     */
    @Override
    public int getBootUpOrderNumber(final DDFType configuration)
    {
        int bootupOrder = 0;
        SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
        // Throws NullPointerException if the component has no ordering information.
        bootupOrder = entityOrdering.getBootUpGroupNumber();

        return bootupOrder;
    }

    /**
     * gets the bootup group information for the system entity
     * 
     * @param configuration the configuration to pass
     * @return true if the entity belongs to a bootup group otherwise false
     */
    @Override
    public boolean isInBootUpGroup(final DDFType configuration)
    {
        SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
        return entityOrdering.isIsBootUpGroup();
    }

    /**
     * gets the PMI communication group ordering information for the system entity
     * 
     * @param configuration the configuration to pass
     * @return the order for the communication
     */
    @Override
    public int getComGroupOrder(final DDFType configuration)
    {
        int comGroupOrder = 0;

        SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
        comGroupOrder = entityOrdering.getComGroupNumber();

        return comGroupOrder;
    }

    /**
     * gets the PMI communication group information for the system entity
     * 
     * @param configuration the configuration to pass
     * @return true if the entity is in the communication group otherwise false
     */
    @Override
    public boolean isInComGroup(final DDFType configuration)
    {
        boolean isInComGroup = false;

        SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
        isInComGroup = entityOrdering.isIsComGroup();

        return isInComGroup;
    }

}
