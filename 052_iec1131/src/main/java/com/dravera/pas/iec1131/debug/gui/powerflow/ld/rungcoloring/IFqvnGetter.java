package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

/**
 * Gives the fully qualified variable name (as the watched values name it) of a variable reference
 * of the ladder code.
 */
public interface IFqvnGetter
{
	/** The fully qualified name, null when it cannot be worked out. */
	public String getFQVN(PVariableReference varRef);
}
