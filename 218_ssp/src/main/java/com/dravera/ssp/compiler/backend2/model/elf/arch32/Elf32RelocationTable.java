package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.ElfRelocationTable;

/**
 * A relocation table extended with the section header index of the section which is relocated.
 */
public class Elf32RelocationTable extends ElfRelocationTable<Elf32RelEntry> {
	/** the serial version UID for serializing the generated {@link java.util.List} */
	private static final long serialVersionUID = 3133312289393479486L;

	/**
	 * Public constructor.
	 * @param symbolTableSectionHeaderIndex The section index of this relocation's symbol table.
	 * @param targetSectionHeaderIndex The section index which contains the modification of this entry. 
	 */
	public Elf32RelocationTable(final int symbolTableSectionHeaderIndex, final int targetSectionHeaderIndex) {
		// symbolTableSectionHeaderIndex comes from sh_link and targetSectionHeaderIndex from
		// sh_info of the relocation section.
		super(symbolTableSectionHeaderIndex, targetSectionHeaderIndex);
	}
	
}
