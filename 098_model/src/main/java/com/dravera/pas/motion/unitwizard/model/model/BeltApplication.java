package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Belt Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getDiameter <em>Diameter</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getDiameter1 <em>Diameter1</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getScaling <em>Scaling</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getBeltApplication()
 * @model
 * @generated
 */
public interface BeltApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Diameter</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Diameter</em>' attribute.
     * @see #setDiameter(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getBeltApplication_Diameter()
     * @model
     * @generated
     */
	float getDiameter();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getDiameter <em>Diameter</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Diameter</em>' attribute.
     * @see #getDiameter()
     * @generated
     */
	void setDiameter(float value);

	/**
     * Returns the value of the '<em><b>Diameter1</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Diameter1</em>' attribute.
     * @see #setDiameter1(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getBeltApplication_Diameter1()
     * @model
     * @generated
     */
	float getDiameter1();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getDiameter1 <em>Diameter1</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Diameter1</em>' attribute.
     * @see #getDiameter1()
     * @generated
     */
	void setDiameter1(float value);

	/**
     * Returns the value of the '<em><b>Scaling</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Scaling</em>' attribute.
     * @see #setScaling(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getBeltApplication_Scaling()
     * @model
     * @generated
     */
	int getScaling();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication#getScaling <em>Scaling</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Scaling</em>' attribute.
     * @see #getScaling()
     * @generated
     */
	void setScaling(int value);

} // BeltApplication
