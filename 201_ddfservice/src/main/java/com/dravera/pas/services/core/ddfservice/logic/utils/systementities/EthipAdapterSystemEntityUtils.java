package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFEthipAdapterSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

public class EthipAdapterSystemEntityUtils extends AbstractSystemEntity
		implements IDDFEthipAdapterSystemEntity {

	private static IDDFEthipAdapterSystemEntity instance = null;

	public static IDDFEthipAdapterSystemEntity getInstance() {

		// singleton pattern
		if (instance == null) {
			instance = new EthipAdapterSystemEntityUtils();
		}
		return instance;
	}

	@Override
	public String getSystemEntityName() {

		return IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME;
	}

	/**
	 * Returns 0 when the entity or a variation point with this name (case ignored) is missing; a
	 * non-integer value throws NumberFormatException.
	 */
	@Override
	public int getMaxNbrOfAssemblies(DDFType ddfType, String assemblyType) {

		int maxInput = 0;
		
		SystemPartType systemEntity = getSystemEntity(ddfType);		
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
			
			// get the list of specific other variation points of this system part
			List<VariationPointType> ethipOtherConstraints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			
			// iterate through the list of other variation points for this entity in order to locate the required value
			for(VariationPointType otherConstraint : ethipOtherConstraints){
				
				if(otherConstraint.getVariationPointName().equalsIgnoreCase(assemblyType)){
					
					maxInput = Integer.parseInt(otherConstraint.getValue().getValue());
					break;
				}
			}
		}
		
		return maxInput;
	}
}
