// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Field-backed implementation: every setter only assigns, so no EMF change notification is sent,
 * and the two lists are created on first access; primitive fields read as false or 0 until set.
 */
public class VisuEntityImpl extends MinimalEObjectImpl.Container implements VisuEntity {

	protected String entityName;
	protected String instanceName;
	protected String logicalId;
	protected SystemEntityType systemEntityType;
	/**
	 * Stored as given; it does not bound getPhysicalId, which checks the device application's
	 * channel list instead.
	 */
	protected int numberOfChannelsEntityRunsOn;
	protected PilzDevice parentDevice;
	protected boolean elementOfDeviceManagerBootupGroup;
	protected int deviceManagerBootupGroupOrdering;
	protected boolean elementOfDeviceManagerCommunicationsGroup;
	protected int deviceManagerCommunicationsGroupOrdering;
	/**
	 * Stays null until getServices first runs; there is no setter, so callers add services to the
	 * returned list.
	 */
	protected EList<IRuntimeService> services;
	protected DeviceApplication deviceApplication;
	protected EList<PilzDevice> devices;
	/**
	 * Set by plain assignment, so the file object does not become an EMF child of this entity and
	 * its container is not changed.
	 */
	protected VisuFile mainDll;

	/**
	 * Protected, so code outside this package makes entities through the factory.
	 */
	protected VisuEntityImpl() {
		super();
	}

	@Override
	public String getEntityName() {
		return entityName;
	}

	@Override
	public void setEntityName(String value) {
		entityName = value;
	}

	@Override
	public String getInstanceName() {
		return instanceName;
	}

	@Override
	public void setInstanceName(String value) {
		instanceName = value;
	}

	@Override
	public String getLogicalId() {
		return logicalId;
	}

	@Override
	public void setLogicalId(String value) {
		logicalId = value;
	}

	@Override
	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	@Override
	public void setSystemEntityType(SystemEntityType value) {
		systemEntityType = value;
	}

	@Override
	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	@Override
	public void setNumberOfChannelsEntityRunsOn(int value) {
		numberOfChannelsEntityRunsOn = value;
	}

	@Override
	public PilzDevice getParentDevice() {
		return parentDevice;
	}

	@Override
	public void setParentDevice(PilzDevice value) {
		parentDevice = value;
	}

	@Override
	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	@Override
	public void setElementOfDeviceManagerBootupGroup(boolean value) {
		elementOfDeviceManagerBootupGroup = value;
	}

	@Override
	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	@Override
	public void setDeviceManagerBootupGroupOrdering(int value) {
		deviceManagerBootupGroupOrdering = value;
	}

	@Override
	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	@Override
	public void setElementOfDeviceManagerCommunicationsGroup(boolean value) {
		elementOfDeviceManagerCommunicationsGroup = value;
	}

	@Override
	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	@Override
	public void setDeviceManagerCommunicationsGroupOrdering(int value) {
		deviceManagerCommunicationsGroupOrdering = value;
	}

	@Override
	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new BasicEList<IRuntimeService>();
		}
		return services;
	}

	/**
	 * @return the physical id of the given channel (0 = a), null if the entity does not run on it
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		// Example: with two channel entries, index 1 yields the second entry's physical id and
		// index 2 yields null; without a device application every index yields null.
		if (deviceApplication != null && channelIndex < deviceApplication.getChannelInformation().size()) {
			return deviceApplication.getChannelInformation().get(channelIndex).getPhysicalId();
		}
		return null;
	}

	@Override
	public DeviceApplication getDeviceApplication() {
		return deviceApplication;
	}

	@Override
	public void setDeviceApplication(DeviceApplication value) {
		deviceApplication = value;
	}

	@Override
	public EList<PilzDevice> getDevices() {
		// Created lazily like services, so the list callers get is the one the entity keeps;
		// devices are added through it, as there is no setter.
		if (devices == null) {
			devices = new BasicEList<PilzDevice>();
		}
		return devices;
	}

	@Override
	public VisuFile getMainDll() {
		return mainDll;
	}

	@Override
	public void setMainDll(VisuFile value) {
		mainDll = value;
	}
}
