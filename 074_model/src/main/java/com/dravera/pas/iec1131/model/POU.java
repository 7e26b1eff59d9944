/*
 * Declares the model interface for a program unit: its source as a byte array, its language, its
 * protection property and two file locations. It builds on the versioned-object and execution
 * interfaces it extends. GlobalVariablesImpl keeps these values and notifies listeners when they
 * change.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>POU</b></em>'.
 */
public interface POU extends PVersionObject, IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>source</b></em>' attribute.
	 */
	byte[] getSource();

	/**
	 * Sets the value of the '<em><b>source</b></em>' attribute.
	 */
	void setSource(byte[] value);

	/**
	 * The source parts every kind of POU has (its subclasses are {@link systementities} sources: see HalPouSource).
	 */
	POULanguage getLanguage();

	/**
	 * GlobalVariablesImpl stores IL instead of null when given a null language.
	 */
	void setLanguage(POULanguage value);

	POUProtectionProperty getPouProtectionProperty();

	void setPouProtectionProperty(POUProtectionProperty value);

	String getSourceFileLocation();

	void setSourceFileLocation(String value);

	String getVarFileLocation();

	void setVarFileLocation(String value);
} // POU
