package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Task</b></em>'.
 * A cyclic task of an entity with the consumptions and productions it handles.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask()
 * @model
 * @generated
 */
public interface Task extends EObject {
	/**
	 * Returns the value of the '<em><b>TaskName</b></em>' attribute.
	 * @return the value of the '<em>TaskName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_TaskName()
	 * @generated
	 */
	String getTaskName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskName <em>TaskName</em>}' attribute.
	 * @param value the new value of the '<em>TaskName</em>' attribute.
	 * @see #getTaskName()
	 * @generated
	 */
	void setTaskName(String value);

	/**
	 * Returns the value of the '<em><b>Consumptions</b></em>' reference list.
	 * @return the value of the '<em>Consumptions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_Consumptions()
	 * @generated
	 */
	EList<Consumption> getConsumptions();

	/**
	 * Returns the value of the '<em><b>Productions</b></em>' reference list.
	 * @return the value of the '<em>Productions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_Productions()
	 * @generated
	 */
	EList<Production> getProductions();

	/**
	 * Returns the value of the '<em><b>ParentEntity</b></em>' reference.
	 * @return the value of the '<em>ParentEntity</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_ParentEntity()
	 * @generated
	 */
	IEntity getParentEntity();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getParentEntity <em>ParentEntity</em>}' reference.
	 * @param value the new value of the '<em>ParentEntity</em>' reference.
	 * @see #getParentEntity()
	 * @generated
	 */
	void setParentEntity(IEntity value);

	/**
	 * Returns the value of the '<em><b>FixedCycleTime</b></em>' attribute.
	 * @return the value of the '<em>FixedCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_FixedCycleTime()
	 * @generated
	 */
	boolean isFixedCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#isFixedCycleTime <em>FixedCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>FixedCycleTime</em>' attribute.
	 * @see #isFixedCycleTime()
	 * @generated
	 */
	void setFixedCycleTime(boolean value);

	/**
	 * Returns the value of the '<em><b>CycleTime</b></em>' attribute.
	 * @return the value of the '<em>CycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_CycleTime()
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getCycleTime <em>CycleTime</em>}' attribute.
	 * @param value the new value of the '<em>CycleTime</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>MinimalCycleTime</b></em>' attribute.
	 * @return the value of the '<em>MinimalCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_MinimalCycleTime()
	 * @generated
	 */
	long getMinimalCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getMinimalCycleTime <em>MinimalCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>MinimalCycleTime</em>' attribute.
	 * @see #getMinimalCycleTime()
	 * @generated
	 */
	void setMinimalCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>MaximalCycleTime</b></em>' attribute.
	 * @return the value of the '<em>MaximalCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_MaximalCycleTime()
	 * @generated
	 */
	long getMaximalCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getMaximalCycleTime <em>MaximalCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>MaximalCycleTime</em>' attribute.
	 * @see #getMaximalCycleTime()
	 * @generated
	 */
	void setMaximalCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>TaskId</b></em>' attribute.
	 * @return the value of the '<em>TaskId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_TaskId()
	 * @generated
	 */
	String getTaskId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskId <em>TaskId</em>}' attribute.
	 * @param value the new value of the '<em>TaskId</em>' attribute.
	 * @see #getTaskId()
	 * @generated
	 */
	void setTaskId(String value);

	/**
	 * Returns the value of the '<em><b>TaskPriority</b></em>' attribute.
	 * @return the value of the '<em>TaskPriority</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_TaskPriority()
	 * @generated
	 */
	int getTaskPriority();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskPriority <em>TaskPriority</em>}' attribute.
	 * @param value the new value of the '<em>TaskPriority</em>' attribute.
	 * @see #getTaskPriority()
	 * @generated
	 */
	void setTaskPriority(int value);

	/**
	 * Returns the value of the '<em><b>Fsst</b></em>' attribute.
	 * @return the value of the '<em>Fsst</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_Fsst()
	 * @generated
	 */
	Fsst getFsst();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getFsst <em>Fsst</em>}' attribute.
	 * @param value the new value of the '<em>Fsst</em>' attribute.
	 * @see #getFsst()
	 * @generated
	 */
	void setFsst(Fsst value);

	/**
	 * Returns the value of the '<em><b>OversamplingRate</b></em>' attribute.
	 * @return the value of the '<em>OversamplingRate</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getTask_OversamplingRate()
	 * @generated
	 */
	int getOversamplingRate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Task#getOversamplingRate <em>OversamplingRate</em>}' attribute.
	 * @param value the new value of the '<em>OversamplingRate</em>' attribute.
	 * @see #getOversamplingRate()
	 * @generated
	 */
	void setOversamplingRate(int value);

} // Task
