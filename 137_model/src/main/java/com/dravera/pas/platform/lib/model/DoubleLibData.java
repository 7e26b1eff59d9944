package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Double Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getDoubleLibData()
 * @model
 * @generated
 */
public interface DoubleLibData extends LibraryData {
    @Override
    boolean isValid(Object string);
} // DoubleLibData
