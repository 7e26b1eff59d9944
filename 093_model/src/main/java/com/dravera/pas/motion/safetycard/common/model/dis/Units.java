package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Units</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link Units#getAxisID <em>Axis ID</em>}</li>
 * <li>{@link Units#getUnitConversionSettings <em>Unit Conversion Settings</em>}</li>
 * </ul>
 *
 */
public interface Units extends EObject {
	/**
	 * Returns the value of the '<em><b>Axis ID</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Axis ID</em>' attribute.
	 * @see #setAxisID(int)
	 * @model
	 */
	int getAxisID();

	/**
	 * Sets the value of the '{@link Units#getAxisID <em>Axis ID</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Axis ID</em>' attribute.
	 * @see #getAxisID()
	 */
	void setAxisID(int value);

	/**
	 * Returns the value of the '<em><b>Unit Conversion Settings</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Unit Conversion Settings</em>' containment
	 *         reference.
	 * @see #setUnitConversionSettings(UnitConversionSettings)
	 * @model containment="true"
	 */
	UnitConversionSettings getUnitConversionSettings();

	/**
	 * Sets the value of the
	 * '{@link Units#getUnitConversionSettings <em>Unit Conversion Settings</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Unit Conversion Settings</em>' containment reference.
	 * @see #getUnitConversionSettings()
	 */
	void setUnitConversionSettings(UnitConversionSettings value);

} // Units
