package com.dravera.pas.profibus.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Input</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusInput()
 * @model
 * @generated
 */
public interface ProfibusInput extends ProfibusIOPoint {

} // ProfibusInput
