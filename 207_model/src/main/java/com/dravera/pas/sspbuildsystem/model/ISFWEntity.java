package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ISFWEntity</b></em>'.
 * An entity of the system framework (device manager, event or data broker) with its configuration document.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISFWEntity()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ISFWEntity extends IEntity {
	/**
	 * Returns the value of the '<em><b>ConfigurationDocumentName</b></em>' attribute.
	 * @return the value of the '<em>ConfigurationDocumentName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISFWEntity_ConfigurationDocumentName()
	 * @generated
	 */
	String getConfigurationDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity#getConfigurationDocumentName <em>ConfigurationDocumentName</em>}' attribute.
	 * @param value the new value of the '<em>ConfigurationDocumentName</em>' attribute.
	 * @see #getConfigurationDocumentName()
	 * @generated
	 */
	void setConfigurationDocumentName(String value);

	/**
	 * Returns the value of the '<em><b>ChannelInformation</b></em>' reference list.
	 * @return the value of the '<em>ChannelInformation</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISFWEntity_ChannelInformation()
	 * @generated
	 */
	EList<ChannelInformation> getChannelInformation();

} // ISFWEntity
