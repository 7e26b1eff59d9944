/*
 * Holds an event broker entity's values in plain fields with getters and setters, on the EMF
 * minimal object base. The name starts as the DDF's event broker name, the instance name as a
 * fixed value and the entity type as ST. Everything else stays null, false or zero until the build
 * sets it. The three lists have no setters; each is made on its first get and then returned every
 * time, so callers add to it directly. getPhysicalId reads the channel list.
 */
package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class EventBrokerSFWEntityImpl extends MinimalEObjectImpl.Container implements EventBrokerSFWEntity {

	/** The DDF's name of the event broker. */
	protected String entityName = SystemEntityNames.EVENT_BROKER_ENTITY;
	/** The instance name; the event broker's document name carries it. */
	protected String instanceName = "myeventbroker"; //$NON-NLS-1$
	/**
	 * Null until the build sets it; nothing here derives it.
	 */
	protected String logicalId;
	/**
	 * Standard type by default, until setSystemEntityType changes it.
	 */
	protected SystemEntityType systemEntityType = SystemEntityType.ST;
	/**
	 * Only stored; getPhysicalId goes by the size of the channel list, not by this count.
	 */
	protected int numberOfChannelsEntityRunsOn;
	protected PilzDevice parentDevice;
	/**
	 * Whether the entity joins the device manager's bootup group, with its ordering below; false
	 * and 0 until set.
	 */
	protected boolean elementOfDeviceManagerBootupGroup;
	protected int deviceManagerBootupGroupOrdering;
	/**
	 * Same as the bootup pair, for the device manager's communications group.
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup;
	protected int deviceManagerCommunicationsGroupOrdering;
	/**
	 * Null until getServices first runs; with no setter, the list is filled through that getter.
	 */
	protected EList<IRuntimeService> services;
	protected String configurationDocumentName;
	protected EList<ChannelInformation> channelInformation;
	/**
	 * Made on the first getPilzDevices call, like the other two lists.
	 */
	protected EList<PilzDevice> pilzDevices;

	/**
	 * Protected: new instances come from EbFactoryImpl.
	 */
	protected EventBrokerSFWEntityImpl() {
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
		// Made once; later calls return the same list, so additions made through it stay.
		if (services == null) {
			services = new BasicEList<IRuntimeService>();
		}
		return services;
	}

	@Override
	public String getConfigurationDocumentName() {
		return configurationDocumentName;
	}

	@Override
	public void setConfigurationDocumentName(String value) {
		configurationDocumentName = value;
	}

	@Override
	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new BasicEList<ChannelInformation>();
		}
		return channelInformation;
	}

	@Override
	public EList<PilzDevice> getPilzDevices() {
		if (pilzDevices == null) {
			pilzDevices = new BasicEList<PilzDevice>();
		}
		return pilzDevices;
	}

	/**
	 * @return the physical id of the given channel (0 = a), null if the broker does not run on it
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		// Only indexes below the list size are looked up; for example, with one channel entry,
		// index 0 gives its physical id and index 1 gives null.
		if (channelIndex < getChannelInformation().size()) {
			return getChannelInformation().get(channelIndex).getPhysicalId();
		}
		return null;
	}

} // EventBrokerSFWEntityImpl
