package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSTPLCGatewaySystemEntity;

/**
 * Util class with helping functions to deal with the STPLCGateway System Entity
 */
public class STPLCGatewaySystemEntityUtils extends AbstractSystemEntity implements IDDFSTPLCGatewaySystemEntity{

	
	/**
	 * Member to hold the reference of current object.
	 */
	private static IDDFSTPLCGatewaySystemEntity instance = null;

	/**
	 * Returns reference of running object of this class
	 * @return the reference of current object.
	 */
	public static IDDFSTPLCGatewaySystemEntity getInstance(){
		// The instance is built lazily on first call without synchronization. Concurrent first
		// calls may each create an object before one of them is kept.
		if(instance == null)
			instance = new STPLCGatewaySystemEntityUtils();
		
		return instance;
	}
	
	/**
	 * @see IDDFSTPLCGatewaySystemEntity#getSystemEntityName()
	 */
	@Override
	public String getSystemEntityName() {
		// The spelling of the constant is used exactly as it is declared in the base type.
		return ST_PLC_GATWAY_NAME;
	}
	
	
}
