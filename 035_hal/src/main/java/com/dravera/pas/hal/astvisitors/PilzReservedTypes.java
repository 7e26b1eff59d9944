/*
 * Each constant's name() spells one reserved type name in upper case.
 */
package com.dravera.pas.hal.astvisitors;

/**
 * The type names the target's compiler reserves (its diagnostic item and id types and the types
 * D and T): no POU or data type may take them.
 */
public enum PilzReservedTypes {
	DIAGITEM,
	DIAGID,
	D,
	T
}
