package com.dravera.pas.motion.unitwizard.model.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Leadscrew Application</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication#getLead <em>Lead</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getLeadscrewApplication()
 * @model
 * @generated
 */
public interface LeadscrewApplication extends AApplicationData {
	/**
     * Returns the value of the '<em><b>Lead</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Lead</em>' attribute.
     * @see #setLead(float)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getLeadscrewApplication_Lead()
     * @model
     * @generated
     */
	float getLead();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication#getLead <em>Lead</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Lead</em>' attribute.
     * @see #getLead()
     * @generated
     */
	void setLead(float value);

} // LeadscrewApplication
