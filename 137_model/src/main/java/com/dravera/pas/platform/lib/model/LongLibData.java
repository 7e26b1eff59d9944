package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Long Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getLongLibData()
 * @model
 * @generated
 */
public interface LongLibData extends LibraryData {
    @Override
    boolean isValid(Object string);
} // LongLibData
