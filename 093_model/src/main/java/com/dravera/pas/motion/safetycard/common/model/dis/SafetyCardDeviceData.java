/*
 * Settable data of a safety card device, mixing strings, flags and ints. Unlike SafetyCardIO, its
 * filter time is an int, and on and off testing share one flag.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafetyCardDeviceData extends EObject {

	int getIoInformation();

	void setIoInformation(int value);

	boolean isOnOffTest();

	void setOnOffTest(boolean value);

	String getOrderNumber();

	void setOrderNumber(String value);

	String getName();

	void setName(String value);

	int getFilterTime();

	void setFilterTime(int value);

	String getVendor();

	void setVendor(String value);

	boolean isActive();

	void setActive(boolean value);

}
