package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib Element Dependence</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * This object stores the dependencies to library elements
 * <!-- end-model-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibElementDependence()
 * @model
 * @generated
 */
public interface LibElementDependence extends PObject {
    /**
     * Returns the value of the '<em><b>Dependencies</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.platform.lib.model.LibraryElement}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Dependencies</em>' reference list.
     * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibElementDependence_Dependencies()
     * @generated
     */
    EList<LibraryElement> getDependencies();

} // LibElementDependence
