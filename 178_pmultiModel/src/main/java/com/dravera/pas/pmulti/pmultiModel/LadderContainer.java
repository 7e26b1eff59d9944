/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Ladder Container</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getLadderContainer()
 * @model abstract="true"
 * @generated
 */
public interface LadderContainer extends AbstractContainer {
} // LadderContainer
