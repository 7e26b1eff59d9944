/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Logic Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getLogicBlockType()
 * @model
 * @generated
 */
public interface LogicBlockType extends BlockType {
} // LogicBlockType
