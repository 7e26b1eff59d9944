/*
 * Declares the standard channel's consumption and production lists, which are filled in place
 * because they have no setters, and one int tolerance setting.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * What the network manager's ST channel consumes from and produces for the network, with its timeout tolerance.
 */
public interface StandardCommunicationFrameworkInterface {

	EList<Consumption> getConsumptionList();

	EList<Production> getProductionList();

	/**
	 * This is an int here, whereas the fail-safe interface holds its tolerance as a long.
	 */
	int getTimeOutTolerance();

	void setTimeOutTolerance(int value);

} // StandardCommunicationFrameworkInterface
