/*
 * Describes the pas_services_plcctl online service: its name, its commands as every constant of
 * PAS_SERVICES_PLCCTL_COMMANDS, and two integer parameters of a system part. Both getters follow
 * the same steps through the shared VariationPointUtils instance: take the part's other variation
 * points, look one up by exact name, and convert its value with verifyIntegerValue, falling back
 * to 0 when it is absent.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_plcctl;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_plcctl implements IDDFPas_services_plcctl
{

    @Override
    public String getServiceName()
    {
        return "pas_services_plcctl";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        for (final PAS_SERVICES_PLCCTL_COMMANDS command : PAS_SERVICES_PLCCTL_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

    /**
     * Reads the point named Restart_Scope from fsPLCGatewaySystemEntity; the configuration
     * argument is not used.
     */
    @Override
    public int getRestart_Scope(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        // Returned unchanged if no such point exists, so the caller gets 0 both for a missing
        // point and for one whose value converts to 0.
        int restartScope = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(
                fsPLCGatewaySystemEntity);

        VariationPointType maxCountOfEntriesVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "Restart_Scope");
        if (maxCountOfEntriesVariationPoint != null)
        {
            restartScope = VariationPointUtils.getInstance().verifyIntegerValue(maxCountOfEntriesVariationPoint.getValue().getValue());
        }

        return restartScope;
    }

    /**
     * Returns 0 when the part has no "PARAM_RESTART_RESTART_TYPE" variation point; the
     * configuration argument is not read.
     */
    @Override
    public int getPARAM_RESTART_RESTART_TYPE(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int restartType = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(
                fsPLCGatewaySystemEntity);

        // The name must match the variation point exactly; the group is fetched anew on every
        // call, and nothing is cached between calls.
        VariationPointType restartTypeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "PARAM_RESTART_RESTART_TYPE");
        if (restartTypeVariationPoint != null)
        {
            restartType = VariationPointUtils.getInstance().verifyIntegerValue(restartTypeVariationPoint.getValue().getValue());
        }

        return restartType;
    }

}
