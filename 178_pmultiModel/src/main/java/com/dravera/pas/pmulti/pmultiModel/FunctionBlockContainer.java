/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function Block Container</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getFunctionBlockContainer()
 * @model
 * @generated
 */
public interface FunctionBlockContainer extends AbstractContainer {
} // FunctionBlockContainer
