/*
 * Byte orders accepted by the Endianess readers.
 */
package com.dravera.ssp.compiler.backend2.model.elf.util;

public enum EndianessType {
	LittleEndian, 
	BigEndian
}
