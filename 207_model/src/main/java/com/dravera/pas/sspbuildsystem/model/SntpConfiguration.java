package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SntpConfiguration</b></em>'.
 * The time synchronisation settings of a device.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSntpConfiguration()
 * @model
 * @generated
 */
public interface SntpConfiguration extends EObject {
	/**
	 * Returns the value of the '<em><b>SntpClientEnabled</b></em>' attribute.
	 * @return the value of the '<em>SntpClientEnabled</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSntpConfiguration_SntpClientEnabled()
	 * @generated
	 */
	int getSntpClientEnabled();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientEnabled <em>SntpClientEnabled</em>}' attribute.
	 * @param value the new value of the '<em>SntpClientEnabled</em>' attribute.
	 * @see #getSntpClientEnabled()
	 * @generated
	 */
	void setSntpClientEnabled(int value);

	/**
	 * Returns the value of the '<em><b>SntpClientIpv4Address</b></em>' attribute.
	 * @return the value of the '<em>SntpClientIpv4Address</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSntpConfiguration_SntpClientIpv4Address()
	 * @generated
	 */
	String getSntpClientIpv4Address();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientIpv4Address <em>SntpClientIpv4Address</em>}' attribute.
	 * @param value the new value of the '<em>SntpClientIpv4Address</em>' attribute.
	 * @see #getSntpClientIpv4Address()
	 * @generated
	 */
	void setSntpClientIpv4Address(String value);

	/**
	 * Returns the value of the '<em><b>SntpClientPort</b></em>' attribute.
	 * @return the value of the '<em>SntpClientPort</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSntpConfiguration_SntpClientPort()
	 * @generated
	 */
	int getSntpClientPort();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientPort <em>SntpClientPort</em>}' attribute.
	 * @param value the new value of the '<em>SntpClientPort</em>' attribute.
	 * @see #getSntpClientPort()
	 * @generated
	 */
	void setSntpClientPort(int value);

	/**
	 * Returns the value of the '<em><b>SntpServerEnabled</b></em>' attribute.
	 * @return the value of the '<em>SntpServerEnabled</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSntpConfiguration_SntpServerEnabled()
	 * @generated
	 */
	int getSntpServerEnabled();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpServerEnabled <em>SntpServerEnabled</em>}' attribute.
	 * @param value the new value of the '<em>SntpServerEnabled</em>' attribute.
	 * @see #getSntpServerEnabled()
	 * @generated
	 */
	void setSntpServerEnabled(int value);

} // SntpConfiguration
