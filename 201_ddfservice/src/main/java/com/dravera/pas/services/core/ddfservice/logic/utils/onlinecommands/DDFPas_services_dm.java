/*
 * Describes the pas_services_dm online service: its name, its commands as every constant of
 * PAS_SERVICES_DM_COMMANDS, and one integer parameter taken from a system part. The parameter is
 * read through the shared VariationPointUtils instance in three steps: fetch the part's other
 * variation points, pick the one named
 * PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM, and convert its value with
 * verifyIntegerValue.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_dm;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_dm implements IDDFPas_services_dm
{

    @Override
    public String getServiceName()
    {
        return "pas_services_dm";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        for (final PAS_SERVICES_DM_COMMANDS command : PAS_SERVICES_DM_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

    /**
     * Only deviceSFWComponent is read; the configuration argument is ignored.
     */
    @Override
    public int getPARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM(DDFType configuration,
            SystemPartType deviceSFWComponent)
    {
        // Stays 0 when the part has no point of that name, so a missing point and a point whose
        // value converts to 0 look the same to the caller.
        int maximumCycleTime = 0;
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(
                deviceSFWComponent);
        VariationPointType maximumCycleTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM");
        if (maximumCycleTimeVariationPoint != null)
        {
            maximumCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(maximumCycleTimeVariationPoint.getValue().getValue());
        }

        return maximumCycleTime;
    }

}
