package com.dravera.pas.profibus.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Module</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusFailsafeModule#getSubModules <em>Sub Modules</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusFailsafeModule#getF_destAddress <em>FDest Address</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusFailsafeModule extends ProfibusModule {
	/**
	 * Returns the value of the '<em><b>Sub Modules</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusModule}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Sub Modules</em>' containment reference
	 *         list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusFailsafeModule_SubModules()
	 * @generated
	 */
	EList<ProfibusModule> getSubModules();

	/**
	 * Returns the value of the '<em><b>FDest Address</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>FDest Address</em>' attribute.
	 * @see #setF_destAddress(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusFailsafeModule_F_destAddress()
	 * @generated
	 */
	int getF_destAddress();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusFailsafeModule#getF_destAddress <em>FDest Address</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>FDest Address</em>' attribute.
	 * @see #getF_destAddress()
	 * @generated
	 */
	void setF_destAddress(int value);

} // ProfibusFailsafeModule
