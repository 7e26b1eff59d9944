/*
 * Marks relocation entry types; it declares no methods.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfRelEntry {

	// marker interface 
	
}
