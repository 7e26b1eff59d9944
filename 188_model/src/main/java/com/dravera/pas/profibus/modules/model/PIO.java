package com.dravera.pas.profibus.modules.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PIO</b></em>': a process image output.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getPIO()
 * @model
 * @generated
 */
public interface PIO extends PI {
} // PIO
