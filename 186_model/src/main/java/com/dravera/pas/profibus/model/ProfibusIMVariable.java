package com.dravera.pas.profibus.model;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IM Variable</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusIMVariable()
 * @model
 * 
 */
public interface ProfibusIMVariable  extends FieldbusIMVariable{
} // ProfibusIMVariable
