package com.dravera.pas.profibus.modules.model;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Profibus Module Definition</b></em>':
 * one module type that a Profibus slave can carry, with its configuration bytes, its data and
 * safety type and the sub-modules at fixed positions.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getProfibusModuleDefinition()
 * @model
 * @generated
 */
public interface ProfibusModuleDefinition extends EObject {
	String getDpModuleName();

	void setDpModuleName(String value);

	String getPSS4000ModuleDefinition();

	void setPSS4000ModuleDefinition(String value);

	String getMod_Name();

	void setMod_Name(String value);

	/**
	 * Returns the value of the '<em><b>Config</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.Integer}.
	 * @model unique="false" lower="3" ordered="false"
	 * @generated
	 */
	EList<Integer> getConfig();

	boolean isArray();

	void setArray(boolean value);

	boolean isFixed();

	void setFixed(boolean value);

	int getNumberOfIos();

	void setNumberOfIos(int value);

	String getDataType();

	void setDataType(String value);

	String getSafetyType();

	void setSafetyType(String value);

	boolean isProducer();

	void setProducer(boolean value);

	boolean isConsumer();

	void setConsumer(boolean value);

	/**
	 * @model dataType="com.dravera.pas.profibus.modules.model.LongtString"
	 * @generated
	 */
	String getDescription();

	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Fixed Submodule Positions</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.profibus.modules.model.FixedSubmodulePosition}.
	 * @model containment="true"
	 * @generated
	 */
	EList<FixedSubmodulePosition> getFixedSubmodulePositions();

	BigInteger getChecksum();

	void setChecksum(BigInteger value);

	/**
	 * @model dataType="com.dravera.pas.profibus.modules.model.LongtString"
	 * @generated
	 */
	String getComment();

	void setComment(String value);

} // ProfibusModuleDefinition
