package com.dravera.pas.platform.library.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ILib Data</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getILibData()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ILibData extends PBaseObject {
} // ILibData
