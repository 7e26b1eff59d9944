// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

/**
 * What the build makes of a hardware configuration: no module bus entity when it has no I/O
 * modules, else one entity for its standard (ST) and failsafe (FS) I/O.
 */
public enum DeviceType {
	/** No I/O modules: no runtime entity. */
	NO_IO,
	/** Standard I/O modules only. */
	ST_IO,
	/** Failsafe I/O modules only. */
	FS_IO,
	/** Failsafe and standard I/O modules. */
	FS_ST_IO
}
