/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable Holder</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getVariableHolder()
 * @model
 * @generated
 */
public interface VariableHolder extends EObject, PBaseObject, IMAbstractVariable {
} // VariableHolder
