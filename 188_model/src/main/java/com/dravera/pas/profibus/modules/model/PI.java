package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PI</b></em>': the common part of a process
 * image input ({@link PII}) and output ({@link PIO}).
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getPI()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface PI extends EObject {
	String getNamespaceName();

	void setNamespaceName(String value);

	String getPasName();

	void setPasName(String value);

	String getSafetyType();

	void setSafetyType(String value);

	String getDataType();

	void setDataType(String value);

	int getAspectId();

	void setAspectId(int value);

} // PI
