package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> A remedy: what is to be done, in which scope, by whom and where. <!-- end-user-doc -->
 * @generated
 */
public interface Remedy extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>text</b></em>' attribute.
	 * @generated
	 */
	String getText();

	/**
	 * Sets the value of the '{@link #getText() <em>text</em>}'.
	 * @generated
	 */
	void setText(String value);

	/**
	 * Returns the value of the '<em><b>scope</b></em>' reference.
	 * @generated
	 */
	PSRListItem getScope();

	/**
	 * Sets the value of the '{@link #getScope() <em>scope</em>}'.
	 * @generated
	 */
	void setScope(PSRListItem value);

	/**
	 * Returns the value of the '<em><b>responsibility</b></em>' reference.
	 * @generated
	 */
	PSRListItem getResponsibility();

	/**
	 * Sets the value of the '{@link #getResponsibility() <em>responsibility</em>}'.
	 * @generated
	 */
	void setResponsibility(PSRListItem value);

	/**
	 * Returns the value of the '<em><b>location</b></em>' containment reference.
	 * @generated
	 */
	LocationInformation getLocation();

	/**
	 * Sets the value of the '{@link #getLocation() <em>location</em>}'.
	 * @generated
	 */
	void setLocation(LocationInformation value);
} // Remedy
