package com.dravera.pas.motion.common.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DIS3 Online Data</b></em>'.
 * The online data of a DIS3 safety card, with its status values.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getError <em>Error</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIoStatus <em>Io Status</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getVelocity <em>Velocity</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getInternalPosition <em>Internal Position</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getExternalPosition <em>External Position</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIntSigned <em>Int Signed</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData()
 * @model
 * @generated
 */
public interface DIS3OnlineData extends DISOnlineData {
	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The status.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Status</em>' attribute.
	 * @see #setStatus(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_Status()
	 * @generated
	 */
	String getStatus();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getStatus <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Status</em>' attribute.
	 * @see #getStatus()
	 * @generated
	 */
	void setStatus(String value);

	/**
	 * Returns the value of the '<em><b>Error</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The error.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error</em>' attribute.
	 * @see #setError(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_Error()
	 * @generated
	 */
	String getError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getError <em>Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error</em>' attribute.
	 * @see #getError()
	 * @generated
	 */
	void setError(String value);

	/**
	 * Returns the value of the '<em><b>Io Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The IO status.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Io Status</em>' attribute.
	 * @see #setIoStatus(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_IoStatus()
	 * @generated
	 */
	String getIoStatus();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIoStatus <em>Io Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Io Status</em>' attribute.
	 * @see #getIoStatus()
	 * @generated
	 */
	void setIoStatus(String value);

	/**
	 * Returns the value of the '<em><b>Velocity</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The velocity.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Velocity</em>' attribute.
	 * @see #setVelocity(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_Velocity()
	 * @generated
	 */
	String getVelocity();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getVelocity <em>Velocity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Velocity</em>' attribute.
	 * @see #getVelocity()
	 * @generated
	 */
	void setVelocity(String value);

	/**
	 * Returns the value of the '<em><b>Internal Position</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The internal position.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Internal Position</em>' attribute.
	 * @see #setInternalPosition(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_InternalPosition()
	 * @generated
	 */
	String getInternalPosition();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getInternalPosition <em>Internal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Internal Position</em>' attribute.
	 * @see #getInternalPosition()
	 * @generated
	 */
	void setInternalPosition(String value);

	/**
	 * Returns the value of the '<em><b>External Position</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The external position.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>External Position</em>' attribute.
	 * @see #setExternalPosition(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_ExternalPosition()
	 * @generated
	 */
	String getExternalPosition();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getExternalPosition <em>External Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>External Position</em>' attribute.
	 * @see #getExternalPosition()
	 * @generated
	 */
	void setExternalPosition(String value);

	/**
	 * Returns the value of the '<em><b>Int Signed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The signed integer value.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Int Signed</em>' attribute.
	 * @see #setIntSigned(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDIS3OnlineData_IntSigned()
	 * @generated
	 */
	String getIntSigned();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIntSigned <em>Int Signed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Int Signed</em>' attribute.
	 * @see #getIntSigned()
	 * @generated
	 */
	void setIntSigned(String value);

} // DIS3OnlineData
