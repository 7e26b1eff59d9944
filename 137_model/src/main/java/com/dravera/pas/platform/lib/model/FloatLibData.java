package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Float Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getFloatLibData()
 * @model
 * @generated
 */
public interface FloatLibData extends LibraryData {
    @Override
    boolean isValid(Object string);
} // FloatLibData
