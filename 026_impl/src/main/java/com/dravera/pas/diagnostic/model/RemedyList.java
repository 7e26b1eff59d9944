package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.Remedy;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The remedies of a diagnostic. <!-- end-user-doc -->
 * @generated
 */
public interface RemedyList extends EObject {

	/**
	 * Returns the value of the '<em><b>remedies</b></em>' list.
	 * @generated
	 */
	EList<Remedy> getRemedies();
} // RemedyList
