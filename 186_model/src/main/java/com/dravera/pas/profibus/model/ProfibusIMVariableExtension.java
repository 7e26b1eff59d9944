package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IM Variable Extension</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusIMVariableExtension()
 * @model
 * 
 */
public interface ProfibusIMVariableExtension extends IMAbstractVariableExtension, PObject {

} // ProfibusIMVariableExtension
