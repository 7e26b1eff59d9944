package com.dravera.pas.platform.uai.model;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.uai.model.Group#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Group#getGroups <em>Groups</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Group#getCommands <em>Commands</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Group#getElements <em>Elements</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Group#getParent <em>Parent</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup()
 * @model
 * @generated
 */
public interface Group extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Group#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Groups</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Groups</em>' attribute list.
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup_Groups()
	 * @model
	 * @generated
	 */
	ArrayList getGroups();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Group#getGroups <em>Groups</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Groups</em>' attribute list.
	 * @see #getGroups()
	 * @generated
	 */
	void setGroups(ArrayList value);

	/**
	 * Returns the value of the '<em><b>Commands</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Commands</em>' attribute list.
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup_Commands()
	 * @model
	 * @generated
	 */
	ArrayList getCommands();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Group#getCommands <em>Commands</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Commands</em>' attribute list.
	 * @see #getCommands()
	 * @generated
	 */
	void setCommands(ArrayList value);

	/**
	 * Returns the value of the '<em><b>Elements</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Elements</em>' attribute list.
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup_Elements()
	 * @model
	 * @generated
	 */
	ArrayList getElements();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Group#getElements <em>Elements</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Elements</em>' attribute list.
	 * @see #getElements()
	 * @generated
	 */
	void setElements(ArrayList value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(Group)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getGroup_Parent()
	 * @model
	 * @generated
	 */
	Group getParent();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Group#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(Group value);

} // Group
