/*
 * Six constants with no data. Declaration order fixes their ordinals and the order of values().
 */
package com.dravera.pas.iec1131.logic.utils;

/**
 * The declaration sections a variable can be declared in.
 */
public enum VariableScopes {
	SCOPE_INPUT, SCOPE_OUTPUT, SCOPE_INPUT_OUTPUT, SCOPE_EXTERNAL, SCOPE_GLOBAL, SCOPE_ORDINARY_VAR
}
