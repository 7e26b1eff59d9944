/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Programs Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer#getPageDefinitions <em>Page Definitions</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getProgramsContainer()
 * @model
 * @generated
 */
public interface ProgramsContainer extends EObject, PObject {
	/**
	 * Returns the value of the '<em><b>Page Definitions</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.PageDefinition}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Page Definitions</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getProgramsContainer_PageDefinitions()
	 * @model containment="true"
	 * @generated
	 */
	EList<PageDefinition> getPageDefinitions();

} // ProgramsContainer
