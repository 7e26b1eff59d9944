/*
 * A section whose contents are the Integer elements of the list it extends, with a name and an
 * index kept alongside through the IElfSection accessors.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection;

import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSection;

import java.util.ArrayList;

public class Elf32DataSection extends ArrayList<Integer> implements IElfSection {

	private static final long serialVersion = 5527429726802923316L;

	private String sectionName;
	/**
	 * A plain int, so it reads 0 until setSectionIndex is called.
	 */
	private int    sectionIndex;

	@Override
	public String getSectionName() {
		return sectionName;
	}

	@Override
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	@Override
	public int getSectionIndex() {
		return sectionIndex;
	}

	@Override
	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}

}
