package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSectionHeaderTable;

/**
 * This is a representation of the section header table of an ELF32 file.
 */
public class Elf32SectionHeaderTable extends ElfSectionHeaderTable<Elf32SectionHeader> {

	/**
	 * The Serial version ID needed for serialization.
	 */
	private static final long serialVersionUID = 214993248526946152L;
	
}
