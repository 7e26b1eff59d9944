package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> An entry of the priority, scope or responsibility list. <!-- end-user-doc -->
 * @generated
 */
public interface PSRListItem extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>name</em>}'.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>number</b></em>' attribute.
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link #getNumber() <em>number</em>}'.
	 * @generated
	 */
	void setNumber(int value);
} // PSRListItem
