/*
 * Symbol table entry contract; only the symbol name is required.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfSymbolTableEntry {

	public String getName();

}
