package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SSPEndPointSystemEntity</b></em>'.
 * A system entity at an end point of the data exchange, with the strategy that sets its task timing.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPEndPointSystemEntity()
 * @model
 * @generated
 */
public interface SSPEndPointSystemEntity extends SSPSystemEntity {
	/**
	 * Returns the value of the '<em><b>SchedulingStrategy</b></em>' reference.
	 * @return the value of the '<em>SchedulingStrategy</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSSPEndPointSystemEntity_SchedulingStrategy()
	 * @generated
	 */
	ISchedulingStrategy getSchedulingStrategy();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity#getSchedulingStrategy <em>SchedulingStrategy</em>}' reference.
	 * @param value the new value of the '<em>SchedulingStrategy</em>' reference.
	 * @see #getSchedulingStrategy()
	 * @generated
	 */
	void setSchedulingStrategy(ISchedulingStrategy value);

} // SSPEndPointSystemEntity
