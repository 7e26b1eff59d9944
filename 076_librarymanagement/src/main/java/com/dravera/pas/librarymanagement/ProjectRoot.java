package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Project Root</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.librarymanagement.ProjectRoot#getReferencedLibrary <em>Referenced Library</em>}</li>
 * <li>{@link com.dravera.pas.librarymanagement.ProjectRoot#getLibrary <em>Library</em>}</li>
 * </ul>
 * 
 * @model
 * @generated
 */
public interface ProjectRoot extends EObject
{
    /**
     * Returns the value of the '<em><b>Referenced Library</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Referenced Library</em>' reference.
     * @see #setReferencedLibrary(String)
     * @model
     * @generated
     */
	String getReferencedLibrary();

	/**
     * Sets the value of the '{@link com.dravera.pas.librarymanagement.ProjectRoot#getReferencedLibrary <em>Referenced Library</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Referenced Library</em>' reference.
     * @see #getReferencedLibrary()
     * @generated
     */
	void setReferencedLibrary(String value);

	/**
     * Returns the value of the '<em><b>Library</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Library</em>' containment reference.
     * @see #setLibrary(Library)
     * @model containment="true"
     * @generated
     */
	Library getLibrary();

	/**
     * Sets the value of the '{@link com.dravera.pas.librarymanagement.ProjectRoot#getLibrary <em>Library</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Library</em>' containment reference.
     * @see #getLibrary()
     * @generated
     */
	void setLibrary(Library value);

}
