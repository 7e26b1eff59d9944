/*
 * Names the pas_services_nws online service and reports its commands as every constant of
 * PAS_SERVICES_NWS_COMMANDS.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_nws;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_nws implements IDDFPas_services_nws
{

    @Override
    public String getServiceName()
    {
        return "pas_services_nws";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        // Constants are added in declaration order; each call builds a new list that the caller
        // may change freely.
        for (final PAS_SERVICES_NWS_COMMANDS command : PAS_SERVICES_NWS_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

}
