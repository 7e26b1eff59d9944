package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNwmIccSTSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * 
 * <p>
 * NETWORKMANAGER ICC STANDARD.
 */
public class NwmIccSystemSTEntityUtils extends NwmIccSystemAbstractEntityUtils implements IDDFNwmIccSTSystemEntity {

	private static NwmIccSystemSTEntityUtils instance = null;
	
	/**
	 * Returns the interface of an instance of class {@code NwmIccSystemSTEntityUtils}
	 * 
	 * @see IDDFNwmIccSTSystemEntity
	 * @return The instance of {@code NwmIccSystemSTEntityUtils}
	 */
	public static NwmIccSystemSTEntityUtils getInstance() {
		// Lazily creates the shared instance on first call. It returns the concrete class, not the
		// interface.
		if (instance == null)
			instance = new NwmIccSystemSTEntityUtils();
		return instance;
	}
	
	/**
	 * Index 1 selects the ST ICC network manager name; the FS class uses index 2.
	 */
	@Override
	public String getSystemEntityName() {
		return SystemEntityNames.getNetworkManagerICCEntityName(1);
	}
	
}
