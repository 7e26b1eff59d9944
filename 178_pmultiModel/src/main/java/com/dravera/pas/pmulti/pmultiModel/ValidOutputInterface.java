/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Valid Output Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidOutputInterface()
 * @model
 * @generated
 */
public interface ValidOutputInterface extends OutputInterface, ValidInterface {
} // ValidOutputInterface
