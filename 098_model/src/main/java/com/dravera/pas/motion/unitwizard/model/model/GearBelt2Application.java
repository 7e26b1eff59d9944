package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Gear Belt2 Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getTeeth <em>Teeth</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getTeeth1 <em>Teeth1</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getScaling <em>Scaling</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBelt2Application()
 * @model
 * @generated
 */
public interface GearBelt2Application extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Teeth</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Teeth</em>' attribute.
     * @see #setTeeth(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBelt2Application_Teeth()
     * @model
     * @generated
     */
	int getTeeth();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getTeeth <em>Teeth</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Teeth</em>' attribute.
     * @see #getTeeth()
     * @generated
     */
	void setTeeth(int value);

	/**
     * Returns the value of the '<em><b>Teeth1</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Teeth1</em>' attribute.
     * @see #setTeeth1(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBelt2Application_Teeth1()
     * @model
     * @generated
     */
	int getTeeth1();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getTeeth1 <em>Teeth1</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Teeth1</em>' attribute.
     * @see #getTeeth1()
     * @generated
     */
	void setTeeth1(int value);

	/**
     * Returns the value of the '<em><b>Scaling</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Scaling</em>' attribute.
     * @see #setScaling(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearBelt2Application_Scaling()
     * @model
     * @generated
     */
	int getScaling();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application#getScaling <em>Scaling</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Scaling</em>' attribute.
     * @see #getScaling()
     * @generated
     */
	void setScaling(int value);

} // GearBelt2Application
