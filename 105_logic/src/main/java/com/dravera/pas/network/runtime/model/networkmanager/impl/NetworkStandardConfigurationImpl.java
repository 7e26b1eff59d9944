/*
 * Groups the three standard parts of a network manager's configuration as plain references that it
 * stores and returns unchanged: the communication interface, the PDO configuration and the event
 * routing.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;

public class NetworkStandardConfigurationImpl implements NetworkStandardConfiguration {

	/**
	 * All three start null and nothing here creates them; build each one with the factory and set
	 * it before the configuration is read.
	 */
	protected StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface;
	protected PDO_Configuration pdo_Configuration;
	protected EventRouting eventRouting;

	protected NetworkStandardConfigurationImpl() {
		super();
	}

	@Override
	public StandardCommunicationFrameworkInterface getStandardCommunicationFrameworkInterface() {
		return standardCommunicationFrameworkInterface;
	}

	@Override
	public void setStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface value) {
		standardCommunicationFrameworkInterface = value;
	}

	@Override
	public PDO_Configuration getPdo_Configuration() {
		return pdo_Configuration;
	}

	@Override
	public void setPdo_Configuration(PDO_Configuration value) {
		// Setting a new PDO configuration replaces the old one, together with any PDOs in its
		// lists.
		pdo_Configuration = value;
	}

	@Override
	public EventRouting getEventRouting() {
		return eventRouting;
	}

	@Override
	public void setEventRouting(EventRouting value) {
		eventRouting = value;
	}

} // NetworkStandardConfigurationImpl
