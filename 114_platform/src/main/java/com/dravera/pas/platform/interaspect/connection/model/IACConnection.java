package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A connection between interfaces of the interface model. The connected interfaces are kept in
 * order, with their ids; the first is interface one, the second interface two.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getIACConnection()
 * @model abstract="true"
 * @generated
 */
public interface IACConnection extends PObject {
	/**
	 * Returns the value of the '<em><b>Left Already Set</b></em>' attribute.
	 * @see #setLeftAlreadySet(boolean)
	 * @model
	 * @generated
	 */
	boolean isLeftAlreadySet();

	/**
	 * @see #isLeftAlreadySet()
	 * @generated
	 */
	void setLeftAlreadySet(boolean value);

	/**
	 * Returns the value of the '<em><b>Configuration</b></em>' containment reference.
	 * @see #setConfiguration(ConnectionConfiguration)
	 * @model containment="true"
	 * @generated
	 */
	ConnectionConfiguration getConfiguration();

	/**
	 * @see #getConfiguration()
	 * @generated
	 */
	void setConfiguration(ConnectionConfiguration value);

	/**
	 * Returns the value of the '<em><b>Connected Interfaces</b></em>' reference list.
	 * @model
	 * @generated
	 */
	EList<IMInterface> getConnectedInterfaces();

	/**
	 * Returns the value of the '<em><b>Connected Interface Ids</b></em>' attribute list, the ids
	 * of the connected interfaces in the same order.
	 * @model
	 * @generated
	 */
	EList<String> getConnectedInterfaceIds();

	/**
	 * Returns the value of the '<em><b>Left</b></em>' reference.
	 * @see #setLeft(IMInterface)
	 * @model
	 * @generated
	 */
	IMInterface getLeft();

	/**
	 * @see #getLeft()
	 * @generated
	 */
	void setLeft(IMInterface value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' reference.
	 * @see #setRight(IMInterface)
	 * @model
	 * @generated
	 */
	IMInterface getRight();

	/**
	 * @see #getRight()
	 * @generated
	 */
	void setRight(IMInterface value);

	/**
	 * The first connected interface, or null.
	 * @model kind="operation"
	 * @generated
	 */
	IMInterface getIMInterfaceOne();

	/**
	 * The second connected interface, or null.
	 * @model kind="operation"
	 * @generated
	 */
	IMInterface getIMInterfaceTwo();

} // IACConnection
