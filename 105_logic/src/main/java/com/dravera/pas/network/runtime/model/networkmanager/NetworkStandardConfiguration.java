/*
 * Declares the three parts grouped under a network manager's standard configuration. Each is a
 * single reference that the implementation stores and returns unchanged, and the common
 * configuration holds one of these beside the fail-safe one.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * The standard (ST) part of a network manager's configuration: its communication interface, PDOs and event routes.
 */
public interface NetworkStandardConfiguration {

	StandardCommunicationFrameworkInterface getStandardCommunicationFrameworkInterface();

	void setStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface value);

	PDO_Configuration getPdo_Configuration();

	void setPdo_Configuration(PDO_Configuration value);

	EventRouting getEventRouting();

	void setEventRouting(EventRouting value);

} // NetworkStandardConfiguration
