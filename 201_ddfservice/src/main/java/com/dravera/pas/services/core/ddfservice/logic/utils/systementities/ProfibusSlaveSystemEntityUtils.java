package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfibusSlaveSystemEntity;

/**
 * PROFIBUS slave system entity utils class.
 */
public class ProfibusSlaveSystemEntityUtils extends AbstractSystemEntity implements IDDFProfibusSlaveSystemEntity {
	private static IDDFProfibusSlaveSystemEntity instance = null;

	/**
	 * Gets an instance of ProfibusSlaveSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfibusSlaveSystemEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFProfibusSlaveSystemEntity getInstance() {
		// Lazily creates the one shared instance on first call; the check is not synchronized.
		if (instance == null)
			instance = new ProfibusSlaveSystemEntityUtils();
		return instance;
	}
	
	/**
	 * The name returned here is the key for looking up the PROFIBUS slave system part.
	 */
	@Override
	public String getSystemEntityName() {
		return PROFIBUS_SLAVE_NAME;
	}
}
