package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.IElfRelEntry;

/**
 * General superclass for REL and RELA entries.
 */
public class Elf32RelEntry implements IElfRelEntry {

	private int offset;
	private int info;
	private String symbolName;
	private int symbolValue;

	/**
	 * Public constructor.
	 * @param offset offset to an ELF relocation entry
	 * @param info entry's type and symbol table index
	 */
	public Elf32RelEntry(final int offset, final int info) {
		this.offset = offset;
		this.info = info;
		
		symbolName = null;
		symbolValue = 0;
	}
	
	/**
	 * Returns the offset of the relocation entry.
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Returns the raw info field (type and symbol table index).
	 * @return the info field
	 */
	public int getInfo() {
		return info;
	}
	
	/**
	 * Returns the relocation type (low byte of the info field).
	 * @return the relocation type
	 */
	public int getType() {
		// r_info packs the type into the low 8 bits; 0x00000A02 gives type 2.
		return info & 0xFF;
	}
	
	/**
	 * Returns the symbol table index (info field shifted by 8 bits).
	 * @return the symbol table index
	 */
	public int getSymbolTableIndex() {
		// The arithmetic shift keeps the sign, so a symbol index of 0x800000 or more turns
		// negative; 0x00000A02 gives index 10.
		return info >> 8;
	}
	
	/**
	 * Returns the name of the referenced symbol.
	 * @return the symbol name
	 */
	public String getSymbolName() {
		return symbolName;
	}

	/**
	 * Sets the name of the referenced symbol.
	 * @param symbolName the symbol name
	 */
	public void setSymbolName(final String symbolName) {
		this.symbolName = symbolName;
	}

	/**
	 * Returns the value of the referenced symbol.
	 * @return the symbol value
	 */
	public int getSymbolValue() {
		return symbolValue;
	}

	/**
	 * Sets the value of the referenced symbol.
	 * @param symbolValue the symbol value
	 */
	public void setSymbolValue(final int symbolValue) {
		this.symbolValue = symbolValue;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		String result = null;
		
		result = String.format("%08x", offset);
		result += String.format(" %08x", info);
		result += String.format(" %04x", getType());
		// No separator precedes the value; the width of 8 pads it instead.
		result += String.format("%8x", symbolValue);
		result += String.format(" %s", symbolName);
		
		return result;
	}
}
