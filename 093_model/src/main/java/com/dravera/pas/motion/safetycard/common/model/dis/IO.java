package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IO</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.IO#getIoType <em>Io Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.IO#getIoPortName <em>Io Port Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getIO()
 * @model abstract="true"
 * @generated
 */
public interface IO extends Block, ICRC {
	/**
	 * Returns the value of the '<em><b>Io Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.safetycard.common.model.dis.IOType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Io Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IOType
	 * @see #setIoType(IOType)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getIO_IoType()
	 * @generated
	 */
	IOType getIoType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.IO#getIoType <em>Io Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Io Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IOType
	 * @see #getIoType()
	 * @generated
	 */
	void setIoType(IOType value);

	/**
	 * Returns the value of the '<em><b>Io Port Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Io Port Name</em>' attribute.
	 * @see #setIoPortName(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getIO_IoPortName()
	 * @generated
	 */
	String getIoPortName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.IO#getIoPortName <em>Io Port Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Io Port Name</em>' attribute.
	 * @see #getIoPortName()
	 * @generated
	 */
	void setIoPortName(String value);

} // IO
