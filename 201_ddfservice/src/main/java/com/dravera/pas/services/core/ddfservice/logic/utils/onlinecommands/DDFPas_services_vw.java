/*
 * Describes the pas_services_vw online service: its name, its commands as every constant of
 * PAS_SERVICES_VW_COMMANDS, and five integer settings read from a system part. Unlike the getters
 * of the other services here, these take their variation points from the part's online-command
 * group for pas_services_vw, via getSpectificSystemPartOnlineCommandVariationPoints. Each getter
 * then picks one point by exact name and converts its value with verifyIntegerValue, returning 0
 * when the point is absent; the configuration argument is never read, and the group is fetched
 * again on every call.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFPas_services_vw;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class DDFPas_services_vw implements IDDFPas_services_vw
{

    @Override
    public String getServiceName()
    {
        return "pas_services_vw";

    }

    @Override
    public List<Enum<?>> getServiceCommands()
    {
        List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();

        for (final PAS_SERVICES_VW_COMMANDS command : PAS_SERVICES_VW_COMMANDS.values())
        {
            onlineCommands.add(command);
        }
        return onlineCommands;
    }

    /**
     * Reads VW_MaxCountOfVariablesPerSubscription from fsPLCGatewaySystemEntity; 0 when the point
     * is absent.
     */
    @Override
    public int getVW_MaxCountOfVariablesPerSubscription(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int maxCountPerSubscription = 0;

        // The literal pas_services_vw is written separately from the one getServiceName returns,
        // so renaming the service means changing both, in every getter of this class.
        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(fsPLCGatewaySystemEntity,"pas_services_vw");

        VariationPointType maxCountPerSubscriptionVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VW_MaxCountOfVariablesPerSubscription");
        if (maxCountPerSubscriptionVariationPoint != null)
        {
            maxCountPerSubscription = VariationPointUtils.getInstance().verifyIntegerValue(maxCountPerSubscriptionVariationPoint.getValue().getValue());
        }

        return maxCountPerSubscription;
    }

    /**
     * Reads VW_MaxWaitTimeUs from the same online-command group; a missing point gives 0.
     */
    @Override
    public int getVW_MaxWaitTimeUs(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int maxWaitTime = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(fsPLCGatewaySystemEntity,"pas_services_vw");

        VariationPointType maxCountOfSubscriptionVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VW_MaxWaitTimeUs");
        if (maxCountOfSubscriptionVariationPoint != null)
        {
            maxWaitTime = VariationPointUtils.getInstance().verifyIntegerValue(maxCountOfSubscriptionVariationPoint.getValue().getValue());
        }

        return maxWaitTime;
    }

    /**
     * Reads VW_MinWaitTimeUs; each bound is read on its own, and no comparison with
     * VW_MaxWaitTimeUs is made here.
     */
    @Override
    public int getVW_MinWaitTimeUs(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int minWaitTime = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(fsPLCGatewaySystemEntity,"pas_services_vw");

        VariationPointType minWaitTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VW_MinWaitTimeUs");
        if (minWaitTimeVariationPoint != null)
        {
            minWaitTime = VariationPointUtils.getInstance().verifyIntegerValue(minWaitTimeVariationPoint.getValue().getValue());
        }

        return minWaitTime;
    }

    /**
     * Reads VW_MaxPingRateUs; for example, with no point of that name in the group the result is
     * 0, the same as a point whose value converts to 0.
     */
    @Override
    public int getVW_MaxPingRateUs(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int maxPingRate = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(fsPLCGatewaySystemEntity,"pas_services_vw");

        VariationPointType maxPingRateVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VW_MaxPingRateUs");
        if (maxPingRateVariationPoint != null)
        {
            maxPingRate = VariationPointUtils.getInstance().verifyIntegerValue(maxPingRateVariationPoint.getValue().getValue());
        }

        return maxPingRate;
    }

    /**
     * Reads VW_MinPingRateUs in the same way; like the other four getters it repeats the group
     * fetch rather than sharing one.
     */
    @Override
    public int getVW_MinPingRateUs(DDFType configuration, SystemPartType fsPLCGatewaySystemEntity)
    {
        int minPingRate = 0;

        List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(fsPLCGatewaySystemEntity,"pas_services_vw");

        VariationPointType minPingRateVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup,
                "VW_MinPingRateUs");
        if (minPingRateVariationPoint != null)
        {
            minPingRate = VariationPointUtils.getInstance().verifyIntegerValue(minPingRateVariationPoint.getValue().getValue());
        }

        return minPingRate;
    }

}
