/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connection</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Connection#getLeft <em>Left</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Connection#getRight <em>Right</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Connection#getOutputInterface <em>Output Interface</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Connection#getInputInterface <em>Input Interface</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getConnection()
 * @model
 * @generated
 */
public interface Connection extends EObject, PBaseObject {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Left</em>' attribute.
	 * @see #setLeft(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getConnection_Left()
	 * @model
	 * @generated
	 */
	String getLeft();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getLeft <em>Left</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Left</em>' attribute.
	 * @see #getLeft()
	 * @generated
	 */
	void setLeft(String value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Right</em>' attribute.
	 * @see #setRight(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getConnection_Right()
	 * @model
	 * @generated
	 */
	String getRight();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getRight <em>Right</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Right</em>' attribute.
	 * @see #getRight()
	 * @generated
	 */
	void setRight(String value);

	/**
	 * Returns the value of the '<em><b>Output Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Interface</em>' reference.
	 * @see #setOutputInterface(OutputInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getConnection_OutputInterface()
	 * @model resolveProxies="false" transient="true"
	 * @generated
	 */
	OutputInterface getOutputInterface();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getOutputInterface <em>Output Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Output Interface</em>' reference.
	 * @see #getOutputInterface()
	 * @generated
	 */
	void setOutputInterface(OutputInterface value);

	/**
	 * Returns the value of the '<em><b>Input Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Interface</em>' reference.
	 * @see #setInputInterface(InputInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getConnection_InputInterface()
	 * @model resolveProxies="false" transient="true"
	 * @generated
	 */
	InputInterface getInputInterface();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getInputInterface <em>Input Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Input Interface</em>' reference.
	 * @see #getInputInterface()
	 * @generated
	 */
	void setInputInterface(InputInterface value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	Page getPage();

} // Connection
