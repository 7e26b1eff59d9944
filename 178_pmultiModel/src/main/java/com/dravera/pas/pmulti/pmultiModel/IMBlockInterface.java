/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Block Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIMBlockInterface()
 * @model
 * @generated
 */
public interface IMBlockInterface extends EObject, PObject, IMVariableType {
} // IMBlockInterface
