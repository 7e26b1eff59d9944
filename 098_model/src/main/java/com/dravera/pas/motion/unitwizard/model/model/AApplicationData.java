package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Application Data</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData#getGearing <em>Gearing</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData#getSelectedUnit <em>Selected Unit</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getAApplicationData()
 * @model abstract="true"
 * @generated
 */
public interface AApplicationData extends EObject {
	/**
     * Returns the value of the '<em><b>Gearing</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gearing</em>' containment reference.
     * @see #setGearing(Gearing)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getAApplicationData_Gearing()
     * @model containment="true"
     * @generated
     */
	Gearing getGearing();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData#getGearing <em>Gearing</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gearing</em>' containment reference.
     * @see #getGearing()
     * @generated
     */
	void setGearing(Gearing value);

	/**
     * Returns the value of the '<em><b>Selected Unit</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Selected Unit</em>' containment reference.
     * @see #setSelectedUnit(Unit)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getAApplicationData_SelectedUnit()
     * @model containment="true"
     * @generated
     */
	Unit getSelectedUnit();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData#getSelectedUnit <em>Selected Unit</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Selected Unit</em>' containment reference.
     * @see #getSelectedUnit()
     * @generated
     */
	void setSelectedUnit(Unit value);

} // AApplicationData
