package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Library</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibrary()
 * @model
 * @generated
 */
public interface Library extends PObject {
    /**
     * Search the element with the given name and the value will be present
     * somewhere.
     *
     * @param path The names in the order should match
     * @param obj The values in the order should match
     * @return The library or component Library element with the given properties
     */
    LibraryElement search(EList<String> path, Object obj);
} // Library
