package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> Where a diagnostic or remedy is located: physical location, equipment, device and description, or the variables they are read from. <!-- end-user-doc -->
 * @generated
 */
public interface LocationInformation extends EObject {

	/**
	 * Returns the value of the '<em><b>locationInformationType</b></em>' attribute.
	 * @generated
	 */
	int getLocationInformationType();

	/**
	 * Sets the value of the '{@link #getLocationInformationType() <em>locationInformationType</em>}'.
	 * @generated
	 */
	void setLocationInformationType(int value);

	/**
	 * Returns the value of the '<em><b>physicalLocation</b></em>' attribute.
	 * @generated
	 */
	String getPhysicalLocation();

	/**
	 * Sets the value of the '{@link #getPhysicalLocation() <em>physicalLocation</em>}'.
	 * @generated
	 */
	void setPhysicalLocation(String value);

	/**
	 * Returns the value of the '<em><b>equipmentID</b></em>' attribute.
	 * @generated
	 */
	String getEquipmentID();

	/**
	 * Sets the value of the '{@link #getEquipmentID() <em>equipmentID</em>}'.
	 * @generated
	 */
	void setEquipmentID(String value);

	/**
	 * Returns the value of the '<em><b>device</b></em>' attribute.
	 * @generated
	 */
	String getDevice();

	/**
	 * Sets the value of the '{@link #getDevice() <em>device</em>}'.
	 * @generated
	 */
	void setDevice(String value);

	/**
	 * Returns the value of the '<em><b>locationDescription</b></em>' attribute.
	 * @generated
	 */
	String getLocationDescription();

	/**
	 * Sets the value of the '{@link #getLocationDescription() <em>locationDescription</em>}'.
	 * @generated
	 */
	void setLocationDescription(String value);

	/**
	 * Returns the value of the '<em><b>mappedVar</b></em>' attribute.
	 * @generated
	 */
	Link getMappedVar();

	/**
	 * Sets the value of the '{@link #getMappedVar() <em>mappedVar</em>}'.
	 * @generated
	 */
	void setMappedVar(Link value);

	/**
	 * Returns the value of the '<em><b>secondaryVar</b></em>' attribute.
	 * @generated
	 */
	Link getSecondaryVar();

	/**
	 * Sets the value of the '{@link #getSecondaryVar() <em>secondaryVar</em>}'.
	 * @generated
	 */
	void setSecondaryVar(Link value);

	/**
	 * The mapped variable as text, empty without one.
	 */
	String getMappedVariableString();

	/**
	 * The secondary variable as text, empty without one.
	 */
	String getSecondaryVariableString();
} // LocationInformation
