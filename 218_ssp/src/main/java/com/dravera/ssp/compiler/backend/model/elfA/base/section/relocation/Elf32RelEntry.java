/*
 * Holds one relocation entry: the offset and packed info word given at construction, plus the
 * resolved symbol name, value and table entry. Those three start empty and are filled later
 * through the setters. getType and getSymbolTableIndex unpack info, and toString prints both the
 * stored and the unpacked fields.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation;

import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTableEntry;

public class Elf32RelEntry {

	private int    offset;
	private int    info;

	private String        symbolName;
	private int           symbolValue;
	private Elf32SymbolTableEntry symbol;

	public Elf32RelEntry(int offset, int info) {
		this.offset = offset;
		this.info = info;
		symbolName = null;
		symbolValue = 0;
	}

	public int getOffset() {
		return offset;
	}

	public int getInfo() {
		return info;
	}

	public int getType() {
		// Takes the low 8 bits, so info 0x502 gives type 2.
		return info & 0x000000FF;
	}

	public int getSymbolTableIndex() {
		// Takes the remaining 24 bits by signed shift, so info 0x502 gives index 5; a negative
		// info gives a negative index.
		return info >> 8;
	}

	public String getSymbolName() {
		return symbolName;
	}

	public void setSymbolName(String symbolName) {
		this.symbolName = symbolName;
	}

	public int getSymbolValue() {
		return symbolValue;
	}

	public void setSymbolValue(int symbolValue) {
		this.symbolValue = symbolValue;
	}

	@Override
	public String toString() {

		String debugString = null;

		debugString = String.format("Offset: 0x%x\n", this.offset);
		debugString += String.format("Info: 0x%x\n", this.info);
		debugString += String.format("Type: 0x%x\n", this.getType());
		debugString += String.format("SymbolValue: 0x%x\n", this.symbolValue);
		debugString += String.format("SymbolName: %s\n", this.symbolName);
		// Repeats getSymbolTableIndex and getType, so those values appear twice in the output.
		debugString += String.format("symbolTableEntry: 0x%x\n", this.getInfo() >> 8);
		debugString += String.format("relocType: 0x%x\n", this.getInfo() & 0x000000FF);

		return debugString;
	}

	public void setSymbol(Elf32SymbolTableEntry symbolTableEntry) {
		this.symbol = symbolTableEntry;
	}

	public Elf32SymbolTableEntry getSymbol() {
		return this.symbol;
	}
}
