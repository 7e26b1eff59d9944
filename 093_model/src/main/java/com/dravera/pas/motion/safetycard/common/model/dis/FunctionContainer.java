package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer#getFunctions <em>Functions</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionContainer()
 * @model
 * @generated
 */
public interface FunctionContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Functions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Functions</em>' containment reference list.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionContainer_Functions()
	 * @generated
	 */
	EList<Function> getFunctions();

} // FunctionContainer
