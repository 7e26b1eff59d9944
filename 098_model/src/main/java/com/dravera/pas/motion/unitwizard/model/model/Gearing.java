package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Gearing</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingLoad <em>Gearing Load</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingMotor <em>Gearing Motor</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingType <em>Gearing Type</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearing()
 * @model
 * @generated
 */
public interface Gearing extends EObject {
	/**
     * Returns the value of the '<em><b>Gearing Load</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gearing Load</em>' attribute.
     * @see #setGearingLoad(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearing_GearingLoad()
     * @model
     * @generated
     */
	int getGearingLoad();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingLoad <em>Gearing Load</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gearing Load</em>' attribute.
     * @see #getGearingLoad()
     * @generated
     */
	void setGearingLoad(int value);

	/**
     * Returns the value of the '<em><b>Gearing Motor</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gearing Motor</em>' attribute.
     * @see #setGearingMotor(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearing_GearingMotor()
     * @model
     * @generated
     */
	int getGearingMotor();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingMotor <em>Gearing Motor</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gearing Motor</em>' attribute.
     * @see #getGearingMotor()
     * @generated
     */
	void setGearingMotor(int value);

	/**
     * Returns the value of the '<em><b>Gearing Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.motion.unitwizard.model.model.GearingType}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gearing Type</em>' attribute.
     * @see com.dravera.pas.motion.unitwizard.model.model.GearingType
     * @see #setGearingType(GearingType)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearing_GearingType()
     * @model
     * @generated
     */
	GearingType getGearingType();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Gearing#getGearingType <em>Gearing Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gearing Type</em>' attribute.
     * @see com.dravera.pas.motion.unitwizard.model.model.GearingType
     * @see #getGearingType()
     * @generated
     */
	void setGearingType(GearingType value);

} // Gearing
