/*
 * Adds a test pulse to the location information of its superclass for one hardware point of a
 * device. The instance never changes after construction.
 */
package com.dravera.pas.services.core.logic.beans;

/**
 * Location information of a hardware point of a device, with the test pulse the point is fed
 * with.
 */
public class DeviceLocationInformationBean extends LocationInformationBean {

	/**
	 * This is never null, because the constructor turns a null argument into an empty text.
	 * Callers can compare or concatenate it without a null check.
	 */
	private final String testPulse;

	public DeviceLocationInformationBean(String equipmentId, String textFor, String locationDescription,
			String physicalLocation, String testPulse) {
		super(equipmentId, textFor, locationDescription, physicalLocation);
		// a point without test pulse has an empty text
		this.testPulse = testPulse == null ? "" : testPulse;
	}

	/**
	 * @return the test pulse, or an empty text if the point has none
	 */
	public String getTestPulse() {
		return testPulse;
	}
}
