package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Safety Function Additions</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyFunctionAdditions#getComponentType <em>Component Type</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyFunctionAdditions extends EObject {
	/**
	 * Returns the value of the '<em><b>Component Type</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link SafetyComponentType}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Component Type</em>' attribute.
	 * @see SafetyComponentType
	 * @see #setComponentType(SafetyComponentType)
	 * @model
	 * @generated
	 */
	SafetyComponentType getComponentType();

	/**
	 * Sets the value of the
	 * '{@link SafetyFunctionAdditions#getComponentType <em>Component Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Component Type</em>' attribute.
	 * @see SafetyComponentType
	 * @see #getComponentType()
	 * @generated
	 */
	void setComponentType(SafetyComponentType value);

} // SafetyFunctionAdditions
