package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Axis Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getAxisLabel <em>Axis Label</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorPoleNumberHint <em>Motor Pole Number Hint</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#isWithBrakeHint <em>With Brake Hint</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorTypeHint <em>Motor Type Hint</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitNumerator <em>Pos Unit Numerator</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDenominator <em>Pos Unit Denominator</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitName <em>Pos Unit Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDecimal <em>Pos Unit Decimal</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxVelocity <em>Max Velocity</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxAcc <em>Max Acc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxDec <em>Max Dec</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo()
 * @model
 * @generated
 */
public interface AxisInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Axis Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Axis Label</em>' attribute.
	 * @see #setAxisLabel(String)
	 * @see #isSetAxisLabel()
	 * @see #unsetAxisLabel()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_AxisLabel()
	 * @generated
	 */
	String getAxisLabel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getAxisLabel <em>Axis Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Axis Label</em>' attribute.
	 * @see #isSetAxisLabel()
	 * @see #unsetAxisLabel()
	 * @see #getAxisLabel()
	 * @generated
	 */
	void setAxisLabel(String value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getAxisLabel <em>Axis Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetAxisLabel()
	 * @see #getAxisLabel()
	 * @see #setAxisLabel(String)
	 * @generated
	 */
	void unsetAxisLabel();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getAxisLabel <em>Axis Label</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Axis Label</em>' attribute is set.
	 * @see #unsetAxisLabel()
	 * @see #getAxisLabel()
	 * @see #setAxisLabel(String)
	 * @generated
	 */
	boolean isSetAxisLabel();

	/**
	 * Returns the value of the '<em><b>Motor Pole Number Hint</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motor Pole Number Hint</em>' attribute.
	 * @see #setMotorPoleNumberHint(int)
	 * @see #isSetMotorPoleNumberHint()
	 * @see #unsetMotorPoleNumberHint()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_MotorPoleNumberHint()
	 * @generated
	 */
	int getMotorPoleNumberHint();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorPoleNumberHint <em>Motor Pole Number Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Motor Pole Number Hint</em>' attribute.
	 * @see #isSetMotorPoleNumberHint()
	 * @see #unsetMotorPoleNumberHint()
	 * @see #getMotorPoleNumberHint()
	 * @generated
	 */
	void setMotorPoleNumberHint(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorPoleNumberHint <em>Motor Pole Number Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMotorPoleNumberHint()
	 * @see #getMotorPoleNumberHint()
	 * @see #setMotorPoleNumberHint(int)
	 * @generated
	 */
	void unsetMotorPoleNumberHint();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorPoleNumberHint <em>Motor Pole Number Hint</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Motor Pole Number Hint</em>' attribute is set.
	 * @see #unsetMotorPoleNumberHint()
	 * @see #getMotorPoleNumberHint()
	 * @see #setMotorPoleNumberHint(int)
	 * @generated
	 */
	boolean isSetMotorPoleNumberHint();

	/**
	 * Returns the value of the '<em><b>With Brake Hint</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>With Brake Hint</em>' attribute.
	 * @see #setWithBrakeHint(boolean)
	 * @see #isSetWithBrakeHint()
	 * @see #unsetWithBrakeHint()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_WithBrakeHint()
	 * @generated
	 */
	boolean isWithBrakeHint();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#isWithBrakeHint <em>With Brake Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>With Brake Hint</em>' attribute.
	 * @see #isSetWithBrakeHint()
	 * @see #unsetWithBrakeHint()
	 * @see #isWithBrakeHint()
	 * @generated
	 */
	void setWithBrakeHint(boolean value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#isWithBrakeHint <em>With Brake Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetWithBrakeHint()
	 * @see #isWithBrakeHint()
	 * @see #setWithBrakeHint(boolean)
	 * @generated
	 */
	void unsetWithBrakeHint();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#isWithBrakeHint <em>With Brake Hint</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>With Brake Hint</em>' attribute is set.
	 * @see #unsetWithBrakeHint()
	 * @see #isWithBrakeHint()
	 * @see #setWithBrakeHint(boolean)
	 * @generated
	 */
	boolean isSetWithBrakeHint();

	/**
	 * Returns the value of the '<em><b>Motor Type Hint</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.safetycard.common.model.dis.MotorType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motor Type Hint</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.MotorType
	 * @see #setMotorTypeHint(MotorType)
	 * @see #isSetMotorTypeHint()
	 * @see #unsetMotorTypeHint()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_MotorTypeHint()
	 * @generated
	 */
	MotorType getMotorTypeHint();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorTypeHint <em>Motor Type Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Motor Type Hint</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.MotorType
	 * @see #isSetMotorTypeHint()
	 * @see #unsetMotorTypeHint()
	 * @see #getMotorTypeHint()
	 * @generated
	 */
	void setMotorTypeHint(MotorType value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorTypeHint <em>Motor Type Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMotorTypeHint()
	 * @see #getMotorTypeHint()
	 * @see #setMotorTypeHint(MotorType)
	 * @generated
	 */
	void unsetMotorTypeHint();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMotorTypeHint <em>Motor Type Hint</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Motor Type Hint</em>' attribute is set.
	 * @see #unsetMotorTypeHint()
	 * @see #getMotorTypeHint()
	 * @see #setMotorTypeHint(MotorType)
	 * @generated
	 */
	boolean isSetMotorTypeHint();

	/**
	 * Returns the value of the '<em><b>Pos Unit Numerator</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pos Unit Numerator</em>' attribute.
	 * @see #setPosUnitNumerator(long)
	 * @see #isSetPosUnitNumerator()
	 * @see #unsetPosUnitNumerator()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_PosUnitNumerator()
	 * @generated
	 */
	long getPosUnitNumerator();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitNumerator <em>Pos Unit Numerator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pos Unit Numerator</em>' attribute.
	 * @see #isSetPosUnitNumerator()
	 * @see #unsetPosUnitNumerator()
	 * @see #getPosUnitNumerator()
	 * @generated
	 */
	void setPosUnitNumerator(long value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitNumerator <em>Pos Unit Numerator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPosUnitNumerator()
	 * @see #getPosUnitNumerator()
	 * @see #setPosUnitNumerator(long)
	 * @generated
	 */
	void unsetPosUnitNumerator();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitNumerator <em>Pos Unit Numerator</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Pos Unit Numerator</em>' attribute is set.
	 * @see #unsetPosUnitNumerator()
	 * @see #getPosUnitNumerator()
	 * @see #setPosUnitNumerator(long)
	 * @generated
	 */
	boolean isSetPosUnitNumerator();

	/**
	 * Returns the value of the '<em><b>Pos Unit Denominator</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pos Unit Denominator</em>' attribute.
	 * @see #setPosUnitDenominator(long)
	 * @see #isSetPosUnitDenominator()
	 * @see #unsetPosUnitDenominator()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_PosUnitDenominator()
	 * @generated
	 */
	long getPosUnitDenominator();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDenominator <em>Pos Unit Denominator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pos Unit Denominator</em>' attribute.
	 * @see #isSetPosUnitDenominator()
	 * @see #unsetPosUnitDenominator()
	 * @see #getPosUnitDenominator()
	 * @generated
	 */
	void setPosUnitDenominator(long value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDenominator <em>Pos Unit Denominator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPosUnitDenominator()
	 * @see #getPosUnitDenominator()
	 * @see #setPosUnitDenominator(long)
	 * @generated
	 */
	void unsetPosUnitDenominator();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDenominator <em>Pos Unit Denominator</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Pos Unit Denominator</em>' attribute is set.
	 * @see #unsetPosUnitDenominator()
	 * @see #getPosUnitDenominator()
	 * @see #setPosUnitDenominator(long)
	 * @generated
	 */
	boolean isSetPosUnitDenominator();

	/**
	 * Returns the value of the '<em><b>Pos Unit Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pos Unit Name</em>' attribute.
	 * @see #setPosUnitName(String)
	 * @see #isSetPosUnitName()
	 * @see #unsetPosUnitName()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_PosUnitName()
	 * @generated
	 */
	String getPosUnitName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitName <em>Pos Unit Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pos Unit Name</em>' attribute.
	 * @see #isSetPosUnitName()
	 * @see #unsetPosUnitName()
	 * @see #getPosUnitName()
	 * @generated
	 */
	void setPosUnitName(String value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitName <em>Pos Unit Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPosUnitName()
	 * @see #getPosUnitName()
	 * @see #setPosUnitName(String)
	 * @generated
	 */
	void unsetPosUnitName();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitName <em>Pos Unit Name</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Pos Unit Name</em>' attribute is set.
	 * @see #unsetPosUnitName()
	 * @see #getPosUnitName()
	 * @see #setPosUnitName(String)
	 * @generated
	 */
	boolean isSetPosUnitName();

	/**
	 * Returns the value of the '<em><b>Pos Unit Decimal</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pos Unit Decimal</em>' attribute.
	 * @see #setPosUnitDecimal(int)
	 * @see #isSetPosUnitDecimal()
	 * @see #unsetPosUnitDecimal()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_PosUnitDecimal()
	 * @generated
	 */
	int getPosUnitDecimal();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDecimal <em>Pos Unit Decimal</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pos Unit Decimal</em>' attribute.
	 * @see #isSetPosUnitDecimal()
	 * @see #unsetPosUnitDecimal()
	 * @see #getPosUnitDecimal()
	 * @generated
	 */
	void setPosUnitDecimal(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDecimal <em>Pos Unit Decimal</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPosUnitDecimal()
	 * @see #getPosUnitDecimal()
	 * @see #setPosUnitDecimal(int)
	 * @generated
	 */
	void unsetPosUnitDecimal();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getPosUnitDecimal <em>Pos Unit Decimal</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Pos Unit Decimal</em>' attribute is set.
	 * @see #unsetPosUnitDecimal()
	 * @see #getPosUnitDecimal()
	 * @see #setPosUnitDecimal(int)
	 * @generated
	 */
	boolean isSetPosUnitDecimal();

	/**
	 * Returns the value of the '<em><b>Max Velocity</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Velocity</em>' attribute.
	 * @see #setMaxVelocity(int)
	 * @see #isSetMaxVelocity()
	 * @see #unsetMaxVelocity()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_MaxVelocity()
	 * @generated
	 */
	int getMaxVelocity();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxVelocity <em>Max Velocity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Velocity</em>' attribute.
	 * @see #isSetMaxVelocity()
	 * @see #unsetMaxVelocity()
	 * @see #getMaxVelocity()
	 * @generated
	 */
	void setMaxVelocity(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxVelocity <em>Max Velocity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMaxVelocity()
	 * @see #getMaxVelocity()
	 * @see #setMaxVelocity(int)
	 * @generated
	 */
	void unsetMaxVelocity();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxVelocity <em>Max Velocity</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Max Velocity</em>' attribute is set.
	 * @see #unsetMaxVelocity()
	 * @see #getMaxVelocity()
	 * @see #setMaxVelocity(int)
	 * @generated
	 */
	boolean isSetMaxVelocity();

	/**
	 * Returns the value of the '<em><b>Max Acc</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Acc</em>' attribute.
	 * @see #setMaxAcc(int)
	 * @see #isSetMaxAcc()
	 * @see #unsetMaxAcc()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_MaxAcc()
	 * @generated
	 */
	int getMaxAcc();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxAcc <em>Max Acc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Acc</em>' attribute.
	 * @see #isSetMaxAcc()
	 * @see #unsetMaxAcc()
	 * @see #getMaxAcc()
	 * @generated
	 */
	void setMaxAcc(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxAcc <em>Max Acc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMaxAcc()
	 * @see #getMaxAcc()
	 * @see #setMaxAcc(int)
	 * @generated
	 */
	void unsetMaxAcc();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxAcc <em>Max Acc</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Max Acc</em>' attribute is set.
	 * @see #unsetMaxAcc()
	 * @see #getMaxAcc()
	 * @see #setMaxAcc(int)
	 * @generated
	 */
	boolean isSetMaxAcc();

	/**
	 * Returns the value of the '<em><b>Max Dec</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Dec</em>' attribute.
	 * @see #setMaxDec(int)
	 * @see #isSetMaxDec()
	 * @see #unsetMaxDec()
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getAxisInfo_MaxDec()
	 * @generated
	 */
	int getMaxDec();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxDec <em>Max Dec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Dec</em>' attribute.
	 * @see #isSetMaxDec()
	 * @see #unsetMaxDec()
	 * @see #getMaxDec()
	 * @generated
	 */
	void setMaxDec(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxDec <em>Max Dec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMaxDec()
	 * @see #getMaxDec()
	 * @see #setMaxDec(int)
	 * @generated
	 */
	void unsetMaxDec();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo#getMaxDec <em>Max Dec</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Max Dec</em>' attribute is set.
	 * @see #unsetMaxDec()
	 * @see #getMaxDec()
	 * @see #setMaxDec(int)
	 * @generated
	 */
	boolean isSetMaxDec();

} // AxisInfo
