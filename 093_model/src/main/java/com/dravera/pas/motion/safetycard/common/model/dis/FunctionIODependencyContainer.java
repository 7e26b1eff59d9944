package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function IO Dependency Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer#getFunctionIODependencys <em>Function IO Dependencys</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIODependencyContainer()
 * @model
 * @generated
 */
public interface FunctionIODependencyContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Function IO Dependencys</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function IO Dependencys</em>' map.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionIODependencyContainer_FunctionIODependencys()
	 * @generated
	 */
	EMap<String, String> getFunctionIODependencys();

} // FunctionIODependencyContainer
