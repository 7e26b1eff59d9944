/*
 * Stores what the fail-safe channel consumes and produces, plus the resend count and timeout
 * tolerance, both held as longs.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class FailSafeCommunicationFrameworkInterfaceImpl implements FailSafeCommunicationFrameworkInterface {

	/**
	 * Both lists stay null until their getter first runs, so read them only through the getters.
	 */
	protected EList<Consumption> consumptionList;
	protected EList<Production> productionList;
	/**
	 * The resend count starts at 0 until set, and no range is enforced on it or on the tolerance.
	 */
	protected long numberOfResends;
	protected long timeOutTolerance;

	protected FailSafeCommunicationFrameworkInterfaceImpl() {
		super();
	}

	@Override
	public EList<Consumption> getConsumptionList() {
		// The list is created lazily, so a new object holds no list; later calls return the same
		// list, which callers fill directly because there is no setter.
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
	public long getNumberOfResends() {
		return numberOfResends;
	}

	@Override
	public void setNumberOfResends(long value) {
		numberOfResends = value;
	}

	@Override
	public long getTimeOutTolerance() {
		return timeOutTolerance;
	}

	@Override
	public void setTimeOutTolerance(long value) {
		timeOutTolerance = value;
	}

} // FailSafeCommunicationFrameworkInterfaceImpl
