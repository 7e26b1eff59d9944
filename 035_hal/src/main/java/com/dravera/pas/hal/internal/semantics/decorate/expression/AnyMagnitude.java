/*
 * Names the elementary numeric and time types, each also in a SAFE variant, as enum constants with
 * no further data or behaviour.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

// all possible any magnitudes
public enum AnyMagnitude {
	USINT,
	UINT,
	UDINT,
	ULINT,
	SINT,
	INT,
	DINT,
	LINT,
	REAL,
	LREAL,
	FIXED,
	LFIXED,
	TIME,
	SAFETIME,
	SAFEUSINT,
	SAFEUINT,
	SAFEUDINT,
	SAFEULINT,
	SAFESINT,
	SAFEINT,
	SAFEDINT,
	SAFELINT,
	SAFEREAL,
	SAFELREAL,
	SAFEFIXED,
	SAFELFIXED,
}
