/*
 * Puts the channel's consumed and produced items, reached only through their list getters, next to
 * two long values for the resend count and the timeout tolerance.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * What the network manager's FS channel consumes from and produces for the network, with its resend and timeout settings.
 */
public interface FailSafeCommunicationFrameworkInterface {

	EList<Consumption> getConsumptionList();

	EList<Production> getProductionList();

	long getNumberOfResends();

	void setNumberOfResends(long value);

	long getTimeOutTolerance();

	void setTimeOutTolerance(long value);

} // FailSafeCommunicationFrameworkInterface
