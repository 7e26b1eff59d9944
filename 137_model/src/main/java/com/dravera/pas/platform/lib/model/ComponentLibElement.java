package com.dravera.pas.platform.lib.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Lib Element</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getComponentLibElement()
 * @model
 * @generated
 */
public interface ComponentLibElement extends LibraryElement {

    /**
     *
     * @param path the values and their datatypes should match those in the component
     * @param obj The value corresponding to the path provided
     * @return the result of the search.
     */
    boolean search(EList<String> path, Object obj);


} // ComponentLibElement
