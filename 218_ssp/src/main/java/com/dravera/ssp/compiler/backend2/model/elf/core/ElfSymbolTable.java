/*
 * Holds symbol table entries as a list of T in insertion order, along with the section index and
 * name, and prints them to standard output.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.ArrayList;

public class ElfSymbolTable <T extends IElfSymbolTableEntry> extends ArrayList<T> implements IElfSection {

	private static final long serialVersionUID = 3345504082509117296L;
	
	private int sectionIndex;
	private String sectionName;

	@Override
	public int getSectionIndex()
	{
		return this.sectionIndex;
	}
	
	@Override
	public String getSectionName()
	{
		return this.sectionName;
	}

	@Override
	public void setSectionIndex(int index) {
		this.sectionIndex=index;		
	}

	@Override
	public void setSectionName(String name) {
		this.sectionName = name;		
	}

	@Override
	public void print() {
		// The header line has no trailing newline, so each symbol printed below starts on a new
		// line.
		System.out.printf("Symbol table of " + this.sectionName + "[" + this.sectionIndex + "]");
		for(IElfSymbolTableEntry sym : this)
		{
			System.out.printf("\n" + sym.toString());
		}		
	}
}
