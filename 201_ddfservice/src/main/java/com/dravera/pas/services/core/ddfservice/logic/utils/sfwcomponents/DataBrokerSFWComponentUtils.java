package com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFDataBrokerSFWComponent;

/**
 * Used to provide utilities that are implemented for AbstractSFWComponent to get information related to the
 * System Entity with the supplied name
 */
public class DataBrokerSFWComponentUtils extends AbstractSFWComponent implements IDDFDataBrokerSFWComponent
{

    private static IDDFDataBrokerSFWComponent instance = null;

    public static IDDFDataBrokerSFWComponent getInstance()
    {
        // Lazy creation is not synchronized; concurrent first calls may each create an instance,
        // which is harmless only while the class holds no state.
        if (instance == null)
        {
            instance = new DataBrokerSFWComponentUtils();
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
        // This name is matched, ignoring case, against channel specific instance names in the
        // configuration.
        return DATABROKER_NAME;
    }
}
