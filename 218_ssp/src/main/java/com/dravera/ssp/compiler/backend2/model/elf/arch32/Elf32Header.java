package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.AElfHeader;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfMachine;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfObjectFileType;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;

/**
 * This class represents an ELF file header and is used to parse the ELF file.
 */
public class Elf32Header extends AElfHeader {
	/** size of an ELF32 header in bytes */
	public static final int HEADER_SIZE = 52;
	
	/** e_type (2 bytes) */
	private ElfObjectFileType objectType;
	/** e_machine (2 bytes) */
	private ElfMachine machine;
	/** e_version (4 bytes) */
	private int version;
	/** e_entry (4 bytes) */
	private int entry;
	/** e_phoff (4 bytes) */
	private int programHeaderTableOffset;
	/** e_shoff (4 bytes) */
	private int sectionHeaderTableOffset;
	/** e_flags (4 bytes) */
	private int flags;
	/** e_ehsize (2 bytes) */
	private short elfHeaderSize;
	/** e_phentsize (2 bytes) */
	private short programHeaderTableEntrySize;
	/** e_phnum (2 bytes) */
	private short programHeaderTableEntryCount;
	/** e_shentsize (2 bytes) */
	private short sectionHeaderTableEntrySize;
	/** e_shnum (2 bytes) */
	private short sectionHeaderTableEntryCount;
	/** e_shstrndx (2 bytes) */
	private short sectionHeaderNameStringTableIndex;
	
	/** Endianess of the multi-byte values */
	private EndianessType endianess;
	
	/**
	 * Public constructor.
	 * @param bytes the bytes read from a ELF32 file.
	 */
	public Elf32Header(final byte[] bytes) {
		// The base class is expected to fill identification from the bytes, since
		// parseIdentification reads it next.
		super(bytes);
		
		parseIdentification(bytes);
	}
	
	/**
	 * Returns the object file type (e_type).
	 * @return the object file type.
	 */
	public ElfObjectFileType getType() {
		return objectType;
	}
	
	/**
	 * Returns the required architecture for this file.
	 * @return the required architecture for this file.
	 */
	public ElfMachine getMachine() {
		return machine;
	}
	
	/**
	 * Returns the object file version (e_version).
	 * @return the object file version
	 */
	public int getVersion() {
		return version;
	}
	
	/**
	 * Returns the entry adress of a program, if any (e_entry).
	 * @return the entry adress, or zero, if not applicable.
	 */
	public int getEntry() {
		return entry;
	}
	
	/**
	 * Returns the program header table's file offset in bytes, if any (e_phoff).
	 * @return the program header table's file offset, or zero, if not applicable.
	 */
	public int getProgrammHeaderTableOffset() {
		return programHeaderTableOffset;
	}
	
	/**
	 * Returns the section header table's file offset in bytes (e_shoff).
	 * @return the section header table's file offset
	 */
	public int getSectionHeaderTableOffset() {
		return sectionHeaderTableOffset;
	}
	
	/**
	 * Returns architecture-specific flags for this file (e_flags).
	 * @return architecture-specific flags
	 */
	public int getFlags() {
		return flags;
	}
	
	/**
	 * Returns the size of this header (e_ehsize).
	 * @return the header size of this ELF file in bytes
	 */
	public short getElfHeaderSize() {
		return elfHeaderSize;
	}
	
	/**
	 * Returns the size of an program header table entry (e_phentsize).
	 * @return the size if each entry of the program header table in bytes
	 */
	public short getProgramHeaderTableEntrySize() {
		return programHeaderTableEntrySize;
	}
	
	/**
	 * Returns the number of entries in the program header table (e_phnum).
	 * @return the number of entries in the program header table
	 */
	public short getProgramHeaderTableEntryCount() {
		return programHeaderTableEntryCount;
	}
	
	/**
	 * Returns the size of an section header table entry (e_shentsize).
	 * @return the size of an entry in the section header table in bytes
	 */
	public short getSectionHeaderTableEntrySize() {
		return sectionHeaderTableEntrySize;
	}
	
