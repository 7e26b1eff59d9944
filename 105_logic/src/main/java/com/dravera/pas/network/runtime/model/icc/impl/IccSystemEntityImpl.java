/*
 * Fixes an ICC entity's name, instance name and type in its constructor from the device's channel
 * count; all other state comes from SSPSystemEntityImpl.
 */
package com.dravera.pas.network.runtime.model.icc.impl;

import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

public class IccSystemEntityImpl extends SSPSystemEntityImpl implements IccSystemEntity {

	/** The instance name; the ICC's document names carry it. */
	public static final String INSTANCE_NAME = "mynetworkmanagericc"; //$NON-NLS-1$

	/**
	 * The entity's name is the DDF's name of the ICC network manager for the device's channels; on two channels it
	 * runs failsafe and standard.
	 */
	protected IccSystemEntityImpl(int numberOfChannels) {
		super();
		setEntityName(SystemEntityNames.getNetworkManagerICCEntityName(numberOfChannels));
		setInstanceName(INSTANCE_NAME);
		// Any count above 1 gives FSST: 2 channels give FSST, while 1, 0 or a negative count give
		// ST.
		setSystemEntityType(numberOfChannels > 1 ? SystemEntityType.FSST : SystemEntityType.ST);
	}

} // IccSystemEntityImpl
