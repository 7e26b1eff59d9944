package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DISOnline Data</b></em>'.
 * The online data of a safety card: article number, serial number and version.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.DISOnlineData#getArtNo <em>Art No</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DISOnlineData#getSerialNo <em>Serial No</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DISOnlineData#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDISOnlineData()
 * @model
 * @generated
 */
public interface DISOnlineData extends EObject {
	/**
	 * Returns the value of the '<em><b>Art No</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The article number.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Art No</em>' attribute.
	 * @see #setArtNo(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDISOnlineData_ArtNo()
	 * @generated
	 */
	String getArtNo();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DISOnlineData#getArtNo <em>Art No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Art No</em>' attribute.
	 * @see #getArtNo()
	 * @generated
	 */
	void setArtNo(String value);

	/**
	 * Returns the value of the '<em><b>Serial No</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The serial number.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial No</em>' attribute.
	 * @see #setSerialNo(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDISOnlineData_SerialNo()
	 * @generated
	 */
	String getSerialNo();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DISOnlineData#getSerialNo <em>Serial No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial No</em>' attribute.
	 * @see #getSerialNo()
	 * @generated
	 */
	void setSerialNo(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The version.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDISOnlineData_Version()
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DISOnlineData#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

} // DISOnlineData
