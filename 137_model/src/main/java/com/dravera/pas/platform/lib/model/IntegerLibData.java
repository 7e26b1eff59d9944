package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Integer Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getIntegerLibData()
 * @model
 * @generated
 */
public interface IntegerLibData extends LibraryData {
    @Override
    boolean isValid(Object string);
} // IntegerLibData
