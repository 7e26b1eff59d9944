package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Direct Drive Rotary Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication#getRadius <em>Radius</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication#getScaling <em>Scaling</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getDirectDriveRotaryApplication()
 * @model
 * @generated
 */
public interface DirectDriveRotaryApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Radius</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Radius</em>' attribute.
     * @see #setRadius(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getDirectDriveRotaryApplication_Radius()
     * @model
     * @generated
     */
	float getRadius();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication#getRadius <em>Radius</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Radius</em>' attribute.
     * @see #getRadius()
     * @generated
     */
	void setRadius(float value);

	/**
     * Returns the value of the '<em><b>Scaling</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Scaling</em>' attribute.
     * @see #setScaling(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getDirectDriveRotaryApplication_Scaling()
     * @model
     * @generated
     */
	int getScaling();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication#getScaling <em>Scaling</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Scaling</em>' attribute.
     * @see #getScaling()
     * @generated
     */
	void setScaling(int value);

} // DirectDriveRotaryApplication
