/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Block Types Container</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getComponentBlockTypesContainer()
 * @model
 * @generated
 */
public interface ComponentBlockTypesContainer extends EObject, PObject {
} // ComponentBlockTypesContainer
