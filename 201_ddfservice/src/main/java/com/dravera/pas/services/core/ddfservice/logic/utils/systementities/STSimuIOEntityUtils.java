package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSTSimuIOEntity;

/**
 * Util class with helping functions to deal with the STSIMUIO System Entity
 */
public class STSimuIOEntityUtils extends AbstractSystemEntity implements IDDFSTSimuIOEntity{

	
	/**
	 * Member to hold the reference of current object.
	 */
	private static IDDFSTSimuIOEntity instance = null;

	/**
	 * Returns reference of running object of this class
	 * @return the reference of current object.
	 */
	public static IDDFSTSimuIOEntity getInstance(){
		// The instance is built lazily on first call without synchronization. Concurrent first
		// calls may each create an object before one of them is kept.
		if(instance == null)
			instance = new STSimuIOEntityUtils();
		
		return instance;
	}
	
	/**
	 * @see IDDFSTSimuIOEntity#getSystemEntityName()
	 */
	@Override
	public String getSystemEntityName() {
		// This name is the only thing that sets this entity apart from the shared base behaviour.
		return ST_SIMU_IO_NAME;
	}

}
