/*
 * Supplies one shared system-entity object that reports the Profinet adapter name constant from
 * IDDFProfinetAdapterSystemEntity; its other members are inherited from AbstractSystemEntity.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.AbstractSystemEntity;

public class ProfinetAdapterSystemEntityUtils extends AbstractSystemEntity implements IDDFProfinetAdapterSystemEntity
{

    private static IDDFProfinetAdapterSystemEntity _Instance = null;

    public static IDDFProfinetAdapterSystemEntity getInstance()
    {
        // Created on the first call; later calls return that same object.
        if (_Instance == null)
        {
            _Instance = new ProfinetAdapterSystemEntityUtils();
        }
        return _Instance;
    }

    @Override
    public String getSystemEntityName()
    {
        return IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME;

    }

}
