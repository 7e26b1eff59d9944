package com.dravera.pas.profibus.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IO Point</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusIOPoint()
 * @model
 * 
 */
public interface ProfibusIOPoint extends ProfibusIMVariable {

} // ProfibusIOPoint
