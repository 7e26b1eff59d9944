package com.dravera.pas.ethip.model.useage.util;

/**
 * Which assemblies an EtherNet/IP configuration has: the adapter exchanges data only when it has
 * both a scanner output (input) assembly and a scanner input (output) assembly.
 */
public enum EthipConfiguredState {
	/** Neither assembly. */
	NOT_CONFIGURED,
	/** Both assemblies. */
	CONFIGURED,
	/** A scanner output (input) assembly but no scanner input (output) assembly. */
	OUTPUT_ASSEMBLY_NOT_CONFIGURED,
	/** A scanner input (output) assembly but no scanner output (input) assembly. */
	INPUT_ASSEMBLY_NOT_CONFIGURED
}
