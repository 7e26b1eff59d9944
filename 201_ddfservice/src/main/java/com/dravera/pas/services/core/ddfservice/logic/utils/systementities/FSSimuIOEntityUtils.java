package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSSimuIOEntity;

/**
 * Simulation of Inputs/Outputs.
 */
public class FSSimuIOEntityUtils extends AbstractSystemEntity implements IDDFFSSimuIOEntity {
	private static IDDFFSSimuIOEntity instance = null;
	
	/**
	 * Gets an instance of FSSimuIOEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSSimuIOEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFFSSimuIOEntity getInstance() {
		// Lazily creates the single shared instance on first call; the check is not synchronized.
		if (instance == null )
			instance = new FSSimuIOEntityUtils();
		return instance;		
	}
	
	/**
	 * The name returned here is the key for looking up the simulated I/O system part.
	 */
	@Override
	public String getSystemEntityName() {
		return FS_SIMU_IO_NAME;
	}
	
}
