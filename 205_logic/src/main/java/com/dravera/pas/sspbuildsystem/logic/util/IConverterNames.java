/*
 * Holds the name under which the default document converter is registered.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

public interface IConverterNames {
	// Document converter handling
	public static final String defaultConverter = "defaultconvertor";
}
