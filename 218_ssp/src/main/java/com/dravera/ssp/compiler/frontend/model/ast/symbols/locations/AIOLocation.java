package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

/**
 * Basic IO location
 * 
 * 
 */
public abstract class AIOLocation extends AAstNode {

	private static final long serialVersionUID = -4945144105891983177L;

	/**
	 * Get the location type (standard: unspecified location)
	 * 
	 * @return The location type
	 */
	public LocationTypeEnum getLocationType() {
		return LocationTypeEnum.UNSPECIFIED_LOCATION;
	}

}
