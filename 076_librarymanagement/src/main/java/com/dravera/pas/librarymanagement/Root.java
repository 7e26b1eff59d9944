package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Root</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.librarymanagement.Root#getLibraries <em>Libraries</em>}</li>
 * </ul>
 * 
 * @model
 * @generated
 */
public interface Root extends EObject
{
    /**
     * Returns the value of the '<em><b>Libraries</b></em>' containment reference list.
     * The list contents are of type {@link com.dravera.pas.librarymanagement.Library}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Libraries</em>' containment reference list.
     * @model containment="true"
     * @generated
     */
	EList<Library> getLibraries();

}
