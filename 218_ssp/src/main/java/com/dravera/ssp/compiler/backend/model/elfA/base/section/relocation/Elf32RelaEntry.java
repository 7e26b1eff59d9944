/*
 * A relocation entry that also stores a signed addend fixed at construction; offset and info pass
 * to the parent, which still unpacks the type and symbol index.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation;

public class Elf32RelaEntry extends Elf32RelEntry {

	private int addend;

	public Elf32RelaEntry(int offset, int r_info, int addend) {
		super(offset, r_info);
		this.addend = addend;
	}

	public int getAddend() {
		return this.addend;
	}

	@Override
	public String toString() {

		String debugString = null;

		debugString = String.format("Offset: 0x%x\n", this.getOffset());
		debugString += String.format("Info: 0x%x\n", this.getInfo());
		debugString += String.format("Type: 0x%x\n", this.getType());
		// The addend prints in hex, so a negative addend shows as its two's complement; for
		// example, -4 prints as 0xfffffffc.
		debugString += String.format("Addend: 0x%x\n", this.addend);
		debugString += String.format("SymbolValue: 0x%x\n", this.getSymbolValue());
		debugString += String.format("SymbolName: %s\n", this.getSymbolName());
		debugString += String.format("symbolTableEntry: 0x%x\n", this.getInfo() >> 8);
		debugString += String.format("relocType: 0x%x", this.getInfo() & 0x000000FF);

		return debugString;

	}
}
