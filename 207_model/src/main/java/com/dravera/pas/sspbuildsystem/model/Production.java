package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Production</b></em>'.
 * Data that a task produces.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getProduction()
 * @model
 * @generated
 */
public interface Production extends DataFlowNode {
	/**
	 * Returns the value of the '<em><b>ProductionName</b></em>' attribute.
	 * @return the value of the '<em>ProductionName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getProduction_ProductionName()
	 * @generated
	 */
	String getProductionName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Production#getProductionName <em>ProductionName</em>}' attribute.
	 * @param value the new value of the '<em>ProductionName</em>' attribute.
	 * @see #getProductionName()
	 * @generated
	 */
	void setProductionName(String value);

	/**
	 * Returns the value of the '<em><b>ValidTime</b></em>' attribute.
	 * @return the value of the '<em>ValidTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getProduction_ValidTime()
	 * @generated
	 */
	long getValidTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Production#getValidTime <em>ValidTime</em>}' attribute.
	 * @param value the new value of the '<em>ValidTime</em>' attribute.
	 * @see #getValidTime()
	 * @generated
	 */
	void setValidTime(long value);

	/**
	 * Returns the value of the '<em><b>ConsistencyRangeName</b></em>' attribute.
	 * @return the value of the '<em>ConsistencyRangeName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getProduction_ConsistencyRangeName()
	 * @generated
	 */
	String getConsistencyRangeName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Production#getConsistencyRangeName <em>ConsistencyRangeName</em>}' attribute.
	 * @param value the new value of the '<em>ConsistencyRangeName</em>' attribute.
	 * @see #getConsistencyRangeName()
	 * @generated
	 */
	void setConsistencyRangeName(String value);

} // Production
