package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TaskUdpInformation</b></em>'.
 * The UDP settings of one task.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation()
 * @model
 * @generated
 */
public interface TaskUdpInformation extends EObject {
	/**
	 * Returns the value of the '<em><b>TaskName</b></em>' attribute.
	 * @return the value of the '<em>TaskName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_TaskName()
	 * @generated
	 */
	String getTaskName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getTaskName <em>TaskName</em>}' attribute.
	 * @param value the new value of the '<em>TaskName</em>' attribute.
	 * @see #getTaskName()
	 * @generated
	 */
	void setTaskName(String value);

	/**
	 * Returns the value of the '<em><b>TaskId</b></em>' attribute.
	 * @return the value of the '<em>TaskId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_TaskId()
	 * @generated
	 */
	int getTaskId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getTaskId <em>TaskId</em>}' attribute.
	 * @param value the new value of the '<em>TaskId</em>' attribute.
	 * @see #getTaskId()
	 * @generated
	 */
	void setTaskId(int value);

	/**
	 * Returns the value of the '<em><b>CycleTime</b></em>' attribute.
	 * @return the value of the '<em>CycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_CycleTime()
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getCycleTime <em>CycleTime</em>}' attribute.
	 * @param value the new value of the '<em>CycleTime</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>IsFS</b></em>' attribute.
	 * @return the value of the '<em>IsFS</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_IsFS()
	 * @generated
	 */
	boolean isIsFS();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#isIsFS <em>IsFS</em>}' attribute.
	 * @param value the new value of the '<em>IsFS</em>' attribute.
	 * @see #isIsFS()
	 * @generated
	 */
	void setIsFS(boolean value);

	/**
	 * Returns the value of the '<em><b>SendEffectiveBufferSize</b></em>' attribute.
	 * @return the value of the '<em>SendEffectiveBufferSize</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_SendEffectiveBufferSize()
	 * @generated
	 */
	int getSendEffectiveBufferSize();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getSendEffectiveBufferSize <em>SendEffectiveBufferSize</em>}' attribute.
	 * @param value the new value of the '<em>SendEffectiveBufferSize</em>' attribute.
	 * @see #getSendEffectiveBufferSize()
	 * @generated
	 */
	void setSendEffectiveBufferSize(int value);

	/**
	 * Returns the value of the '<em><b>ReceiveEffectiveBufferSize</b></em>' attribute.
	 * @return the value of the '<em>ReceiveEffectiveBufferSize</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_ReceiveEffectiveBufferSize()
	 * @generated
	 */
	int getReceiveEffectiveBufferSize();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getReceiveEffectiveBufferSize <em>ReceiveEffectiveBufferSize</em>}' attribute.
	 * @param value the new value of the '<em>ReceiveEffectiveBufferSize</em>' attribute.
	 * @see #getReceiveEffectiveBufferSize()
	 * @generated
	 */
	void setReceiveEffectiveBufferSize(int value);

	/**
	 * Returns the value of the '<em><b>Production1131LogicalAddress</b></em>' attribute.
	 * @return the value of the '<em>Production1131LogicalAddress</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_Production1131LogicalAddress()
	 * @generated
	 */
	String getProduction1131LogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getProduction1131LogicalAddress <em>Production1131LogicalAddress</em>}' attribute.
	 * @param value the new value of the '<em>Production1131LogicalAddress</em>' attribute.
	 * @see #getProduction1131LogicalAddress()
	 * @generated
	 */
	void setProduction1131LogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>Consumption1131LogicalAddress</b></em>' attribute.
	 * @return the value of the '<em>Consumption1131LogicalAddress</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTaskUdpInformation_Consumption1131LogicalAddress()
	 * @generated
	 */
	String getConsumption1131LogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getConsumption1131LogicalAddress <em>Consumption1131LogicalAddress</em>}' attribute.
	 * @param value the new value of the '<em>Consumption1131LogicalAddress</em>' attribute.
	 * @see #getConsumption1131LogicalAddress()
	 * @generated
	 */
	void setConsumption1131LogicalAddress(String value);

} // TaskUdpInformation
