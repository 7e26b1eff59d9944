package com.dravera.pas.services.core.logic.graph.enums;

/**
 * The domains of the namespace graph. Each domain hangs below the project vertex as one domain
 * vertex and is filled by the namespace retrieval service of that domain. The declaration order
 * is the order in which the domains of a project are listed.
 */
public enum NSDomain {

	/** Logic programmed in IEC 61131 languages. */
	IEC61131,

	/** Logic programmed with blocks (Multi). */
	MULTI,

	/** Network variables of the devices (LED states, tasks, memory). */
	NET,

	/** Diagnostic list variables. */
	DIAG;
}
