package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pne Project</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The network editor project: its devices and the mappings between local and remote variables.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneProject#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneProject#getSnpDeviceList <em>Snp Device List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneProject#getMappingList <em>Mapping List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject()
 * @model
 * @generated
 */
public interface PneProject extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Snp Device List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.SnpDevice}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Snp Device List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject_SnpDeviceList()
	 * @model containment="true"
	 * @generated
	 */
	EList<SnpDevice> getSnpDeviceList();

	/**
	 * Returns the value of the '<em><b>Mapping List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.Mapping}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mapping List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject_MappingList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Mapping> getMappingList();

} // PneProject
