package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity;

/**
 * OPC server system entity utils class.
 */
public class OPCServerSystemEntityUtils extends AbstractSystemEntity implements IDDFOPCServerSystemEntity {
	private static IDDFOPCServerSystemEntity instance = null;

	/**
	 * Gets an instance of OPCServerSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity
	 * @return the interface of the instance 
	 */
	public static IDDFOPCServerSystemEntity getInstance() {
		// Lazily creates the one shared instance on first call; the check is not synchronized.
		if (instance == null)
			instance = new OPCServerSystemEntityUtils();
		return instance;
	}
	
	/**
	 * The OPC and OPC UA helpers share one interface and are told apart only by the name returned
	 * here.
	 */
	@Override
	public String getSystemEntityName() {
		return OPC_SERVCE_NAME;
	}
}
