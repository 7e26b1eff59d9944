package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>String Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getStringLibData()
 * @model
 * @generated
 */
public interface StringLibData extends LibraryData {
    @Override
    boolean isValid(Object obj);
} // StringLibData
