/*
 * Names the pas_services_us online service and reports as its commands every constant of
 * UNIVERSAL_ONLINE_COMMANDS, not an enum named after the service.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_us;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_us implements IDDFPas_services_us
{

    /**
     * Gets the name of the service.
     *
     */
    @Override
    public String getServiceName()
    {
        return "pas_services_us";
    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        // Constants are added in declaration order, and a new list is built on each call, so
        // changing it affects no other caller.
        for (final UNIVERSAL_ONLINE_COMMANDS command : UNIVERSAL_ONLINE_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }
}
