package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibraryData()
 * @model
 * @generated
 */
public interface LibraryData extends PObject {

    /**
     * Returns the value of the '<em><b>Data</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Data</em>' attribute.
     * @see #setData(byte[])
     * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibraryData_Data()
     * @generated
     */
    byte[] getData();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.lib.model.LibraryData#getData <em>Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Data</em>' attribute.
     * @see #getData()
     * @generated
     */
    void setData(byte[] value);

    /**
     * Returns the value of the '<em><b>Property Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Property Id</em>' attribute.
     * @see #setPropertyId(int)
     * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLibraryData_PropertyId()
     * @generated
     */
    int getPropertyId();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.lib.model.LibraryData#getPropertyId <em>Property Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Property Id</em>' attribute.
     * @see #getPropertyId()
     * @generated
     */
    void setPropertyId(int value);

    /**
     * This function returns true if the element can be stored in
     * LibraryData
     * @param data This is of type Object. The implementation for the
     * library data should take care of checking the data type
     * @return true if the object can stored
     */
    boolean isValid(Object data);
} // LibraryData
