/*
 * Loads an ELF file through Elf32File as soon as it is constructed and gives access to its usual
 * sections by their standard names. Presence flags are computed once in the constructor. Each
 * getter casts the looked-up section to the class expected for that name and returns null when the
 * section is missing or its type is not loaded.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base;

import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.stringTable.Elf32StringTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfFile;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSectionHeader;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A wrapper around {@link Elf32File}.
 *
 */
public class Elf32FileWrapper
{
	/**
	 * The loaded file; the flags below are computed from it once and never updated.
	 */
	private IElfFile	file;

	// Existence of tables.
	private boolean		hasShstrtab;
	private boolean		hasStrtab;
	private boolean		hasSymtab;
	private boolean		hasRelText;
	private boolean		hasText;
	
	public Elf32FileWrapper(String fileName) throws IOException
	{
		file = new Elf32File(fileName);
		
		hasShstrtab = file.hasSection(".shstrtab");
		hasStrtab = file.hasSection(".strtab");
		hasSymtab = file.hasSection(".symtab");
		// Counts a relocation table for the text section in either REL or RELA form.
		hasRelText = file.hasSection(".rel.text") || file.hasSection(".rela.text");
		hasText = file.hasSection(".text");
	}

	public Elf32Header getHeader()
	{
		return (Elf32Header) file.getHeader();
	}

	public ArrayList<IElfSectionHeader> getSectionHeaderTable()
	{
		return file.getSectionHeaderTable();
	}

	public Elf32StringTable getStringHeaderTable() throws IOException
	{
		return (Elf32StringTable) file.getSection(".shstrtab");
	}

	public Elf32StringTable getStringTable() throws IOException
	{
		return (Elf32StringTable) file.getSection(".strtab");
	}

	public Elf32SymbolTable getSymbolTable() throws IOException
	{
		return (Elf32SymbolTable) file.getSection(".symtab");
	}

	/**
	 * When both .rel.text and .rela.text exist, .rel.text is returned.
	 */
	public Elf32RelocationTable getRelocationTable() throws IOException
	{
		Elf32RelocationTable retVal = null;

		if (file.hasSection(".rel.text"))
		{
			retVal = (Elf32RelocationTable)file.getSection(".rel.text");
		}
		else if (file.hasSection(".rela.text"))
		{
			retVal = (Elf32RelocationTable)file.getSection(".rela.text");
		}
		return retVal;
	}

	public Elf32DataSection getBinaryData() throws IOException
	{
		// Returns null when .text is missing; the cast throws ClassCastException if a section by
		// that name was loaded as another kind.
		return (Elf32DataSection) file.getSection(".text");
	}

	public Elf32DataSection getDataSection(String sectionName) throws IOException
	{
		// The caller must name a section loaded as PROGBITS, or the cast throws
		// ClassCastException.
		return (Elf32DataSection) file.getSection(sectionName);
	}
	
	public boolean hasStringHeaderTable()
	{
		return hasShstrtab;
	}
	
	public boolean hasStringTable()
	{
		return hasStrtab;
	}
	
	public boolean hasSymbolTable()
	{
		return hasSymtab;
	}
	
	public boolean hasRelocationTable()
	{
		return hasRelText;
	}
	
	public boolean hasBinaryData()
	{
		return hasText;
	}
}
