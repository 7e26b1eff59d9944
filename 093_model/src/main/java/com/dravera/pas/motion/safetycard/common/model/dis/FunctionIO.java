package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function IO</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getConnectedIOIDs <em>Connected IOI Ds</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getNameID <em>Name ID</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isIsConnectionRequired <em>Is Connection Required</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isActive <em>Active</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getMinNoConnections <em>Min No Connections</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getMaxNoConnections <em>Max No Connections</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getPowerFlow <em>Power Flow</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getFunctionIODependencyContainer <em>Function IO Dependency Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getInternalMapping <em>Internal Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getIOMappingType <em>IO Mapping Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isInternalConnected <em>Internal Connected</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isDownloadWhenInactive <em>Download When Inactive</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO()
 * @model
 * @generated
 */
public interface FunctionIO extends IO {
	/**
	 * Returns the value of the '<em><b>Connected IOI Ds</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connected IOI Ds</em>' attribute list.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_ConnectedIOIDs()
	 * @generated
	 */
	EList<String> getConnectedIOIDs();

	/**
	 * Returns the value of the '<em><b>Name ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name ID</em>' attribute.
	 * @see #setNameID(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_NameID()
	 * @generated
	 */
	String getNameID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getNameID <em>Name ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name ID</em>' attribute.
	 * @see #getNameID()
	 * @generated
	 */
	void setNameID(String value);

	/**
	 * Returns the value of the '<em><b>Is Connection Required</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Connection Required</em>' attribute.
	 * @see #setIsConnectionRequired(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_IsConnectionRequired()
	 * @generated
	 */
	boolean isIsConnectionRequired();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isIsConnectionRequired <em>Is Connection Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Connection Required</em>' attribute.
	 * @see #isIsConnectionRequired()
	 * @generated
	 */
	void setIsConnectionRequired(boolean value);

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Active</em>' attribute.
	 * @see #setActive(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_Active()
	 * @generated
	 */
	boolean isActive();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isActive <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Active</em>' attribute.
	 * @see #isActive()
	 * @generated
	 */
	void setActive(boolean value);

	/**
	 * Returns the value of the '<em><b>Min No Connections</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min No Connections</em>' attribute.
	 * @see #setMinNoConnections(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_MinNoConnections()
	 * @generated
	 */
	int getMinNoConnections();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getMinNoConnections <em>Min No Connections</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min No Connections</em>' attribute.
	 * @see #getMinNoConnections()
	 * @generated
	 */
	void setMinNoConnections(int value);

	/**
	 * Returns the value of the '<em><b>Max No Connections</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max No Connections</em>' attribute.
	 * @see #setMaxNoConnections(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_MaxNoConnections()
	 * @generated
	 */
	int getMaxNoConnections();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getMaxNoConnections <em>Max No Connections</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max No Connections</em>' attribute.
	 * @see #getMaxNoConnections()
	 * @generated
	 */
	void setMaxNoConnections(int value);

	/**
	 * Returns the value of the '<em><b>Power Flow</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Power Flow</em>' attribute.
	 * @see #setPowerFlow(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_PowerFlow()
	 * @generated
	 */
	int getPowerFlow();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getPowerFlow <em>Power Flow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Power Flow</em>' attribute.
	 * @see #getPowerFlow()
	 * @generated
	 */
	void setPowerFlow(int value);

	/**
	 * Returns the value of the '<em><b>Function IO Dependency Container</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function IO Dependency Container</em>' containment reference.
	 * @see #setFunctionIODependencyContainer(FunctionIODependencyContainer)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_FunctionIODependencyContainer()
	 * @generated
	 */
	FunctionIODependencyContainer getFunctionIODependencyContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getFunctionIODependencyContainer <em>Function IO Dependency Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function IO Dependency Container</em>' containment reference.
	 * @see #getFunctionIODependencyContainer()
	 * @generated
	 */
	void setFunctionIODependencyContainer(FunctionIODependencyContainer value);

	/**
	 * Returns the value of the '<em><b>Internal Mapping</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Internal Mapping</em>' attribute.
	 * @see #setInternalMapping(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_InternalMapping()
	 * @generated
	 */
	String getInternalMapping();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getInternalMapping <em>Internal Mapping</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Internal Mapping</em>' attribute.
	 * @see #getInternalMapping()
	 * @generated
	 */
	void setInternalMapping(String value);

	/**
	 * Returns the value of the '<em><b>IO Mapping Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>IO Mapping Type</em>' attribute.
	 * @see #setIOMappingType(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_IOMappingType()
	 * @generated
	 */
	int getIOMappingType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#getIOMappingType <em>IO Mapping Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>IO Mapping Type</em>' attribute.
	 * @see #getIOMappingType()
	 * @generated
	 */
	void setIOMappingType(int value);

	/**
	 * Returns the value of the '<em><b>Internal Connected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Internal Connected</em>' attribute.
	 * @see #setInternalConnected(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_InternalConnected()
	 * @generated
	 */
	boolean isInternalConnected();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isInternalConnected <em>Internal Connected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Internal Connected</em>' attribute.
	 * @see #isInternalConnected()
	 * @generated
	 */
	void setInternalConnected(boolean value);

	/**
	 * Returns the value of the '<em><b>Download When Inactive</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Download When Inactive</em>' attribute.
	 * @see #setDownloadWhenInactive(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIO_DownloadWhenInactive()
	 * @generated
	 */
	boolean isDownloadWhenInactive();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO#isDownloadWhenInactive <em>Download When Inactive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Download When Inactive</em>' attribute.
	 * @see #isDownloadWhenInactive()
	 * @generated
	 */
	void setDownloadWhenInactive(boolean value);

} // FunctionIO
