package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ICRC</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ICRC#getCrc <em>Crc</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getICRC()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ICRC extends EObject {
	/**
	 * Returns the value of the '<em><b>Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Crc</em>' attribute.
	 * @see #setCrc(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getICRC_Crc()
	 * @generated
	 */
	String getCrc();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.ICRC#getCrc <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Crc</em>' attribute.
	 * @see #getCrc()
	 * @generated
	 */
	void setCrc(String value);

} // ICRC
