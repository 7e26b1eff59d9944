/*
 * Decodes one 40-byte entry of the section header table and holds its fields as ints, with the
 * section type turned into an enum. Elf32File builds one instance per entry and later calls
 * setName with the text it finds at nameOffset in the section name string table.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSectionType;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSectionHeader;
import com.dravera.ssp.compiler.backend.model.elfA.util.Endianess;

/**
 * Represents an entry of the Section-Header table. This
 * Header contain information about sections provided by
 * elf file.
 */

public class Elf32SectionHeader implements IElfSectionHeader
{
	/**
	 * Stays null until Elf32File calls setName, because the entry holds only an offset into the
	 * name table.
	 */
	private String name;

	private int			nameOffset;
	private EElfSectionType	type;

	private int			address;
	private int			offset;
	private int			sectionSize;
	private int			sectionHeaderTableIndex;
	private int			info;
	private int			allignment;
	private int			entrySize;
	/**
	 * Comes from the ELF header, since a section header entry has no byte order of its own.
	 */
	private EEndianess	endianess;


	public Elf32SectionHeader(byte[] data, EEndianess endianess)
	{
		this.endianess = endianess;
		this.parse(data);

	}

	/**
	 * Bytes 8 to 11, which in the ELF layout hold the section flags, are not read; the other nine
	 * fields are read as 32-bit values at their offsets.
	 */
	private void parse(byte[] sectionHeader)
	{
		nameOffset = Endianess.toInteger(sectionHeader, 0, endianess);
		type = EElfSectionType.getEElfSectionType(
				Endianess.toInteger(sectionHeader, 4, endianess));

		address = Endianess.toInteger(sectionHeader, 12, endianess);
		offset = Endianess.toInteger(sectionHeader, 16, endianess);
		sectionSize = Endianess.toInteger(sectionHeader, 20, endianess);
		// This value comes from bytes 24 to 27 of the entry, the ELF link field.
		sectionHeaderTableIndex = Endianess.toInteger(sectionHeader, 24, endianess);
		info = Endianess.toInteger(sectionHeader, 28, endianess);
		allignment = Endianess.toInteger(sectionHeader, 32, endianess);
		// For table sections this gives the size of one entry; Elf32File divides the section size
		// by it to count symbols.
		entrySize = Endianess.toInteger(sectionHeader, 36, endianess);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName (String name)
	{
		this.name = name;
	}

	@Override
	public EElfSectionType getType()
	{
		return type;
	}

	@Override
	public int getNameOffset()
	{
		return nameOffset;
	}

	@Override
	public int getAddress()
	{
		return address;
	}

	@Override
	public int getOffset()
	{
		return offset;
	}

	@Override
	public int getSectionSize()
	{
		return sectionSize;
	}

	@Override
	public int getSectionHeaderTableIndex()
	{
		return sectionHeaderTableIndex;
	}

	@Override
	public int getInfo()
	{
		return info;
	}

	@Override
	public int getAllignment()
	{
		return allignment;
	}

	@Override
	public int getEntrySize()
	{
		return entrySize;
	}
}
