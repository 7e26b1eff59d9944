/*
 * Read-only accessors describing a base module, including its connector type, height and int part
 * number.
 */
package com.dravera.pas.hwconfig.config.bean;

public interface BaseModuleConfig {
	String getConnectorType();

	double getRealHeight();

	String getExtendedType();

	String getCrailType();

	String getName();

	String getImage();

	int getPartNumber();

}
