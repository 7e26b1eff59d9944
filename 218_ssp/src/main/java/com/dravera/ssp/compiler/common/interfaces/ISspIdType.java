/*
 * Holds a settable instance name alongside a full name and a separator string.
 */
package com.dravera.ssp.compiler.common.interfaces;

public interface ISspIdType {

	String getInstanceName();
	void setInstanceName(String instanceName);
	String getFullName();
	String getSeparator();
}
