/*
 * Declares the fields that standard and safe sent PDOs share; unlike ReceivePDO, it keeps only the
 * consumption's ID and not the consumption object.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

/**
 * A (safe) process data object a device sends: its PID and the consumption it carries.
 */
public interface TransmitPDO extends PObject {

	int getPid();

	void setPid(int value);

	boolean isIsExternal();

	void setIsExternal(boolean value);

	String getConsumptionID();

	void setConsumptionID(String value);

} // TransmitPDO
