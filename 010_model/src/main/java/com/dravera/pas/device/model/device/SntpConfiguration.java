package com.dravera.pas.device.model.device;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Sntp Configuration</b></em>' of a device. The
 * enabled flags are integers, 0 meaning disabled.
 *
 * @see com.dravera.pas.device.model.device.DevicePackage#getSntpConfiguration()
 * @model
 * @generated
 */
public interface SntpConfiguration extends EObject {

	int getSntpClientEnabled();

	void setSntpClientEnabled(int value);

	String getSntpClientIpv4Address();

	void setSntpClientIpv4Address(String value);

	int getSntpClientPort();

	void setSntpClientPort(int value);

	int getSntpServerEnabled();

	void setSntpServerEnabled(int value);

} // SntpConfiguration
