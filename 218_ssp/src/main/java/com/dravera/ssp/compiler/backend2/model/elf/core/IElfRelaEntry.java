/*
 * Marks the Rela kind of relocation entry without adding methods.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfRelaEntry extends IElfRelEntry {

	// marker interface 
	
}
