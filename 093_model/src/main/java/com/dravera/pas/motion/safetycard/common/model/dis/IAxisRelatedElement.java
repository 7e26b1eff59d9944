package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>I Axis Related Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement#getAxisID <em>Axis ID</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getIAxisRelatedElement()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IAxisRelatedElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Axis ID</b></em>' attribute.
	 * The default value is <code>"1"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Axis ID</em>' attribute.
	 * @see #setAxisID(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getIAxisRelatedElement_AxisID()
	 * @generated
	 */
	int getAxisID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement#getAxisID <em>Axis ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Axis ID</em>' attribute.
	 * @see #getAxisID()
	 * @generated
	 */
	void setAxisID(int value);

} // IAxisRelatedElement
