/*
 * Creates the two OPC server entities through their protected constructors. Each new entity
 * already carries its fixed entity name, and its device list is empty until filled.
 */
package com.dravera.pas.opcserver.runtime.runtimemodel.impl;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;

/**
 * Makes the OPC server entities of the build's runtime model.
 */
public class RuntimemodelFactoryImpl {

	public OPCServerEntity createOPCServerEntity() {
		return new OPCServerEntityImpl();
	}

	public OPCUAServerEntity createOPCUAServerEntity() {
		return new OPCUAServerEntityImpl();
	}

} // RuntimemodelFactoryImpl
