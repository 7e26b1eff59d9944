// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.DeviceType;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class IOSystemEntityImpl extends SSPEndPointSystemEntityImpl implements IOSystemEntity {

	private DeviceType deviceType;

	/**
	 * The live list that getModules returns; its order is the slot order the safety loop relies
	 * on.
	 */
	private final EList<IORuntimeModule> modules = new BasicEList<IORuntimeModule>();

	/**
	 * Protected, so code outside this package and its subclasses makes entities through
	 * RuntimeFactory.
	 */
	protected IOSystemEntityImpl() {
		super();
	}

	@Override
	public DeviceType getDeviceType() {
		return deviceType;
	}

	@Override
	public void setDeviceType(DeviceType value) {
		deviceType = value;
	}

	/**
	 * Returns the same list on every call; callers add modules to it directly.
	 */
	@Override
	public EList<IORuntimeModule> getModules() {
		return modules;
	}
}
