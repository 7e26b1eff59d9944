/*
 * Stores the shared fields of a sent PDO as plain values on top of PObjectImpl: a PID, an external
 * flag and a consumption ID.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;

public class TransmitPDOImpl extends PObjectImpl implements TransmitPDO {

	protected int pid;
	protected boolean isExternal;
	/**
	 * Only the ID is kept, with no consumption object, unlike the received side.
	 */
	protected String consumptionID;

	/**
	 * The constructor is protected, so instances come from subclasses or from within this package.
	 */
	protected TransmitPDOImpl() {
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
	public boolean isIsExternal() {
		return isExternal;
	}

	@Override
	public void setIsExternal(boolean value) {
		isExternal = value;
	}

	@Override
	public String getConsumptionID() {
		return consumptionID;
	}

	@Override
	public void setConsumptionID(String value) {
		consumptionID = value;
	}

} // TransmitPDOImpl
