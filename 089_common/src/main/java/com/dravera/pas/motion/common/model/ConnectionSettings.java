package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connection Settings</b></em>'.
 * Named settings for a connection.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.ConnectionSettings#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.ConnectionSettings#isFavourite <em>Favourite</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getConnectionSettings()
 * @model
 * @generated
 */
public interface ConnectionSettings extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the settings.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getConnectionSettings_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.ConnectionSettings#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Favourite</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the settings are a favourite.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Favourite</em>' attribute.
	 * @see #setFavourite(boolean)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getConnectionSettings_Favourite()
	 * @generated
	 */
	boolean isFavourite();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.ConnectionSettings#isFavourite <em>Favourite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Favourite</em>' attribute.
	 * @see #isFavourite()
	 * @generated
	 */
	void setFavourite(boolean value);

} // ConnectionSettings
