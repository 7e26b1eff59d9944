/*
 * Reads Modulebus settings from a DDF configuration: a protocol version, the list of supported
 * hardware module numbers and a list of fixed-configuration entries. Each method first finds this
 * entity's system part through the inherited getSystemEntity, then reads either a single variation
 * point or all points of a named variation point group through VariationPointUtils. The two list
 * methods return an empty list when the part or the group is missing. The protocol version
 * defaults to 0. One shared instance is created lazily by getInstance.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModuleBusSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

/**
 * Modulebus system entity utils class.
 */
public class ModulebusSystemEntityUtils extends AbstractSystemEntity implements IDDFModuleBusSystemEntity {
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static IDDFModuleBusSystemEntity instance = null;

	/**
	 * Gets an instance of ModulebusSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModuleBusSystemEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFModuleBusSystemEntity getInstance() {
		if (instance == null)
			instance = new ModulebusSystemEntityUtils();
		return instance;
	}

	@Override
	public String getSystemEntityName() {
		return MODULEBUS_NAME;
	}

	@Override
	public int getRioMbusProtocolVersion(DDFType configuration) {
		// 0 is returned when no "RioMbusProtocolVersion" point exists.
		int protocolVersion = 0;
		SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);
		// The version comes from the part's configuration variation points, not from its "other"
		// points like the group lookups below.
		List<VariationPointType> moduleVariationBindings = VariationPointUtils.getInstance()
				.getSpecificSystemPartConfigurationVariationPoints(networkManagerSystemEntity);
		VariationPointType variationPoint = VariationPointUtils.getInstance().getVariationPoint(moduleVariationBindings,
				"RioMbusProtocolVersion");
		if (variationPoint != null) {
			protocolVersion = VariationPointUtils.getInstance().verifyIntegerValue(variationPoint.getValue().getValue());
		}

		return protocolVersion;
	}

	@Override
	public List<Integer> getSupportedHardwareModules(final DDFType configuration) {
		List<Integer> listOfSupportedModules = new ArrayList<>();
		SystemPartType modulebusSystemEntity = getSystemEntity(configuration);
		// When the configuration holds no Modulebus part, the method returns the empty list
		// instead of searching further.
		if (modulebusSystemEntity != null) {
			List<VariationPointGroupType> variationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPointGroups(modulebusSystemEntity);
			// Only the group named "SupportedModules" counts. Each point in it stands for one
			// module, and the module number is the point's name, not its value.
			VariationPointGroupType supportedModulesVariationPointGroup = VariationPointUtils.getInstance().getVariationPointGroup(variationPointGroup, "SupportedModules");			
			if (supportedModulesVariationPointGroup != null) {					
				for(VariationPointType supportedModulePoint:supportedModulesVariationPointGroup.getVariationPoint()){
					String modulePoint=supportedModulePoint.getVariationPointName();
					// Integer.decode accepts decimal, hex with "0x" or "#", and octal with a
					// leading 0, so the name "0x1A" adds 26 and "010" adds 8. A name that is not a
					// number throws NumberFormatException and ends the whole call.
					int value = Integer.decode(modulePoint);
					listOfSupportedModules.add(value);
				}				
			}
		}
		return listOfSupportedModules;
	}


	@Override
	public List<String> getFixedConfiguration(final DDFType configuration) {
		List<String> fixedConfiguration = new ArrayList<>();
		SystemPartType modulebusSystemEntity = getSystemEntity(configuration);
                
		if (modulebusSystemEntity != null) {
			List<VariationPointGroupType> variationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPointGroups(modulebusSystemEntity);
			// Same group walk as for supported modules, but over the "FixedConfiguration" group.
			VariationPointGroupType supportedModulesVariationPointGroup = VariationPointUtils.getInstance().getVariationPointGroup(variationPointGroup, "FixedConfiguration");			
			if (supportedModulesVariationPointGroup != null) {					
				for(VariationPointType supportedModulePoint:supportedModulesVariationPointGroup.getVariationPoint()){
					// Names are kept as plain strings in the group's order, with no parsing.
					String fixedConfigElement = supportedModulePoint.getVariationPointName();
					fixedConfiguration.add(fixedConfigElement);
				}				
			}
		}
                    
		return fixedConfiguration;
	}
}
