package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import java.math.BigDecimal;

/**
 * <!-- begin-user-doc --> The condition that sets a diagnostic: a boolean value, an analog value compared with an operator, a range or a hysteresis of a variable. <!-- end-user-doc -->
 * @generated
 */
public interface Condition extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>conditionType</b></em>' attribute.
	 * @generated
	 */
	ConditionType getConditionType();

	/**
	 * Sets the value of the '{@link #getConditionType() <em>conditionType</em>}'.
	 * @generated
	 */
	void setConditionType(ConditionType value);

	/**
	 * Returns the value of the '<em><b>variableLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	Link getVariableLogicalAddress();

	/**
	 * Sets the value of the '{@link #getVariableLogicalAddress() <em>variableLogicalAddress</em>}'.
	 * @generated
	 */
	void setVariableLogicalAddress(Link value);

	/**
	 * Returns the value of the '<em><b>valueBoolean</b></em>' attribute.
	 * @generated
	 */
	int getValueBoolean();

	/**
	 * Sets the value of the '{@link #getValueBoolean() <em>valueBoolean</em>}'.
	 * @generated
	 */
	void setValueBoolean(int value);

	/**
	 * Returns the value of the '<em><b>valueAnal</b></em>' attribute.
	 * @generated
	 */
	BigDecimal getValueAnal();

	/**
	 * Sets the value of the '{@link #getValueAnal() <em>valueAnal</em>}'.
	 * @generated
	 */
	void setValueAnal(BigDecimal value);

	/**
	 * Returns the value of the '<em><b>valueAnalOperator</b></em>' attribute.
	 * @generated
	 */
	String getValueAnalOperator();

	/**
	 * Sets the value of the '{@link #getValueAnalOperator() <em>valueAnalOperator</em>}'.
	 * @generated
	 */
	void setValueAnalOperator(String value);

	/**
	 * Returns the value of the '<em><b>rangeLow</b></em>' attribute.
	 * @generated
	 */
	BigDecimal getRangeLow();

	/**
	 * Sets the value of the '{@link #getRangeLow() <em>rangeLow</em>}'.
	 * @generated
	 */
	void setRangeLow(BigDecimal value);

	/**
	 * Returns the value of the '<em><b>rangeLowOperator</b></em>' attribute.
	 * @generated
	 */
	String getRangeLowOperator();

	/**
	 * Sets the value of the '{@link #getRangeLowOperator() <em>rangeLowOperator</em>}'.
	 * @generated
	 */
	void setRangeLowOperator(String value);

	/**
	 * Returns the value of the '<em><b>rangeHigh</b></em>' attribute.
	 * @generated
	 */
	BigDecimal getRangeHigh();

	/**
	 * Sets the value of the '{@link #getRangeHigh() <em>rangeHigh</em>}'.
	 * @generated
	 */
	void setRangeHigh(BigDecimal value);

	/**
	 * Returns the value of the '<em><b>rangeHighOperator</b></em>' attribute.
	 * @generated
	 */
	String getRangeHighOperator();

	/**
	 * Sets the value of the '{@link #getRangeHighOperator() <em>rangeHighOperator</em>}'.
	 * @generated
	 */
	void setRangeHighOperator(String value);

	/**
	 * Returns the value of the '<em><b>hysteresisHigh</b></em>' attribute.
	 * @generated
	 */
	BigDecimal getHysteresisHigh();

	/**
	 * Sets the value of the '{@link #getHysteresisHigh() <em>hysteresisHigh</em>}'.
	 * @generated
	 */
	void setHysteresisHigh(BigDecimal value);

	/**
	 * Returns the value of the '<em><b>hsyteresisLow</b></em>' attribute.
	 * @generated
	 */
	BigDecimal getHsyteresisLow();

	/**
	 * Sets the value of the '{@link #getHsyteresisLow() <em>hsyteresisLow</em>}'.
	 * @generated
	 */
	void setHsyteresisLow(BigDecimal value);

	/**
	 * Returns the value of the '<em><b>hysteresisSetOrReset</b></em>' attribute.
	 * @generated
	 */
	boolean isHysteresisSetOrReset();

	/**
	 * Sets the value of the '{@link #isHysteresisSetOrReset() <em>hysteresisSetOrReset</em>}'.
	 * @generated
	 */
	void setHysteresisSetOrReset(boolean value);
} // Condition
