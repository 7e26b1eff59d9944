/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Page Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPage <em>Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPageDefinitionType <em>Page Definition Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getProgramsContainer <em>Programs Container</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPageDefinition()
 * @model
 * @generated
 */
public interface PageDefinition extends EObject, PVersionObject, IMExecution {
	/**
	 * Returns the value of the '<em><b>Page</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Page</em>' containment reference.
	 * @see #setPage(Page)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPageDefinition_Page()
	 * @model containment="true"
	 * @generated
	 */
	Page getPage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPage <em>Page</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Page</em>' containment reference.
	 * @see #getPage()
	 * @generated
	 */
	void setPage(Page value);

	/**
	 * Returns the value of the '<em><b>Page Definition Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Page Definition Type</em>' containment reference.
	 * @see #setPageDefinitionType(PageDefinitionType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPageDefinition_PageDefinitionType()
	 * @model containment="true"
	 * @generated
	 */
	PageDefinitionType getPageDefinitionType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPageDefinitionType <em>Page Definition Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Page Definition Type</em>' containment reference.
	 * @see #getPageDefinitionType()
	 * @generated
	 */
	void setPageDefinitionType(PageDefinitionType value);

	/**
	 * Returns the value of the '<em><b>Programs Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Programs Container</em>' reference.
	 * @see #setProgramsContainer(ProgramsContainer)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPageDefinition_ProgramsContainer()
	 * @model
	 * @generated
	 */
	ProgramsContainer getProgramsContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getProgramsContainer <em>Programs Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Programs Container</em>' reference.
	 * @see #getProgramsContainer()
	 * @generated
	 */
	void setProgramsContainer(ProgramsContainer value);

} // PageDefinition
