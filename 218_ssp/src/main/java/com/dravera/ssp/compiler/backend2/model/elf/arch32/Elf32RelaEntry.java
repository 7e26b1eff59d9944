package com.dravera.ssp.compiler.backend2.model.elf.arch32;

/**
 * This class represents a relocation entry.
 */
public class Elf32RelaEntry extends Elf32RelEntry {

	/** addend */

	private int addend;

	/**
	 * Public constructor.
	 * @param offset The offset to an ELF relocation entry.
	 * @param info The entrie's type and symbol table index.
	 * @param addend The entrie's addend.
	 */
	public Elf32RelaEntry(final int offset, final int info, final int addend) {
		// The offset and info fields keep the REL layout; only the addend is appended at byte 8 of
		// the RELA entry.
		super(offset, info);
		
		this.addend = addend;
	}

	/**
	 * Returns the addend of this entry.
	 * @return the addend
	 */
	public int getAddend() {
		return addend;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		String result = null;
		
		result = String.format("%08x", getOffset());
		result += String.format(" %08x", getInfo());
		result += String.format(" %04x", getType());
		result += String.format(" %08x", addend);
		result += String.format("%8x", getSymbolValue());
		result += String.format(" %s", getSymbolName());
		// The index and type here repeat getSymbolTableIndex and getType in decimal form.
		result += " symbolTableEntry: " + (getInfo() >> 8);
		result += " relocType: " + (getInfo() & 255);
		
		return result;
	}
}
