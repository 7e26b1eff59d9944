/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Extension Variable Holder</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getExtensionVariableHolder()
 * @model
 * @generated
 */
public interface ExtensionVariableHolder extends EObject, PBaseObject, IMAbstractVariableExtension {
} // ExtensionVariableHolder
