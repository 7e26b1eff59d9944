package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DocumentDistributionList</b></em>'.
 * The steps in which the documents of a build go to the devices.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDocumentDistributionList()
 * @model
 * @generated
 */
public interface DocumentDistributionList extends EObject {
	/**
	 * Returns the value of the '<em><b>Steps</b></em>' reference list.
	 * @return the value of the '<em>Steps</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDocumentDistributionList_Steps()
	 * @generated
	 */
	EList<DDLStep> getSteps();

} // DocumentDistributionList
