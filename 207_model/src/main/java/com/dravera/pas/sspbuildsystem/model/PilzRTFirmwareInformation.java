package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PilzRTFirmwareInformation</b></em>'.
 * The firmware version of a device.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation()
 * @model
 * @generated
 */
public interface PilzRTFirmwareInformation extends EObject {
	/**
	 * Returns the value of the '<em><b>FirwareVersion</b></em>' attribute.
	 * @return the value of the '<em>FirwareVersion</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation_FirwareVersion()
	 * @generated
	 */
	String getFirwareVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getFirwareVersion <em>FirwareVersion</em>}' attribute.
	 * @param value the new value of the '<em>FirwareVersion</em>' attribute.
	 * @see #getFirwareVersion()
	 * @generated
	 */
	void setFirwareVersion(String value);

	/**
	 * Returns the value of the '<em><b>ReleaseCycleNumber</b></em>' attribute.
	 * @return the value of the '<em>ReleaseCycleNumber</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation_ReleaseCycleNumber()
	 * @generated
	 */
	long getReleaseCycleNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getReleaseCycleNumber <em>ReleaseCycleNumber</em>}' attribute.
	 * @param value the new value of the '<em>ReleaseCycleNumber</em>' attribute.
	 * @see #getReleaseCycleNumber()
	 * @generated
	 */
	void setReleaseCycleNumber(long value);

	/**
	 * Returns the value of the '<em><b>BugFixNumber</b></em>' attribute.
	 * @return the value of the '<em>BugFixNumber</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation_BugFixNumber()
	 * @generated
	 */
	long getBugFixNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getBugFixNumber <em>BugFixNumber</em>}' attribute.
	 * @param value the new value of the '<em>BugFixNumber</em>' attribute.
	 * @see #getBugFixNumber()
	 * @generated
	 */
	void setBugFixNumber(long value);

	/**
	 * Returns the value of the '<em><b>IntegrationSlice</b></em>' attribute.
	 * @return the value of the '<em>IntegrationSlice</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation_IntegrationSlice()
	 * @generated
	 */
	String getIntegrationSlice();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getIntegrationSlice <em>IntegrationSlice</em>}' attribute.
	 * @param value the new value of the '<em>IntegrationSlice</em>' attribute.
	 * @see #getIntegrationSlice()
	 * @generated
	 */
	void setIntegrationSlice(String value);

	/**
	 * Returns the value of the '<em><b>BuildNumber</b></em>' attribute.
	 * @return the value of the '<em>BuildNumber</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getPilzRTFirmwareInformation_BuildNumber()
	 * @generated
	 */
	long getBuildNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getBuildNumber <em>BuildNumber</em>}' attribute.
	 * @param value the new value of the '<em>BuildNumber</em>' attribute.
	 * @see #getBuildNumber()
	 * @generated
	 */
	void setBuildNumber(long value);

} // PilzRTFirmwareInformation
