/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Generic Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getGenericBlockType()
 * @model
 * @generated
 */
public interface GenericBlockType extends LogicBlockType {
} // GenericBlockType
