package com.dravera.pas.profibus.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Module</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusMultipleModule#getIopoints
 * <em>Iopoints</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusMultipleModule#isFixed
 * <em>Fixed</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusMultipleModule extends ProfibusModule {
	/**
	 * Returns the value of the '<em><b>Iopoints</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusIOPoint}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Iopoints</em>' containment reference list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusMultipleModule_Iopoints()
	 * @generated
	 */
	EList<ProfibusIOPoint> getIopoints();

	/**
	 * Returns the value of the '<em><b>Fixed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Fixed</em>' attribute.
	 * @see #setFixed(boolean)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusMultipleModule_Fixed()
	 * @generated
	 */
	boolean isFixed();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusMultipleModule#isFixed
	 * <em>Fixed</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Fixed</em>' attribute.
	 * @see #isFixed()
	 * @generated
	 */
	void setFixed(boolean value);

} // ProfibusMultipleModule
