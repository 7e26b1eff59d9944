/*
 * Header contract exposing the identification part and a print routine.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfHeader {

	ElfIdentification getElfIdentification();

	void print();

}
