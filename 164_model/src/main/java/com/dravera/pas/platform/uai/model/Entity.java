package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getProcessName <em>Process Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getPhysicalId <em>Physical Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getTypeId <em>Type Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getProcessState <em>Process State</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Entity#getSystemEntityState <em>System Entity State</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity()
 * @model
 * @generated
 */
public interface Entity extends EObject {
	/**
	 * Returns the value of the '<em><b>Process Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Process Name</em>' attribute.
	 * @see #setProcessName(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_ProcessName()
	 * @model
	 * @generated
	 */
	String getProcessName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getProcessName <em>Process Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Process Name</em>' attribute.
	 * @see #getProcessName()
	 * @generated
	 */
	void setProcessName(String value);

	/**
	 * Returns the value of the '<em><b>Logical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Logical Id</em>' attribute.
	 * @see #setLogicalId(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_LogicalId()
	 * @model
	 * @generated
	 */
	String getLogicalId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getLogicalId <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Logical Id</em>' attribute.
	 * @see #getLogicalId()
	 * @generated
	 */
	void setLogicalId(String value);

	/**
	 * Returns the value of the '<em><b>Physical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Id</em>' attribute.
	 * @see #setPhysicalId(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_PhysicalId()
	 * @model
	 * @generated
	 */
	String getPhysicalId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getPhysicalId <em>Physical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Id</em>' attribute.
	 * @see #getPhysicalId()
	 * @generated
	 */
	void setPhysicalId(String value);

	/**
	 * Returns the value of the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Id</em>' attribute.
	 * @see #setTypeId(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_TypeId()
	 * @model
	 * @generated
	 */
	String getTypeId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getTypeId <em>Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Id</em>' attribute.
	 * @see #getTypeId()
	 * @generated
	 */
	void setTypeId(String value);

	/**
	 * Returns the value of the '<em><b>Process State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Process State</em>' attribute.
	 * @see #setProcessState(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_ProcessState()
	 * @model
	 * @generated
	 */
	String getProcessState();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getProcessState <em>Process State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Process State</em>' attribute.
	 * @see #getProcessState()
	 * @generated
	 */
	void setProcessState(String value);

	/**
	 * Returns the value of the '<em><b>System Entity State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Entity State</em>' attribute.
	 * @see #setSystemEntityState(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getEntity_SystemEntityState()
	 * @model
	 * @generated
	 */
	String getSystemEntityState();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Entity#getSystemEntityState <em>System Entity State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>System Entity State</em>' attribute.
	 * @see #getSystemEntityState()
	 * @generated
	 */
	void setSystemEntityState(String value);

} // Entity
