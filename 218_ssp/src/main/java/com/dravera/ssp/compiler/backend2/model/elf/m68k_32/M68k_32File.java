/*
 * Opens a 32-bit ELF file through Elf32File and gives typed access to its standard sections by
 * name. The constructor checks which sections exist once and stores the answers, so the has*
 * methods read those flags. Each getter instead queries the file again and casts the result to the
 * expected class. Callers check the matching has* method before a getter, and a section object of
 * another class fails the cast with ClassCastException.
 */
package com.dravera.ssp.compiler.backend2.model.elf.m68k_32;

import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32File;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32Header;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SectionHeaderTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfFile;

import java.io.IOException;

public class M68k_32File {

	/**
	 * Declared as the interface but always created as an Elf32File, which the header and table
	 * casts rely on.
	 */
	private IElfFile elfFile;
	
	private boolean stringHeaderTablePresent;
	private boolean stringTablePresent;
	private boolean symbolTablePresent;
	private boolean relocationTablePresent;
	private boolean binaryDataPresent;
	
	public M68k_32File(String filename) throws IOException
	{
		this.elfFile = new Elf32File(filename);
		this.stringHeaderTablePresent = this.elfFile.hasSection(".shstrtab");
		this.stringTablePresent = this.elfFile.hasSection(".strtab");
		this.symbolTablePresent = this.elfFile.hasSection(".symtab");
		// A relocation table counts as present if either the REL or the RELA form of the text
		// relocations exists.
		this.relocationTablePresent = this.elfFile.hasSection(".rel.text") || this.elfFile.hasSection(".rela.text");
		this.binaryDataPresent = this.elfFile.hasSection(".text");
	}
	
	public Elf32Header getHeader()
	{
		return (Elf32Header)this.elfFile.getHeader();
	}

	public Elf32SectionHeaderTable getSectionHeaderTable() {
		return (Elf32SectionHeaderTable) this.elfFile.getSectionHeaderTable();
	}
	
	public ElfStringTable getStringHeaderTable() throws IOException
	{
		return (ElfStringTable) this.elfFile.getSection(".shstrtab");
	}
	
	public ElfStringTable getStringTable() throws IOException
	{
		return (ElfStringTable) this.elfFile.getSection(".strtab");
	}
	
	public Elf32SymbolTable getSymbolTable() throws IOException
	{
		return (Elf32SymbolTable) this.elfFile.getSection(".symtab");
	}
	
	/**
	 * Tries .rel.text first, so when both exist the .rela.text table is never returned; with
	 * neither, the result is null rather than an exception.
	 */
	public Elf32RelocationTable getRelocationTable() throws IOException
	{
		if(this.elfFile.hasSection(".rel.text"))
		{
			return (Elf32RelocationTable)this.elfFile.getSection(".rel.text");
		}
		else if(this.elfFile.hasSection(".rela.text"))
		{
			return (Elf32RelocationTable)this.elfFile.getSection(".rela.text");
		}
		else
		{
			return null;
		}
	}
	
	public ElfBinaryData getBinaryData() throws IOException
	{
		return (ElfBinaryData)this.elfFile.getSection(".text");
	}
	
	public boolean hasStringHeaderTable()
	{
		return this.stringHeaderTablePresent;
	}

	public boolean hasStringTable()
	{
		return this.stringTablePresent;
	}

	public boolean hasSymbolTable()
	{
		return this.symbolTablePresent;
	}

	public boolean hasRelocationTable()
	{
		return this.relocationTablePresent;
	}
	
	public boolean hasBinaryData()
	{
		return this.binaryDataPresent;
	}
	
}
