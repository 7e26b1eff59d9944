package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSymbolTable;

/**
 * This class is used for the ELF symbol table.
 */
public class Elf32SymbolTable extends ElfSymbolTable<Elf32SymbolTableEntry> {

	/**
	 * The serial version ID needed for serialization.
	 */
	private static final long serialVersionUID = 663336491658478008L;
	
}
