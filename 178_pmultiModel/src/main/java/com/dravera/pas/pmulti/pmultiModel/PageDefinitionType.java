/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Page Definition Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPageDefinitionType()
 * @model
 * @generated
 */
public interface PageDefinitionType extends EObject, PObject, IMExecution {
} // PageDefinitionType
