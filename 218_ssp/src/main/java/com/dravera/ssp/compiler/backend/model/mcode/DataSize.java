package com.dravera.ssp.compiler.backend.model.mcode;

/**
 * The enumeration describe the possible data-sizes of a mcode command.
 * 
 *
 */
public enum DataSize {
	/**
	 * 8 Bit data size.
	 */
	Bit8,
	/**
	 * 16 Bit data size.
	 */
	Bit16,
	/**
	 * 32 Bit data size.
	 */
	Bit32,
	/**
	 * 64 Bit data size.
	 */
	Bit64,
}
