/*
 * A relocation section: entries are appended in call order to a single list, and getTable exposes
 * that list read-only, with the section name and index held beside it.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation;

import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Elf32RelocationTable implements IElfSection {

	private final ArrayList<Elf32RelEntry> entries = new ArrayList<Elf32RelEntry>();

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

	public void add(Elf32RelEntry elf32RelEntry) {
		entries.add(elf32RelEntry);
	}

	public List<Elf32RelEntry> getTable() {
		// This is a live view, not a copy: entries added later appear in it, and any attempt to
		// modify it throws UnsupportedOperationException.
		return Collections.unmodifiableList(entries);
	}

}
