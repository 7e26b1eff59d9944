package com.dravera.pas.iec1131.gui.quickfix;

/**
 * The kinds of quick fix a problem marker offers.
 */
public enum QuickFixProposalType {
	/** Declare the undeclared variable. */
	UNDECLARED_VARIABLE,
	/** Create the unknown type as a function block. */
	UNDECLARED_FB,
	/** Create the unknown type as a data type. */
	UNDECLARED_DDT,
	/** Suppress the code check (compliance rule) at the place. */
	CRULE_SUPPRESSION
}
