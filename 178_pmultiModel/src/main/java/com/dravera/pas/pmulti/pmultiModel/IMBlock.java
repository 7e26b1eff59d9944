/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Block</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIMBlock()
 * @model
 * @generated
 */
public interface IMBlock extends EObject, PVersionObject, IMExecution {
} // IMBlock
