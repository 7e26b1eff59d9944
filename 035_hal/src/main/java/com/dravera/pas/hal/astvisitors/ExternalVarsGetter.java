/*
 * Collects every external variable declaration node in depth-first order into a list that
 * accumulates across applications until reset is called.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collects the VAR_EXTERNAL declarations of the tree it is applied to, in the order of the text.
 */
public class ExternalVarsGetter extends DepthFirstAdapter {
	private final List<PExternalVariable> _vars = new ArrayList<PExternalVariable>();

	public void reset() {
		_vars.clear();
	}

	/**
	 * The live list is returned, so a later reset also empties what a caller holds.
	 */
	public Collection<PExternalVariable> getVars() {
		return _vars;
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PExternalVariable) {
			_vars.add((PExternalVariable) node);
		}
	}
}
