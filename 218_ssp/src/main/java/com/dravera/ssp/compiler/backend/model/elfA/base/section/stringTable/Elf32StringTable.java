/*
 * A string table keyed by offset: putString stores a string at its start, and getString returns
 * that string or, for an offset inside one, its tail. The table is seeded with the empty string at
 * offset 0.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.stringTable;

import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSection;

import java.util.TreeMap;

public class Elf32StringTable implements IElfSection {

	public Elf32StringTable() {
		// Field initializers run before this body, so strings already exists here; key 0 also
		// gives every nonnegative offset a floor key.
		strings.put(0, "");
	}

	private final TreeMap<Number, String> strings = new TreeMap<Number, String>();

	public void putString(int offset, String string) {
		strings.put(offset, string);
	}

	public String getString(int offset) {
		String string = strings.get(offset);
		if (string == null) {
			// offset points into an entry: take the tail of the nearest lower string
			int newOffset = (Integer) strings.floorKey(offset);
			string = strings.get(newOffset).substring(offset - newOffset);
		}

		return string;
	}

	private String sectionName;
	private int    sectionIndex;

	@Override
	public String getSectionName() {
		return this.sectionName;
	}

	@Override
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	@Override
	public int getSectionIndex() {
		return this.sectionIndex;
	}

	@Override
	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}

}
