package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSPLCRuntimeSystemEntity;

/**
 * Contains all System Entities which are implemented at the FS-PLC Runtime.
 */
public class FSPLCRuntimeSystemEntityUtils extends AbstractPLCRuntimeSystemEntityUtils implements IDDFFSPLCRuntimeSystemEntity {
	private static IDDFFSPLCRuntimeSystemEntity instance = null;
	
	/**
	 * Gets an instance of {@code FSPLCRuntimeSystemEntityUtils}.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSPLCRuntimeSystemEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFFSPLCRuntimeSystemEntity getInstance() {
		// The instance is created on first call and then reused, so all callers share one object.
		// The check is not synchronized.
		if (instance == null )
			instance = new FSPLCRuntimeSystemEntityUtils();
		return instance;		
	}
	
	/**
	 * The constant comes from the implemented interface or the base class and selects which system
	 * part this helper reads.
	 */
	@Override
	public String getSystemEntityName() {
		return FS_PLC_RUNTIME_NAME;
	}
	
}
