package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Gear Belt Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getTeethTurn <em>Teeth Turn</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getTeeth <em>Teeth</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getLength <em>Length</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBeltApplication()
 * @model
 * @generated
 */
public interface GearBeltApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Teeth Turn</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Teeth Turn</em>' attribute.
     * @see #setTeethTurn(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBeltApplication_TeethTurn()
     * @model
     * @generated
     */
	int getTeethTurn();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getTeethTurn <em>Teeth Turn</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Teeth Turn</em>' attribute.
     * @see #getTeethTurn()
     * @generated
     */
	void setTeethTurn(int value);

	/**
     * Returns the value of the '<em><b>Teeth</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Teeth</em>' attribute.
     * @see #setTeeth(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBeltApplication_Teeth()
     * @model
     * @generated
     */
	int getTeeth();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getTeeth <em>Teeth</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Teeth</em>' attribute.
     * @see #getTeeth()
     * @generated
     */
	void setTeeth(int value);

	/**
     * Returns the value of the '<em><b>Length</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Length</em>' attribute.
     * @see #setLength(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBeltApplication_Length()
     * @model
     * @generated
     */
	float getLength();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication#getLength <em>Length</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Length</em>' attribute.
     * @see #getLength()
     * @generated
     */
	void setLength(float value);

} // GearBeltApplication
