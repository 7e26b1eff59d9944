/*
 * A two-value tag telling whether a formal call parameter passes a value in or reads one back.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

/**
 * Direction of a formal parameter of a call: assigned with := (INPUT) or read with => (OUTPUT).
 */
public enum ParamDirection {
	INPUT,
	OUTPUT
}
