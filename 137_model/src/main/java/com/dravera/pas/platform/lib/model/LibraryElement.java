package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Library Element</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibraryElement()
 * @model
 * @generated
 */
public interface LibraryElement extends PObject {
    /**
     * Returns the value of the '<em><b>Property Items</b></em>' map.
     * The key is of type {@link java.lang.String},
     * and the value is of type {@link com.dravera.pas.platform.lib.model.LibraryData},
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Property Items</em>' map.
     * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibraryElement_PropertyItems()
     * @generated
     */
    EMap<String, LibraryData> getPropertyItems();

    /**
     * Search the object which has the complete data present in the
     * property Item
     *
     * @param obj the data to search for
     * @return the result of the search
     */
    boolean search(Object obj);

    /**
     * This function is used add a property in a LibraryElement.
     *
     * @param data The LibraryData value
     */
    void addProperty(LibraryData data);


} // LibraryElement
