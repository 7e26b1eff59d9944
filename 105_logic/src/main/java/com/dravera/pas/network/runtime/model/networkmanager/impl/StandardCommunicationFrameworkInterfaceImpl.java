/*
 * Stores what the standard channel consumes and produces, in two lists created on first access,
 * plus an int timeout tolerance.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class StandardCommunicationFrameworkInterfaceImpl implements StandardCommunicationFrameworkInterface {

	protected EList<Consumption> consumptionList;
	protected EList<Production> productionList;
	/**
	 * The tolerance is an int, whereas the fail-safe interface keeps its tolerance as a long; it
	 * starts at 0.
	 */
	protected int timeOutTolerance;

	protected StandardCommunicationFrameworkInterfaceImpl() {
		super();
	}

	@Override
	public EList<Consumption> getConsumptionList() {
		// The list is created on the first call and then kept, so additions stay on this object;
		// there is no setter, so filling the returned list is the only way in.
		if (consumptionList == null) {
			consumptionList = new BasicEList<Consumption>();
		}
		return consumptionList;
	}

	@Override
	public EList<Production> getProductionList() {
		if (productionList == null) {
			productionList = new BasicEList<Production>();
		}
		return productionList;
	}

	@Override
	public int getTimeOutTolerance() {
		return timeOutTolerance;
	}

	@Override
	public void setTimeOutTolerance(int value) {
		timeOutTolerance = value;
	}

} // StandardCommunicationFrameworkInterfaceImpl
