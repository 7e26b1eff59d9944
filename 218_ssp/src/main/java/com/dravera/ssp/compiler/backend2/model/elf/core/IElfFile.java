/*
 * Contract for a parsed ELF file: header, section header table, and section lookup or presence
 * checks by index or name.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.io.IOException;

public interface IElfFile {
	
	public IElfHeader getHeader();

	public ElfSectionHeaderTable<?> getSectionHeaderTable();
	
	public IElfSection getSection(int sectionIndex) throws IOException;

	public IElfSection getSection(String sectionName) throws IOException;
	
	public boolean hasSection(int sectionIndex);

	public boolean hasSection(String sectionName);
	
}
