package com.dravera.pas.hal.debug.adapter.model.watch;

/**
 * The kind of entity a watched name is resolved on.
 */
public enum EntityType {
	/** A variable of the user program. */
	VARIABLE,
	/** A value of the device's diagnostic gateway. */
	DIAGNOSTIC_GATEWAY,
	/** A value of the program gateway that is not a program variable, e.g. task information. */
	NON_VARIABLE_PROGRAM_GATEWAY
}
