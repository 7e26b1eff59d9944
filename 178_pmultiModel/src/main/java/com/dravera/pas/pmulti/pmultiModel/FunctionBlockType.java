/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getFunctionBlockType()
 * @model
 * @generated
 */
public interface FunctionBlockType extends IEC1131BlockType {
} // FunctionBlockType
