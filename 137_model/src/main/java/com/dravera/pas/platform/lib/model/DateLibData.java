package com.dravera.pas.platform.lib.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Date Lib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage#getDateLibData()
 * @model
 * @generated
 */
public interface DateLibData extends LibraryData {
    @Override
    boolean isValid(Object string);
} // DateLibData
