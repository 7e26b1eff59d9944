/*
 * Three constants, declared in order from nothing mapped through partly mapped to fully mapped.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

/**
 * How far an interface (or the elements of a structured one) is mapped to I/O points: not at all,
 * in part or completely.
 */
public enum InterfaceMappingState {
	NONE, PARTIAL, FULL
}
