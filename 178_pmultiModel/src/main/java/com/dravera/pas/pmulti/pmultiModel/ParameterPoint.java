/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Parameter Point</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getParameterPoint()
 * @model
 * @generated
 */
public interface ParameterPoint extends InterfaceDescription {
} // ParameterPoint
