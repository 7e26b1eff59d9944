package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSectionFlag;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSectionType;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfSectionHeader;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;

/**
 * This is a representation of an ELF32 section header.
 */
public class Elf32SectionHeader implements IElfSectionHeader {
	/** sh_name (4 bytes) as an offset integer */
	private int nameOffset;
	/** sh_type (4 bytes) */
	private ElfSectionType type;
	/** sh_flag (4 bytes) */
	private ElfSectionFlag flags;
	/** sh_adress (4 bytes) */
	private int addr;
	/** sh_offset (4 bytes) */
	private int offset;
	/** sh_size (4 bytes) */
	private int size;
	/** sh_link (4 bytes) */
	private int link;
	/** sh_info (4 bytes) */
	private int info;
	/** sh_addralign (4 bytes) */
	private int adralign;
	/** sh_entsize (4 bytes) */
	private int entsize;
	/**
	 * Stored only for use while the constructor parses the fields; the setters do not touch it.
	 */
	private EndianessType endianess;
	
	/** store the name of this section header here */
	private String name;
	
	/**
	 * Public constructor.
	 * @param bytes the section header as raw bytes of a valid ELF32 file.
	 * @param end endianess of the file.
	 */
	public Elf32SectionHeader(final byte[] bytes, final EndianessType end) {
		endianess = end;
		// The name starts empty and is filled in after the section name string table has been
		// read.
		name = "";
		
		parseFields(bytes);
	}
	
	/**
	 * Returns the offset in the section name string table which contains the name of this section header, if any (sh_name).
	 * @return a offset to the name of this section header
	 */
	public int getNameOffset() {
		return nameOffset;
	}
	
	/**
	 * Sets the offset into the section name string table.
	 * @param nameOffset the offset into the section name string table
	 */
	public void setNameOffset(final int nameOffset) {
		this.nameOffset = nameOffset;
	}
	
	/**
	 * Returns the type of the section (sh_type).
	 * @return the type of the section
	 */
	@Override
	public ElfSectionType getType() {
		return type;
	}
	
	/**
	 * Sets the type of this section.
	 * @param type the type of this section
	 */
	public void setType(final ElfSectionType type) {
		this.type = type;
	}
	
	/**
	 * Returns the 1-bit flags associated with this section (sh_flags). 
	 * @return the 1-bit flags associated with this section
	 */
	public ElfSectionFlag getFlags() {
		return flags;
	}
	
	/**
	 * Sets the flags for this section
	 * @param flags the flags for this section
	 */
	public void setFlags(final ElfSectionFlag flags) {
		this.flags = flags;
	}
	
	/**
	 * Returns the virtual adress of this section in memory, if any (sh_addr).
	 * @return the virtual adress in memory
	 */
	public int getAddr() {
		return addr;
	}
	
	/**
	 * Sets the virtual adress of this section in memory.
	 * @param addr the virtual adress in memory
	 */
	public void setAddr(final int addr) {
		this.addr = addr;
	}
	
	/**
	 * Returns the offset in bytes from the beginning of the file, but not for BSS.
	 * @return Returns the offset in bytes from the beginning of the file, but not for BSS.
	 */
	public int getOffset() {
		return offset;
	}
	
	/**
	 * Sets the offset in bytes from the beginning of the file, but not for BSS.
	 * @param offset offset in bytes from the beginning of the file, but not for BSS
	 */
	public void setOffset(final int offset) {
		this.offset = offset;
	}
	
	/**
	 * Returns the size of this section in bytes, except for BSS, if any (sh_size).
	 * @return the size of this section in bytes
	 */
	public int getSize() {
		return size;
	}
	
	/**
	 * Sets the size of this section in bytes, except for BSS.
	 * @param size the size of this section in bytes
	 */
	public void setSize(final int size) {
		this.size = size;
	}
	
	/**
	 * Returns the section header entry index to be used implying how to interpret this section. The interpretation depends on this section type (sh_link). 
	 * @return the section header entry index
	 */
	public int getLink() {
		return link;
	}
	
	/**
	 * Sets the section header entry index which is used to interpret this section
	 * @param link The section header entry index which is used to interpret this section
	 */
	public void setLink(final int link) {
		this.link = link;
	}
	
	/**
	 * Returns the section header extra information implying how to interpret this section (sh_info).
	 * @return the section header extra information
	 */
	public int getInfo() {
		return info;
	}
	
	/**
	 * Sets the section header extra information implying how to interpret this section.
	 * @param info the section header extra information implying how to interpret this section
	 */
	public void setInfo(final int info) {
		this.info = info;
	}
	
	/**
	 * Returns the section's address alignment (sh_addralign).
	 * @return the section's address alignment
	 */
	public int getAdralign() {
		return adralign;
	}
	
	/**
	 * Sets the section's address alignment.
	 * @param adralign The section's address alignment.
	 */
	public void setAdralign(final int adralign) {
		this.adralign = adralign;
	}
	
	/**
	 * Returns the size in bytes of each entry if this section holds a table of fixed-size entries, otherwise zero. (sh_entsize)
	 * @return If this section holds a table of fixed-size entries: the size. Otherwise: zero.
	 */
	public int getEntsize() {
		return entsize;
	}
	
	/**
	 * Sets the size in bytes of each entry if this section holds a table of fixed-size entries, otherwise zero.
	 * @param entsize If this section holds a table of fixed-size entries: the size. Otherwise: zero.
	 */
	public void setEntsize(final int entsize) {
		this.entsize = entsize;
	}
	
	/**
	 * Returns the section's name from the section name table, if any. 
	 * @return the section's name from the section name table
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the section's name from the section name table.
	 * @param name the section's name from the section name table
	 */
	@Override
	public void setName(final String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		String result = null;
		 
		result = nameOffset + " ";
		result += name + " ";
		result += type + " ";
		result += String.format(" 0x%08x ", addr);
		result += String.format(" 0x%08x ", offset);
		result += String.format(" 0x%08x ", size);
		result += String.format(" 0x%02x ", entsize);
		result += String.format(" %s ", flags);
		result += String.format(" %d ", link);
		result += String.format(" %d", info);
		result += String.format(" %d", adralign);
		
		return result;
	}
	
	/**
	 * The 40-byte ELF32 section header is ten 4-byte fields at offsets 0x00 to 0x24; the buffer
	 * must hold at least 40 bytes.
	 */
	private void parseFields(final byte[] bytes) {
		nameOffset = Endianess.toInteger(bytes, 0x00, endianess);
		// sh_type 9 marks a REL section and 2 a symbol table; the readers in the file class branch
		// on these values.
		type = new ElfSectionType(Endianess.toInteger(bytes, 0x04, endianess));
		flags = new ElfSectionFlag(Endianess.toInteger(bytes, 0x08, endianess));
		addr = Endianess.toInteger(bytes, 0x0C, endianess);
		offset = Endianess.toInteger(bytes, 0x10, endianess);
		size = Endianess.toInteger(bytes, 0x14, endianess);
		// The meaning of sh_link and sh_info depends on the type: for symbol tables sh_link is the
		// string table, and for relocations it is the symbol table while sh_info is the target
		// section.
		link = Endianess.toInteger(bytes, 0x18, endianess);
		info = Endianess.toInteger(bytes, 0x1C, endianess);
		adralign = Endianess.toInteger(bytes, 0x20, endianess);
		// sh_entsize is parsed but not used by the readers, which use their own fixed entry sizes
		// of 8, 12 and 16 bytes.
		entsize = Endianess.toInteger(bytes, 0x24, endianess);
	}
	
}
