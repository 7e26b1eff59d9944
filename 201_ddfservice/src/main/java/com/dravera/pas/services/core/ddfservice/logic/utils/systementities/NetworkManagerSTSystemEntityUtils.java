package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSTSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Implementation for the Network manager.
 */
public class NetworkManagerSTSystemEntityUtils extends NetworkManagerAbstractSystemEntityUtils implements IDDFNetworkManagerSTSystemEntity {
	
	private static IDDFNetworkManagerSTSystemEntity instance = null;
	
	
	/**
	 * Returns the interface of an instance of class {@code NetworkManagerSTSystemEntityUtils}.
	 * 
	 * @see IDDFNetworkManagerSTSystemEntity
	 * @return The instance of {@code NetworkManagerSTSystemEntityUtils}
	 */
	public static IDDFNetworkManagerSTSystemEntity getInstance() {
		// Lazily creates the shared instance on first call; the check is not synchronized.
		if (instance == null) {
			instance = new NetworkManagerSTSystemEntityUtils();
		}
		return instance;
	}
	
	/**
	 * Index 1 selects the ST network manager name, while the FS class uses index 2. Keep the two
	 * indices distinct.
	 */
	@Override
	public String getSystemEntityName() {
		return SystemEntityNames.getNetworkManagerEntityName(1);
	}

	
}
