package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>HalPouSource</b></em>'.
 */
public interface HalPouSource extends PObject {
	/**
	 * Returns the value of the '<em><b>language</b></em>' attribute.
	 */
	POULanguage getLanguage();

	/**
	 * Sets the value of the '<em><b>language</b></em>' attribute.
	 */
	void setLanguage(POULanguage value);

	/**
	 * Returns the value of the '<em><b>sourceFileLocation</b></em>' attribute.
	 */
	String getSourceFileLocation();

	/**
	 * Sets the value of the '<em><b>sourceFileLocation</b></em>' attribute.
	 */
	void setSourceFileLocation(String value);

	/**
	 * Returns the value of the '<em><b>varFileLocation</b></em>' attribute.
	 */
	String getVarFileLocation();

	/**
	 * Sets the value of the '<em><b>varFileLocation</b></em>' attribute.
	 */
	void setVarFileLocation(String value);

	/**
	 * Returns the value of the '<em><b>pouProtectionProperty</b></em>' reference.
	 */
	POUProtectionProperty getPouProtectionProperty();

	/**
	 * Sets the value of the '<em><b>pouProtectionProperty</b></em>' reference.
	 */
	void setPouProtectionProperty(POUProtectionProperty value);
} // HalPouSource
