package com.dravera.pas.profibus.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Output</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusOutput()
 * @model
 * @generated
 */
public interface ProfibusOutput extends ProfibusIOPoint {

} // ProfibusOutput
