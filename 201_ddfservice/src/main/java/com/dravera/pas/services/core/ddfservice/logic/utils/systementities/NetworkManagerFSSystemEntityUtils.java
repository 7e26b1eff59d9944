package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerFSSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Implementation for the Network manager.
 */
public class NetworkManagerFSSystemEntityUtils extends	NetworkManagerAbstractSystemEntityUtils implements IDDFNetworkManagerFSSystemEntity {

	private static IDDFNetworkManagerFSSystemEntity instance = null;

	/**
	 * Gets an instance of the {@code NetworkManagerFSSystemEntityUtils}
	 * 
	 * @return the interface of the instance
	 */
	public static IDDFNetworkManagerFSSystemEntity getInstance() {
		if (instance == null) {
			// Lazily creates the shared instance on first call; the check is not synchronized.
			instance = new NetworkManagerFSSystemEntityUtils();
		}
		return instance;
	}

	/**
	 * Index 2 selects the FS network manager name, while the ST class uses index 1.
	 */
	@Override
	public String getSystemEntityName() {
		return SystemEntityNames.getNetworkManagerEntityName(2);
	}
}
