/*
 * Getter-only description of an ICR code file: POU name, file name, file content and protection
 * state.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.EProtectionState;

public interface IIcrCodeFile  {

	String getPouName();
	String getFileContent();
	String getFileName();
	EProtectionState getProtectionState();
}
