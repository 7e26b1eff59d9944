package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Direct Drive Linear Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication#getPolePairPitch <em>Pole Pair Pitch</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getDirectDriveLinearApplication()
 * @model
 * @generated
 */
public interface DirectDriveLinearApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Pole Pair Pitch</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Pole Pair Pitch</em>' attribute.
     * @see #setPolePairPitch(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getDirectDriveLinearApplication_PolePairPitch()
     * @model
     * @generated
     */
	int getPolePairPitch();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication#getPolePairPitch <em>Pole Pair Pitch</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Pole Pair Pitch</em>' attribute.
     * @see #getPolePairPitch()
     * @generated
     */
	void setPolePairPitch(int value);

} // DirectDriveLinearApplication
