/*
 * Section header contract: a settable name and a section type.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfSectionHeader {
	
	public String getName();

	public void setName(String name);

	public ElfSectionType getType();

}
