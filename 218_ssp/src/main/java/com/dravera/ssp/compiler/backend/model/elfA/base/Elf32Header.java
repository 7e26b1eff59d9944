/*
 * Decodes the 52-byte ELF header of a 32-bit file in its constructor and exposes each field
 * through getters. It first parses the 16 identification bytes to learn the byte order, then reads
 * every field at its fixed offset with that byte order. Elf32File uses the section header offset,
 * entry size, count and name table index to find and read the section header table.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfMachine;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfObjectFileType;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfHeader;
import com.dravera.ssp.compiler.backend.model.elfA.util.Endianess;

/**
 * Represents the Elf-Header.  This
 * header is the first structure found in all elf
 * files. Together with ProgramHeader and SectionHeader
 * it provides all information needed to interpret a
 * given elf file.
 */

public class Elf32Header implements IElfHeader
{
	// Sie the elf specification for explanation.
	// size of this header in bytes
	public final static int SIZE = 52;
	/**
	 * Sets the byte order for every multi-byte field here, and Elf32File passes it on to the
	 * section header and table readers.
	 */
	private EEndianess		endianess;
	private Elf32Identification identification;
	/**
	 * Holds the decoded form of the raw type value kept in the type field.
	 */
	private EElfObjectFileType fileType;

	private int type;
	private EElfMachine machine;
	private int version;
	private int entry;
	private int programHeaderTableFileOffset;
	private int sectionHeaderFileOffset;
	private int flags;
	private int elfHeaderSize;
	private int programHeaderTableSize;
	// Number of entries in the program header table.
	private int programHeaderCount;
	// Size of a section header in the table.
	private int sectionHeaderSize;
	// Number of sections.
	private int sectionHeaderCount;
	/**
	 * Gives the index in the section header table of the section that holds the section names.
	 */
	private int sectionHeaderStringTableIndex;

	public Elf32Header(byte[] headerData)
	{
		parse(headerData);
	}

	/**
	 * Expects at least SIZE bytes. Fields lie at fixed offsets: 16-bit values at 16, 18 and 40 to
	 * 50, and 32-bit values at 20 to 36.
	 */
	private void parse(byte[] header)
	{
		byte[] ident = new byte[16];
		// Only the first 16 bytes form the identification block; it is copied so
		// Elf32Identification keeps its own array.
		System.arraycopy(header, 0, ident, 0, 16);

		identification = new Elf32Identification(ident);

		endianess = identification.getEndianess();

		// When the encoding byte gives no usable byte order, little endian is assumed so that
		// parsing can still go on.
		if(endianess == EEndianess.UnknownEndian || endianess == EEndianess.InvalidEndian)
		{
			endianess = EEndianess.LittleEndian;
		}

		type = Endianess.toShort(header, 16, endianess);

		fileType = EElfObjectFileType.getEElfObjctFileType(type);
		// The 16-bit machine number is turned into an enum value in place of a raw number.
		machine = EElfMachine.getElfMachine(Endianess.toShort(header, 18, endianess));
		version = Endianess.toInteger(header, 20, endianess);
		entry = Endianess.toInteger(header, 24, endianess);
		programHeaderTableFileOffset = Endianess.toInteger(header, 28, endianess);
		sectionHeaderFileOffset = Endianess.toInteger(header, 32, endianess);
		flags = Endianess.toInteger(header, 36, endianess);
		// The six 16-bit fields from offset 40 to 50 follow one another, ending at byte 51, the
		// last byte of the 52-byte header.
		elfHeaderSize = Endianess.toShort(header, 40, endianess);
		programHeaderTableSize = Endianess.toShort(header, 42, endianess);
		programHeaderCount = Endianess.toShort(header, 44, endianess);
		sectionHeaderSize = Endianess.toShort(header, 46, endianess);
		sectionHeaderCount = Endianess.toShort(header, 48, endianess);
		sectionHeaderStringTableIndex = Endianess.toShort(header, 50, endianess);
	}

	@Override
	public EElfObjectFileType getFileType()
	{
		return fileType;
	}

	@Override
	public EElfMachine getMachine()
	{
		return machine;
	}

	@Override
	public int getVersion()
	{
		return version;
	}

	@Override
	public int getEntry()
	{
		return entry;
	}

	@Override
	public int getProgramHeaderTableFileOffset()
	{
		return programHeaderTableFileOffset;
	}

	@Override
	public int getSectionHeaderFileOffset()
	{
		return sectionHeaderFileOffset;
	}

	@Override
	public int getFlags()
	{
		return flags;
	}

	@Override
	public int getElfHeaderSize()
	{
		return elfHeaderSize;
	}

	@Override
	public int getProgramHeaderTableSize()
	{
		return programHeaderTableSize;
	}

	@Override
	public int getProgramHeaderCount()
	{
		return programHeaderCount;
	}

	@Override
	public int getSectionHeaderSize()
	{
		return sectionHeaderSize;
	}

	@Override
	public int getSectionHeaderCount()
	{
		return sectionHeaderCount;
	}

	@Override
	public int getSectionHeaderStringTableIndex()
	{
		return sectionHeaderStringTableIndex;
	}

	@Override
	public EEndianess getEndianess()
	{
		return endianess;
	}
}
