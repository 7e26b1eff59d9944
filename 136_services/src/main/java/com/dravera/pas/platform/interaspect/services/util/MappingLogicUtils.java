package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

/**
 *
 * This class provides helper functionalities to the mapping module allowing
 * logic level handling of mapping details.
 */
public class MappingLogicUtils {

	/**
	 * Gets the mapping type.
	 * 
	 * @param mapping the mapping
	 * @return the mapping type
	 */
	public static MappingType getMappingType(Mapping mapping) {
		return MappingType.getByLinks(mapping.getOne(), mapping.getTwo());
	}

	/**
	 * Gets the mapping type.
	 *
	 * @param baseMapping the base mapping
	 * @return the mapping type
	 */
	public static MappingType getMappingType(BaseMapping baseMapping) {
		// Only Mapping and AgreeMapping are recognised; any other subtype, or null, yields null.
		if(baseMapping instanceof Mapping) {
			return getMappingType((Mapping)baseMapping);
		} else if (baseMapping instanceof AgreeMapping) {
			return MappingType.AGREE;
		}
		return null;
	}
	
}
