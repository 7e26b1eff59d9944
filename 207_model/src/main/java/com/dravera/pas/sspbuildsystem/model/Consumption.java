package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Consumption</b></em>'.
 * Data that a task consumes.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getConsumption()
 * @model
 * @generated
 */
public interface Consumption extends DataFlowNode {
	/**
	 * Returns the value of the '<em><b>ConsumptionName</b></em>' attribute.
	 * @return the value of the '<em>ConsumptionName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getConsumption_ConsumptionName()
	 * @generated
	 */
	String getConsumptionName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Consumption#getConsumptionName <em>ConsumptionName</em>}' attribute.
	 * @param value the new value of the '<em>ConsumptionName</em>' attribute.
	 * @see #getConsumptionName()
	 * @generated
	 */
	void setConsumptionName(String value);

	/**
	 * Returns the value of the '<em><b>GraceTime</b></em>' attribute.
	 * @return the value of the '<em>GraceTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getConsumption_GraceTime()
	 * @generated
	 */
	long getGraceTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Consumption#getGraceTime <em>GraceTime</em>}' attribute.
	 * @param value the new value of the '<em>GraceTime</em>' attribute.
	 * @see #getGraceTime()
	 * @generated
	 */
	void setGraceTime(long value);

} // Consumption
