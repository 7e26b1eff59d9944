package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSTPLCRuntimeSystemEntity;

/**
 * Util class with helping functions to deal with the STPLCRuntime System Entity
 */
public class STPLCRuntimeSystemEntityUtils extends AbstractPLCRuntimeSystemEntityUtils implements IDDFSTPLCRuntimeSystemEntity{

	
	/**
	 * Member to hold the reference of current object.
	 */
	private static IDDFSTPLCRuntimeSystemEntity instance = null;

	/**
	 * Returns reference of running object of this class
	 * @return the reference of current object.
	 */
	public static IDDFSTPLCRuntimeSystemEntity getInstance(){
		// The instance is built lazily on first call without synchronization. Concurrent first
		// calls may each create an object, and the last assignment wins.
		if(instance == null)
			instance = new STPLCRuntimeSystemEntityUtils();
		
		return instance;
	}
	
	/**
	 * @see IDDFSTPLCRuntimeSystemEntity#getSystemEntityName()
	 */
	@Override
	public String getSystemEntityName() {
		// The base class for PLC runtime entities supplies the shared behaviour. This method only
		// gives the entity name.
		return ST_PLC_RUNTIME_NAME;
	}

}
