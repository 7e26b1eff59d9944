package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFVisuSystemEntity;

/**
 * Util class with helping functions to deal with the VISU System Entity
 */
public class VisuSystemEntityUtils extends AbstractSystemEntity implements IDDFVisuSystemEntity {
	
	/**
	 * Member to hold the reference of current object.
	 */
	private static IDDFVisuSystemEntity instance = null;

	/**
	 * Returns reference of running object of this class
	 * @return the reference of current object.
	 */
	public static IDDFVisuSystemEntity getInstance(){
		// The instance is built lazily on first call without synchronization. Concurrent first
		// calls may each create an object before one of them is kept.
		if(instance == null)
			instance = new VisuSystemEntityUtils();
		
		return instance;
	}
	
	/**
	 * @see IDDFVisuSystemEntity#getSystemEntityName()
	 */
	@Override
	public String getSystemEntityName() {
		// The name comes from a constant inherited from the base type and selects this entity's
		// system part in a configuration.
		return VISU_SYSTEM_ENTITY_NAME;
	}

}
