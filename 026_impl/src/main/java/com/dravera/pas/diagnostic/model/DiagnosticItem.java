package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A diagnostic: its ID, the POU it is connected to, the condition that sets it and whether it is enabled; instances whose enabled state differs from the diagnostic's are its dissident instances. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticItem extends DiagnosticBase {

	/**
	 * Returns the value of the '<em><b>diagnosticID</b></em>' containment reference.
	 * @generated
	 */
	DiagnosticID getDiagnosticID();

	/**
	 * Sets the value of the '{@link #getDiagnosticID() <em>diagnosticID</em>}'.
	 * @generated
	 */
	void setDiagnosticID(DiagnosticID value);

	/**
	 * Returns the value of the '<em><b>displayName</b></em>' attribute.
	 * @generated
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '{@link #getDisplayName() <em>displayName</em>}'.
	 * @generated
	 */
	void setDisplayName(String value);

	/**
	 * Returns the value of the '<em><b>enabled</b></em>' attribute.
	 * @generated
	 */
	boolean isEnabled();

	/**
	 * Sets the value of the '{@link #isEnabled() <em>enabled</em>}'.
	 * @generated
	 */
	void setEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>pouLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	Link getPouLogicalAddress();

	/**
	 * Sets the value of the '{@link #getPouLogicalAddress() <em>pouLogicalAddress</em>}'.
	 * @generated
	 */
	void setPouLogicalAddress(Link value);

	/**
	 * Returns the value of the '<em><b>setCondition</b></em>' containment reference.
	 * @generated
	 */
	Condition getSetCondition();

	/**
	 * Sets the value of the '{@link #getSetCondition() <em>setCondition</em>}'.
	 * @generated
	 */
	void setSetCondition(Condition value);

	/**
	 * Returns the value of the '<em><b>interfaceName</b></em>' attribute.
	 * @generated
	 */
	String getInterfaceName();

	/**
	 * Sets the value of the '{@link #getInterfaceName() <em>interfaceName</em>}'.
	 * @generated
	 */
	void setInterfaceName(String value);

	/**
	 * Returns the value of the '<em><b>dissidentInstances</b></em>' list.
	 * @generated
	 */
	EList<String> getDissidentInstances();

	/**
	 * The diagnostic information of the diagnostic type (its first configuration), null without
	 * one.
	 */
	DiagnosticInformation getDiagnosticInformationForType();

	/**
	 * The location information of the diagnostic type, null without one.
	 */
	LocationInformation getLocationInformationForType();
} // DiagnosticItem
