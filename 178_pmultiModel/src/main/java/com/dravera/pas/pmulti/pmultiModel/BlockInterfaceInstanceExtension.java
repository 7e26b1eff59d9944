/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Interface Instance Extension</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstanceExtension()
 * @model
 * @generated
 */
public interface BlockInterfaceInstanceExtension extends BlockInterfaceInstance, IMAbstractVariableExtension {
} // BlockInterfaceInstanceExtension
