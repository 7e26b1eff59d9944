/*
 * Opens a 32-bit ELF file through Elf32File and gives typed access to its standard sections by
 * name. Section presence is checked once in the constructor and kept in flags for the has*
 * methods, while each getter queries the file anew and casts to the expected class. Check the
 * matching has* method before calling a getter. A section object of another class fails the cast
 * with ClassCastException.
 */
package com.dravera.ssp.compiler.backend2.model.elf.ppc_32;

import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32File;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32Header;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SectionHeaderTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfFile;

import java.io.IOException;

public class PPC_5200BFile {

	/**
	 * Declared as the interface but always created as an Elf32File, which the casts below rely on.
	 */
	private IElfFile elfFile;
	
	private boolean stringHeaderTablePresent;
	private boolean stringTablePresent;
	private boolean symbolTablePresent;
	private boolean relocationTablePresent;
	private boolean binaryDataPresent;
	
	public PPC_5200BFile(String filename) throws IOException
	{
		this.elfFile = new Elf32File(filename);
		this.stringHeaderTablePresent = this.elfFile.hasSection(".shstrtab");
		this.stringTablePresent = this.elfFile.hasSection(".strtab");
		this.symbolTablePresent = this.elfFile.hasSection(".symtab");
		// Present if either the REL or the RELA form of the text relocations exists.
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
	 * Prefers .rel.text, so when both exist .rela.text is never returned; with neither, the result
	 * is null.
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
	
	/**
	 * Exposes the wrapped file directly; the cast holds because the constructor always builds an
	 * Elf32File.
	 */
	public Elf32File getElfFile()
	{
		return (Elf32File)this.elfFile;
	}
	
	
}
