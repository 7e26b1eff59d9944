/*
 * Common contract for sections: a reassignable name and index, and print().
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfSection {

	public void print();

	public String getSectionName();

	public void setSectionName(String name);

	public int getSectionIndex();

	public void setSectionIndex(int index);
	
}
