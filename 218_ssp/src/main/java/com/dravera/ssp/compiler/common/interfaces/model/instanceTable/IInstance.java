/*
 * Describes one serializable instance entry by its names, access IDs, POU type and protection
 * state; its child instances share this type, so entries nest into a tree.
 */
package com.dravera.ssp.compiler.common.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;

public interface IInstance extends Serializable {

	ArrayList<IInstance> getChildInstances();

	String getInstanceName();

	String getPouName();

	String getCodeAccessID();
	
	String getDataAccessID();

	String getSspID();

	PouTypeEnum getPouType();

	boolean isChannelAonly();
	
	/**
	 * @return the protection status.
	 */
	EProtectionState getProtectionState();
	
}
