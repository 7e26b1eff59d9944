package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ILNSService</b></em>'.
 * The logical name service of an entity.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getILNSService()
 * @model
 * @generated
 */
public interface ILNSService extends IRuntimeService {
	/**
	 * Returns the value of the '<em><b>ConfigID</b></em>' attribute.
	 * @return the value of the '<em>ConfigID</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getILNSService_ConfigID()
	 * @generated
	 */
	String getConfigID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ILNSService#getConfigID <em>ConfigID</em>}' attribute.
	 * @param value the new value of the '<em>ConfigID</em>' attribute.
	 * @see #getConfigID()
	 * @generated
	 */
	void setConfigID(String value);

} // ILNSService
