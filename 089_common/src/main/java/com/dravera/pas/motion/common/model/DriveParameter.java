package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Drive Parameter</b></em>'.
 * One parameter of a drive: the command text, its value and how it is saved.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandText <em>Command Text</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandValue <em>Command Value</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveParameter#getSaveType <em>Save Type</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveParameter()
 * @model
 * @generated
 */
public interface DriveParameter extends EObject {
	/**
	 * Returns the value of the '<em><b>Command Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The command (the parameter name).
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Command Text</em>' attribute.
	 * @see #setCommandText(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveParameter_CommandText()
	 * @generated
	 */
	String getCommandText();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandText <em>Command Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Command Text</em>' attribute.
	 * @see #getCommandText()
	 * @generated
	 */
	void setCommandText(String value);

	/**
	 * Returns the value of the '<em><b>Command Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The value of the parameter.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Command Value</em>' attribute.
	 * @see #setCommandValue(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveParameter_CommandValue()
	 * @generated
	 */
	String getCommandValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandValue <em>Command Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Command Value</em>' attribute.
	 * @see #getCommandValue()
	 * @generated
	 */
	void setCommandValue(String value);

	/**
	 * Returns the value of the '<em><b>Save Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * How the parameter is saved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Save Type</em>' attribute.
	 * @see #setSaveType(DriveParamaterSaveType)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveParameter_SaveType()
	 * @generated
	 */
	DriveParamaterSaveType getSaveType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveParameter#getSaveType <em>Save Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Save Type</em>' attribute.
	 * @see #getSaveType()
	 * @generated
	 */
	void setSaveType(DriveParamaterSaveType value);

} // DriveParameter
