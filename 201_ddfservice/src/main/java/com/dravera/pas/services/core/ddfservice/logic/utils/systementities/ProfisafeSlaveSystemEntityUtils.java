package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfisafeSlaveSystemEntity;

/**
 * PROFIsafe slave system entity utils class.
 */
public class ProfisafeSlaveSystemEntityUtils extends AbstractSystemEntity implements IDDFProfisafeSlaveSystemEntity {
	private static IDDFProfisafeSlaveSystemEntity instance = null;

	/**
	 * Gets an instance of ProfisafeSlaveSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfisafeSlaveSystemEntity 
	 * @return the interface of the instance 
	 */
	public static IDDFProfisafeSlaveSystemEntity getInstance() {
		// Lazily creates the one shared instance on first call; the check is not synchronized.
		if (instance == null)
			instance = new ProfisafeSlaveSystemEntityUtils();
		return instance;
	}
	
	/**
	 * The name returned here is the key for looking up the PROFIsafe slave system part.
	 */
	@Override
	public String getSystemEntityName() {
		return PROFISAFE_SLAVE_NAME;
	}
}
