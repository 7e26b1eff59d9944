/*
 * Stores the shared fields of a received PDO as plain values on top of PObjectImpl. It is the base
 * of both Rx_PDOImpl and RxSPDOImpl, which add their number fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Consumption;

public class ReceivePDOImpl extends PObjectImpl implements ReceivePDO {

	/**
	 * Numbers start at 0, the flag at false and references at null until set, and no setter checks
	 * its value.
	 */
	protected int pid;
	protected String ipAddress;
	protected boolean isExternal;
	protected String productionID;
	protected int timeOutMultiplier;
	/**
	 * This object and the ID below are independent fields, and setting one does not update the
	 * other.
	 */
	protected Consumption senderConsumption;
	protected String senderConsumptionID;

	/**
	 * The constructor is protected, so only subclasses and this package create instances, and the
	 * factory offers no method for this base type alone.
	 */
	protected ReceivePDOImpl() {
		super();
	}

	@Override
	public int getPid() {
		return pid;
	}

	@Override
	public void setPid(int value) {
		pid = value;
	}

	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	@Override
	public void setIpAddress(String value) {
		ipAddress = value;
	}

	@Override
	public boolean isIsExternal() {
		return isExternal;
	}

	@Override
	public void setIsExternal(boolean value) {
		isExternal = value;
	}

	@Override
	public String getProductionID() {
		return productionID;
	}

	@Override
	public void setProductionID(String value) {
		productionID = value;
	}

	@Override
	public int getTimeOutMultiplier() {
		return timeOutMultiplier;
	}

	@Override
	public void setTimeOutMultiplier(int value) {
		timeOutMultiplier = value;
	}

	@Override
	public Consumption getSenderConsumption() {
		return senderConsumption;
	}

	@Override
	public void setSenderConsumption(Consumption value) {
		senderConsumption = value;
	}

	@Override
	public String getSenderConsumptionID() {
		return senderConsumptionID;
	}

	@Override
	public void setSenderConsumptionID(String value) {
		senderConsumptionID = value;
	}

} // ReceivePDOImpl
