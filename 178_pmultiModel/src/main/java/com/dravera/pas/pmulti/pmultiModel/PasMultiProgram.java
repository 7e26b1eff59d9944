/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.Aspect;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pas Multi Program</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getProgramsContainer <em>Programs Container</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getComponentBlockTypesContainer <em>Component Block Types Container</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPasMultiProgram()
 * @model
 * @generated
 */
public interface PasMultiProgram extends EObject, Aspect {
	/**
	 * Returns the value of the '<em><b>Programs Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Programs Container</em>' reference.
	 * @see #setProgramsContainer(ProgramsContainer)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPasMultiProgram_ProgramsContainer()
	 * @model
	 * @generated
	 */
	ProgramsContainer getProgramsContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getProgramsContainer <em>Programs Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Programs Container</em>' reference.
	 * @see #getProgramsContainer()
	 * @generated
	 */
	void setProgramsContainer(ProgramsContainer value);

	/**
	 * Returns the value of the '<em><b>Component Block Types Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Component Block Types Container</em>' reference.
	 * @see #setComponentBlockTypesContainer(ComponentBlockTypesContainer)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPasMultiProgram_ComponentBlockTypesContainer()
	 * @model
	 * @generated
	 */
	ComponentBlockTypesContainer getComponentBlockTypesContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getComponentBlockTypesContainer <em>Component Block Types Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Component Block Types Container</em>' reference.
	 * @see #getComponentBlockTypesContainer()
	 * @generated
	 */
	void setComponentBlockTypesContainer(ComponentBlockTypesContainer value);

} // PasMultiProgram
