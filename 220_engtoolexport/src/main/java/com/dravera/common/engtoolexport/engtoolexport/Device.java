package com.dravera.common.engtoolexport.engtoolexport;

import com.dravera.common.engtoolexport.common.BaseDevice;
import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Device</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A device of the engineering tool project with the variables it offers.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport.Device#getVariableList <em>Variable List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage#getDevice()
 * @model
 * @generated
 */
public interface Device extends BaseDevice {
	/**
	 * Returns the value of the '<em><b>Variable List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.common.Variable}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage#getDevice_VariableList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Variable> getVariableList();

} // Device
