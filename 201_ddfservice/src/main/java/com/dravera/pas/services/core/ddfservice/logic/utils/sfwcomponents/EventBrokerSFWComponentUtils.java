package com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFEventBrokerSFWComponent;

/**
 * Used to provide utilities that are implemented for AbstractSFWComponent to get information related to the
 * Sytem Entity with the supplied name
 */
public class EventBrokerSFWComponentUtils extends AbstractSFWComponent implements IDDFEventBrokerSFWComponent
{

    private static IDDFEventBrokerSFWComponent instance = null;

    public static IDDFEventBrokerSFWComponent getInstance()
    {
        // Lazy creation is not synchronized; concurrent first calls may build separate instances,
        // acceptable only while the class stays stateless.
        if (instance == null)
        {
            instance = new EventBrokerSFWComponentUtils();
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
        // This name is matched, ignoring case, against channel specific instance names to find the
        // event broker system part.
        return EVENTBROKER_NAME;
    }

}
