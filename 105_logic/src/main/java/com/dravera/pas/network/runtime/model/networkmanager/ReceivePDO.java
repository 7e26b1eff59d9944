/*
 * Declares the fields that standard and safe received PDOs share; Rx_PDO and RxSPDO extend it with
 * their own number fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * A (safe) process data object a device receives: the producing device's PID, address and production, and the consumption it serves.
 */
public interface ReceivePDO extends PObject {

	int getPid();

	void setPid(int value);

	String getIpAddress();

	void setIpAddress(String value);

	boolean isIsExternal();

	void setIsExternal(boolean value);

	String getProductionID();

	void setProductionID(String value);

	int getTimeOutMultiplier();

	void setTimeOutMultiplier(int value);

	/**
	 * The consumption object and its ID string are separate properties, and the implementation
	 * sets neither from the other, so callers keep them in step.
	 */
	Consumption getSenderConsumption();

	void setSenderConsumption(Consumption value);

	String getSenderConsumptionID();

	void setSenderConsumptionID(String value);

} // ReceivePDO
