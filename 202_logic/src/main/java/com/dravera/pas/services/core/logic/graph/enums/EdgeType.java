package com.dravera.pas.services.core.logic.graph.enums;

/**
 * The kinds of edges of the namespace graph.
 */
public enum EdgeType {

	/** The target is a part of the namespace of the source (domain to device, program to variable...). */
	NAMESPACE,

	/** The target is the type of the source (variable to its type). */
	TYPE;
}
