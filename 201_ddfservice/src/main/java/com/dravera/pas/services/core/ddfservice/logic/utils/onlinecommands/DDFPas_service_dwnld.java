/*
 * Names the pas_service_dwnld online service and reports its commands as every constant of
 * PAS_SERVICE_DWNLD_COMMANDS.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_service_dwnld;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_service_dwnld implements IDDFPas_service_dwnld
{

    /**
     * Gets the name of the service.
     *
     */
    @Override
    public String getServiceName()
    {
        return "pas_service_dwnld";
    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        // values() gives the constants in declaration order, so the list keeps that order; each
        // call builds a new list.
        for (final PAS_SERVICE_DWNLD_COMMANDS command : PAS_SERVICE_DWNLD_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }
}
