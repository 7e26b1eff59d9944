/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pilz Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPilzBlockType()
 * @model
 * @generated
 */
public interface PilzBlockType extends BlockType {
} // PilzBlockType
