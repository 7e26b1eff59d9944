package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Conveyor Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication#getDiameter <em>Diameter</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getConveyorApplication()
 * @model
 * @generated
 */
public interface ConveyorApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Diameter</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Diameter</em>' attribute.
     * @see #setDiameter(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getConveyorApplication_Diameter()
     * @model
     * @generated
     */
	float getDiameter();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication#getDiameter <em>Diameter</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Diameter</em>' attribute.
     * @see #getDiameter()
     * @generated
     */
	void setDiameter(float value);

} // ConveyorApplication
