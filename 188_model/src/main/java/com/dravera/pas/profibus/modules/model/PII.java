package com.dravera.pas.profibus.modules.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PII</b></em>': a process image input.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getPII()
 * @model
 * @generated
 */
public interface PII extends PI {
} // PII
