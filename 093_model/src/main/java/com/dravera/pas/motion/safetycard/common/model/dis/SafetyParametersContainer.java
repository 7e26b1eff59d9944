package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Safety Parameters Container</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyParametersContainer#getSafetyParameters <em>Safety Parameters</em>}</li>
 * </ul>
 *
 */
public interface SafetyParametersContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Safety Parameters</b></em>' map.
	 * The map values are of type {@link SafeParameter}, keyed by name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Safety Parameters</em>' map.
	 * @model
	 */
	EMap<String, SafeParameter> getSafetyParameters();

} // SafetyParametersContainer