	/**
	 * Returns the number of entries in the section header table (e_shnum).
	 * @return the number of entries in the section header table
	 */
	public short getSectionHeaderTableEntryCount() {
		return sectionHeaderTableEntryCount;
	}
	
	/**
	 * Returns the index of the entry which contains the section names (e_shstrndx).
	 * @return the index of the entry which contains the section names
	 */
	public short getSectionHeaderTableIndexOfSectionNameStringTable() {
		return sectionHeaderNameStringTableIndex;
	}
	
	/**
	 * Returns the endianess used in this file.
	 * @return the endianess used in this file
	 */
	public EndianessType getEndianess() {
		return endianess;
	}
	
	/**
	 * Returns a human readable text representation of the ELF file.
	 * @return a human readable text representation of the ELF file
	 */
	@Override
	public String toString() {
		String result = identification + "\n";
		
		result += "Type: " + objectType + "\n";
		result += "Machine: " + machine + "\n";
		
		result += String.format("Version: 0x%02x\n", version);
		result += String.format("Entry point adress: 0x%x\n", entry);
		result += String.format("Start of program headers %d (bytes into file)\n", programHeaderTableOffset);
		result += String.format("Start of section headers: %d (bytes into file)\n", sectionHeaderTableOffset);
		result += String.format("Flags: 0x%x\n", flags);
		result += String.format("Size of this header: %d (bytes)\n", elfHeaderSize);
		result += String.format("Size of program headers: %d (bytes)\n", programHeaderTableEntrySize);
		result += "Number of program headers: " + programHeaderTableEntryCount + "\n";
		result += String.format("Size of section headers: %d (bytes)\n", sectionHeaderTableEntrySize);
		result += "Number of section headers: " + sectionHeaderTableEntryCount + "\n";
		result += "Section header string table index: " + sectionHeaderNameStringTableIndex;
		
		return result;
	}
	
	/**
	 * Determines the endianess and parses the remaining header fields.
	 * @param bytes The bytes of a ELF32 file.
	 */
	private void parseIdentification(final byte[] bytes) {
		// EI_DATA 1 is little-endian and 2 big-endian; any other value falls back to little-endian
		// instead of failing.
		switch (identification.getData()) {
		case 0x01:
			this.endianess = EndianessType.LittleEndian;
			break;
		case 0x02:
			this.endianess = EndianessType.BigEndian;
			break;
		default:
			this.endianess = EndianessType.LittleEndian;
		}
		
		// Offsets follow the ELF32 layout: the 16-byte e_ident comes first, then e_type at 16, and
		// so on up to e_shstrndx at 50, for a total of 52 bytes.
		final short i16_e_type = Endianess.toShort(bytes, 16, endianess);
		objectType = new ElfObjectFileType(i16_e_type);
		
		machine = new ElfMachine(Endianess.toShort(bytes, 18, endianess));
		version = Endianess.toInteger(bytes, 20, endianess);
		entry = Endianess.toInteger(bytes, 24, endianess);
		programHeaderTableOffset = Endianess.toInteger(bytes, 28, endianess);
		sectionHeaderTableOffset = Endianess.toInteger(bytes, 32, endianess);
		flags = Endianess.toInteger(bytes, 36, endianess);
		elfHeaderSize = Endianess.toShort(bytes, 40, endianess);
		programHeaderTableEntrySize = Endianess.toShort(bytes, 42, endianess);
		programHeaderTableEntryCount = Endianess.toShort(bytes, 44, endianess);
		// e_shentsize, e_shnum and e_shstrndx are unsigned 16-bit fields kept as signed shorts, so
		// values above 32767 turn negative.
		sectionHeaderTableEntrySize = Endianess.toShort(bytes, 46, endianess);
		sectionHeaderTableEntryCount = Endianess.toShort(bytes, 48, endianess);
		sectionHeaderNameStringTableIndex = Endianess.toShort(bytes, 50, endianess);
	}
}
