package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Safety Card Project Data Container</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyCardProjectDataContainer#getSafetyCardConfigurations <em>Safety Card Configurations</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyCardProjectDataContainer extends ICRC {
	/**
	 * Returns the value of the '<em><b>Safety Card Configurations</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Safety Card Configurations</em>'
	 *         containment reference.
	 * @see #setSafetyCardConfigurations(SafetyCardConfigContainer)
	 * @model containment="true"
	 * @generated
	 */
	SafetyCardConfigContainer getSafetyCardConfigurations();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardProjectDataContainer#getSafetyCardConfigurations <em>Safety Card Configurations</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the
	 *            '<em>Safety Card Configurations</em>' containment reference.
	 * @see #getSafetyCardConfigurations()
	 * @generated
	 */
	void setSafetyCardConfigurations(SafetyCardConfigContainer value);

} // SafetyCardProjectDataContainer
