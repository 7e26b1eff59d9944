package com.dravera.common.engtoolexport.pneexport;

import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A local variable mapped to a remote variable.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable <em>Local Variable</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable <em>Remote Variable</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping()
 * @model
 * @generated
 */
public interface Mapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Local Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Local Variable</em>' containment reference.
	 * @see #setLocalVariable(Variable)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping_LocalVariable()
	 * @model containment="true"
	 * @generated
	 */
	Variable getLocalVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable <em>Local Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Local Variable</em>' containment reference.
	 * @see #getLocalVariable()
	 * @generated
	 */
	void setLocalVariable(Variable value);

	/**
	 * Returns the value of the '<em><b>Remote Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Variable</em>' containment reference.
	 * @see #setRemoteVariable(Variable)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping_RemoteVariable()
	 * @model containment="true"
	 * @generated
	 */
	Variable getRemoteVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable <em>Remote Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Variable</em>' containment reference.
	 * @see #getRemoteVariable()
	 * @generated
	 */
	void setRemoteVariable(Variable value);

} // Mapping
