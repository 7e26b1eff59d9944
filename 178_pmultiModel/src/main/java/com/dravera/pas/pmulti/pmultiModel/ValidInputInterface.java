/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Valid Input Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidInputInterface()
 * @model
 * @generated
 */
public interface ValidInputInterface extends InputInterface, ValidInterface {
} // ValidInputInterface
