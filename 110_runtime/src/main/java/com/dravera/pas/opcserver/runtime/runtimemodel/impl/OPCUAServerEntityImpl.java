/*
 * Implements the OPC UA server entity. The constructor fixes the entity name from
 * SystemEntityNames. The device list is created on first access, so callers fill it through
 * getAllDevices rather than by setting a field.
 */
package com.dravera.pas.opcserver.runtime.runtimemodel.impl;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class OPCUAServerEntityImpl extends SSPSystemEntityImpl implements OPCUAServerEntity {

	/**
	 * The devices are only referred to; they belong to the network runtime.
	 */
	protected EList<PilzDevice> allDevices;

	protected OPCUAServerEntityImpl() {
		super();
		// the entity of the device description whose converters write its documents
		entityName = SystemEntityNames.OPC_UA_SERVER_ENTITY;
	}

	@Override
	public EList<PilzDevice> getAllDevices() {
		// The list is made on the first call and kept, so every later call returns the same list
		// and additions through it persist.
		if (allDevices == null) {
			allDevices = new BasicEList<PilzDevice>();
		}
		return allDevices;
	}

} // OPCUAServerEntityImpl
