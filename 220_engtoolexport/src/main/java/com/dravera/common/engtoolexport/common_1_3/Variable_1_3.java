package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A variable that the engineering tool offers to the network editor, or that the network editor maps.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName <em>Parent Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress <em>Eng Logical Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress <em>Runtime Logical Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace <em>Exec Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace <em>User Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace <em>Usr Prg Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection <em>Data Direction</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime <em>Cycle Time</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3()
 * @model
 * @generated
 */
public interface Variable_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Parent Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Name</em>' attribute.
	 * @see #setParentName(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_ParentName()
	 * @model
	 * @generated
	 */
	String getParentName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName <em>Parent Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Name</em>' attribute.
	 * @see #getParentName()
	 * @generated
	 */
	void setParentName(String value);

	/**
	 * Returns the value of the '<em><b>Eng Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Eng Logical Address</em>' attribute.
	 * @see #setEngLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_EngLogicalAddress()
	 * @model
	 * @generated
	 */
	String getEngLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress <em>Eng Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Eng Logical Address</em>' attribute.
	 * @see #getEngLogicalAddress()
	 * @generated
	 */
	void setEngLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>Runtime Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Runtime Logical Address</em>' attribute.
	 * @see #setRuntimeLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_RuntimeLogicalAddress()
	 * @model
	 * @generated
	 */
	String getRuntimeLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress <em>Runtime Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Runtime Logical Address</em>' attribute.
	 * @see #getRuntimeLogicalAddress()
	 * @generated
	 */
	void setRuntimeLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>Exec Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Exec Namespace</em>' attribute.
	 * @see #setExecNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_ExecNamespace()
	 * @model
	 * @generated
	 */
	String getExecNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace <em>Exec Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Exec Namespace</em>' attribute.
	 * @see #getExecNamespace()
	 * @generated
	 */
	void setExecNamespace(String value);

	/**
	 * Returns the value of the '<em><b>User Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Namespace</em>' attribute.
	 * @see #setUserNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_UserNamespace()
	 * @model
	 * @generated
	 */
	String getUserNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace <em>User Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Namespace</em>' attribute.
	 * @see #getUserNamespace()
	 * @generated
	 */
	void setUserNamespace(String value);

	/**
	 * Returns the value of the '<em><b>Usr Prg Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Usr Prg Namespace</em>' attribute.
	 * @see #setUsr_prgNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Usr_prgNamespace()
	 * @model
	 * @generated
	 */
	String getUsr_prgNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace <em>Usr Prg Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Usr Prg Namespace</em>' attribute.
	 * @see #getUsr_prgNamespace()
	 * @generated
	 */
	void setUsr_prgNamespace(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataType_1_3
	 * @see #setDataType(DataType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_DataType()
	 * @model
	 * @generated
	 */
	DataType_1_3 getDataType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataType_1_3
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(DataType_1_3 value);

	/**
	 * Returns the value of the '<em><b>Data Direction</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Direction</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3
	 * @see #setDataDirection(DataDirection_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_DataDirection()
	 * @model
	 * @generated
	 */
	DataDirection_1_3 getDataDirection();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection <em>Data Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Direction</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3
	 * @see #getDataDirection()
	 * @generated
	 */
	void setDataDirection(DataDirection_1_3 value);

	/**
	 * Returns the value of the '<em><b>Safety Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3
	 * @see #setSafetyType(SafetyType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_SafetyType()
	 * @model
	 * @generated
	 */
	SafetyType_1_3 getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(SafetyType_1_3 value);

	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(long)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_CycleTime()
	 * @model
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

} // Variable_1_3
