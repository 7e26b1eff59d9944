package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNwmIccFSSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * <p>
 * NETWORKMANAGER ICC SAFE.
 */
public class NwmIccSystemFSEntityUtils extends NwmIccSystemAbstractEntityUtils implements IDDFNwmIccFSSystemEntity {

	private static NwmIccSystemFSEntityUtils instance = null;
	
	/**
	 * Returns the interface of an instance of class {@code NwmIccSystemFSEntityUtils}.
	 * 
	 * @see NwmIccSystemFSEntityUtils
	 * @return The instance of {@code NwmIccSystemFSEntityUtils}
	 */
	public static NwmIccSystemFSEntityUtils getInstance() {
		// Lazily creates the shared instance on first call. It returns the concrete class, not the
		// interface.
		if (instance == null)
			instance = new NwmIccSystemFSEntityUtils();
		return instance;
	}
	
	/**
	 * Index 2 selects the FS ICC network manager name; the ST class uses index 1.
	 */
	@Override
	public String getSystemEntityName() {
		return SystemEntityNames.getNetworkManagerICCEntityName(2);
	}

}
