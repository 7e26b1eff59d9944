package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Unit Conversion Settings</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link UnitConversionSettings#getUnitsCalculator <em>Units Calculator</em>}</li>
 * </ul>
 *
 */
public interface UnitConversionSettings extends ICRC, ParameterEditor, IAxisRelatedElement {
	/**
	 * Returns the value of the '<em><b>Units Calculator</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Units Calculator</em>' containment reference.
	 * @see #setUnitsCalculator(UnitsConversionModelCalculator)
	 * @model containment="true"
	 */
	UnitsConversionModelCalculator getUnitsCalculator();

	/**
	 * Sets the value of the '
	 * {@link UnitConversionSettings#getUnitsCalculator <em>Units Calculator</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Units Calculator</em>' containment reference.
	 * @see #getUnitsCalculator()
	 */
	void setUnitsCalculator(UnitsConversionModelCalculator value);

	/**
	 * Declared without generated model markers, so implementations must supply it. The result is a
	 * boolean whose meaning is not fixed by this interface.
	 */
	boolean calculateUserUnits();
} // UnitConversionSettings
