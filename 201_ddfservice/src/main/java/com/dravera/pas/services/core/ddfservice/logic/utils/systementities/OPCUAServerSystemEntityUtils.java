package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity;

/**
 * OPC server UA system entity utils class.
 */
public class OPCUAServerSystemEntityUtils extends AbstractSystemEntity implements IDDFOPCServerSystemEntity {
	private static IDDFOPCServerSystemEntity instance = null;

	/**
	 * Gets an instance of OPCUAServerSystemEntityUtils.
	 * 
	 * @see com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity
	 * @return the interface of the instance 
	 */
	public static IDDFOPCServerSystemEntity getInstance() {
		// Lazily creates the one shared instance on first call; the check is not synchronized.
		if (instance == null)
			instance = new OPCUAServerSystemEntityUtils();
		return instance;
	}
	
	/**
	 * Returns the UA name from the shared OPC interface, which is the only difference from the
	 * plain OPC helper.
	 */
	@Override
	public String getSystemEntityName() {
		return IDDFOPCServerSystemEntity.OPC_UA_SERVCE_NAME;	
	}
}
