package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SSPSystemEntity</b></em>'.
 * A system entity that exchanges data in tasks, with the cycle time limits of its safe and standard parts.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity()
 * @model
 * @generated
 */
public interface SSPSystemEntity extends ISystemEntity {
	/**
	 * Returns the value of the '<em><b>Tasks</b></em>' reference list.
	 * @return the value of the '<em>Tasks</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity_Tasks()
	 * @generated
	 */
	EList<Task> getTasks();

	/**
	 * Returns the value of the '<em><b>StMinCycleTime</b></em>' attribute.
	 * @return the value of the '<em>StMinCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity_StMinCycleTime()
	 * @generated
	 */
	long getStMinCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getStMinCycleTime <em>StMinCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>StMinCycleTime</em>' attribute.
	 * @see #getStMinCycleTime()
	 * @generated
	 */
	void setStMinCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>StMaxCycleTime</b></em>' attribute.
	 * @return the value of the '<em>StMaxCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity_StMaxCycleTime()
	 * @generated
	 */
	long getStMaxCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getStMaxCycleTime <em>StMaxCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>StMaxCycleTime</em>' attribute.
	 * @see #getStMaxCycleTime()
	 * @generated
	 */
	void setStMaxCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>FsMinCycleTime</b></em>' attribute.
	 * @return the value of the '<em>FsMinCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity_FsMinCycleTime()
	 * @generated
	 */
	long getFsMinCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getFsMinCycleTime <em>FsMinCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>FsMinCycleTime</em>' attribute.
	 * @see #getFsMinCycleTime()
	 * @generated
	 */
	void setFsMinCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>FsMaxCycleTime</b></em>' attribute.
	 * @return the value of the '<em>FsMaxCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPSystemEntity_FsMaxCycleTime()
	 * @generated
	 */
	long getFsMaxCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getFsMaxCycleTime <em>FsMaxCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>FsMaxCycleTime</em>' attribute.
	 * @see #getFsMaxCycleTime()
	 * @generated
	 */
	void setFsMaxCycleTime(long value);

} // SSPSystemEntity
