/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Dynamic Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDynamicBlockType()
 * @model
 * @generated
 */
public interface DynamicBlockType extends BlockType {
} // DynamicBlockType
