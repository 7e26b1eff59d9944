package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function IO Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer#getFunctionIOs <em>Function I Os</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIOContainer()
 * @model
 * @generated
 */
public interface FunctionIOContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Function I Os</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function I Os</em>' containment reference list.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIOContainer_FunctionIOs()
	 * @generated
	 */
	EList<FunctionIO> getFunctionIOs();

} // FunctionIOContainer
