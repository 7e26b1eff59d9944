/*
 * Shared base for the network manager system entities. Subclasses only supply getSystemEntityName,
 * while this class answers the limit queries. Most getters pass a fixed variation point key to
 * accessVPTWithDefault. That helper finds the entity's system part, searches its "other" variation
 * points for the key and converts the found value with verifyIntegerValue, or else returns
 * DEFAULT_RESULT. The channel count and the online commands take different paths: the channel
 * count is read straight from the system part, and the commands come from the network service
 * command set.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_nws;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

/**
 * Abstract implementation of the network manager system entity.
 */
public abstract class NetworkManagerAbstractSystemEntityUtils extends AbstractSystemEntity implements IDDFNetworkManagerSystemEntity {

	/**
	 * Value every Snet getter returns when its variation point is missing.
	 */
	private static final int DEFAULT_RESULT = 0;
	
	@Override
	public int getNumberOfChannelsOnDevice(DDFType configuration) {
		int numberOfChannels = 0;
		SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);
		// No variation point is involved here: the count is a field of the system part itself, so
		// no default applies.
		numberOfChannels = networkManagerSystemEntity.getNumberOfChannels();
		return numberOfChannels;
	}

	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration) {
		// A new command set object is created on each call. Its service name and command enum are
		// passed to the inherited getSystemEntityOnlineCommands, which builds the result.
		IDDFBasic_online_service nwsCommands =  new DDFPas_services_nws();
		Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration, nwsCommands.getServiceName(), nwsCommands.getServiceCommands());
		return systemEntityOnlineCommands;
	}

	@Override
	public int getSnetMaxNoOfConsumedShbs(DDFType configuration) {
		// Each Snet getter differs only in its key, so adding a limit means adding a getter with a
		// new key string.
		return accessVPTWithDefault(configuration, "SnetMaxNoOfConsumedShbs", DEFAULT_RESULT);
		
	}

	@Override
	public int getSnetMaxNoOfFsReceivePackages(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfFsReceivePackages", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfProducedShbs(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfProducedShbs", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfRxPdos(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfRxPdos", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfRxSpdos(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfRxSpdos", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfStaticEventRoutes(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfStaticEventRoutes", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfTxPdos(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfTxPdos", DEFAULT_RESULT);
	}

	@Override
	public int getSnetMaxNoOfTxSpdos(DDFType configuration) {
		return accessVPTWithDefault(configuration, "SnetMaxNoOfTxSpdos", DEFAULT_RESULT);
	}

	@Override
	public int getSnetTxPDOMinRTFNCycleTimeUS(DDFType configuration) {
		// The key differs from the method name: it has no "Snet" prefix and ends in "Us". The
		// string must match the configuration's point name exactly, or the getter silently returns
		// 0.
		return accessVPTWithDefault(configuration, "TxPDOMinRTFNCycleTimeUs", DEFAULT_RESULT);
	}

	@Override
	public int getSnetTxPDOMaxRTFNCycleTimeUS(DDFType configuration) {
		return accessVPTWithDefault(configuration, "TxPDOMaxRTFNCycleTimeUs", DEFAULT_RESULT);
	}

	@Override
	public int getSnetTxSPDOMinRTFNCycleTimeUS(DDFType configuration) {
		return accessVPTWithDefault(configuration, "TxSPDOMinRTFNCycleTimeUs", DEFAULT_RESULT);
	}

	@Override
	public int getSnetTxSPDOMaxRTFNCycleTimeUS(DDFType configuration) {
		return accessVPTWithDefault(configuration, "TxSPDOMaxRTFNCycleTimeUs", DEFAULT_RESULT);
	}
	
	/**
	 * Reads a VariationPoint; if no VariationPoint is found returns the
	 * default value
	 *
	 * @param configuration The configuration which contains the VariationPoints
	 * @param variationPtKey The name of the variation point for which the value
	 * is read
	 * @param defaultResult The default value
	 * @return The read value or default value
	 */
	private int accessVPTWithDefault(DDFType configuration, String variationPtKey, int defaultResult){
		// Starts from the caller's default, so the default survives whenever the lookup finds
		// nothing.
		int result = defaultResult;
		SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);
		List<VariationPointType> listOfVariationPoints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);			
		VariationPointType variationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPoints, variationPtKey);
		// With a match, the default is replaced by the converted value. For example, a point whose
		// value verifyIntegerValue turns into 32 makes the getter return 32 instead of 0.
		if (variationPoint != null) {
			result = VariationPointUtils.getInstance().verifyIntegerValue(variationPoint.getValue().getValue());
		}
		
		return result;
	}
}
