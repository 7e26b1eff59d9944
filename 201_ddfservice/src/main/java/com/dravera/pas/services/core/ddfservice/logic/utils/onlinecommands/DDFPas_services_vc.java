/*
 * Names the pas_services_vc online service and reports its commands as every constant of
 * PAS_SERVICES_VC_COMMANDS.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_vc;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_vc implements IDDFPas_services_vc
{

    @Override
    public String getServiceName()
    {
        return "pas_services_vc";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        // Constants are added in declaration order; each call builds a new list that the caller
        // may change freely.
        for (final PAS_SERVICES_VC_COMMANDS command : PAS_SERVICES_VC_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

}
