/*
 * Describes the pas_services_vf online service: its name, its commands as every constant of
 * PAS_SERVICES_VF_COMMANDS, and two integer limits read from a system part. Each limit getter asks
 * the shared VariationPointUtils instance for the part's other variation points, picks one by
 * exact name and converts its value with verifyIntegerValue. The configuration argument is never
 * read.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_vf;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_vf implements IDDFPas_services_vf
{

    @Override
    public String getServiceName()
    {
        return "pas_services_vf";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        for (final PAS_SERVICES_VF_COMMANDS command : PAS_SERVICES_VF_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

    /**
     * Looks up VF_MaxCountOfEntriesPerformanceList; with no such point the result is 0,
     * indistinguishable from a point whose value converts to 0.
     */
    @Override
    public int getVF_MaxCountOfEntriesPerformanceList(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int maxCountOfEntries = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(
                fsPLCGatewaySystemEntity);

        VariationPointType maxCountOfEntriesVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VF_MaxCountOfEntriesPerformanceList");
        if (maxCountOfEntriesVariationPoint != null)
        {
            // Only reached when the point exists; its nested value, read through
            // getValue().getValue(), is what gets converted.
            maxCountOfEntries = VariationPointUtils.getInstance().verifyIntegerValue(maxCountOfEntriesVariationPoint.getValue().getValue());
        }

        return maxCountOfEntries;
    }

    /**
     * Same steps for the point VF_MaxCountOfForceLists, returning 0 when it is absent; the group
     * is fetched again here rather than shared with the getter above.
     */
    @Override
    public int getVF_MaxCountOfForceLists(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int maxCountOfEntries = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(
                fsPLCGatewaySystemEntity);

        VariationPointType maxCountOfForceListVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VF_MaxCountOfForceLists");
        if (maxCountOfForceListVariationPoint != null)
        {
            maxCountOfEntries = VariationPointUtils.getInstance().verifyIntegerValue(maxCountOfForceListVariationPoint.getValue().getValue());
        }

        return maxCountOfEntries;
    }

}
