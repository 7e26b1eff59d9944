package com.dravera.common.engtoolexport.pneexport_1_3;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connected Local Vars List 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * One element of a PDO: the local variables connected to it.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3#getVariables <em>Variables</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getConnectedLocalVarsList_1_3()
 * @model
 * @generated
 */
public interface ConnectedLocalVarsList_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Variables</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variables</em>' reference list.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getConnectedLocalVarsList_1_3_Variables()
	 * @model
	 * @generated
	 */
	EList<Variable_1_3> getVariables();

} // ConnectedLocalVarsList_1_3
