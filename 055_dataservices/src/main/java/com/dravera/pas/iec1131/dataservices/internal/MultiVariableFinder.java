/*
 * Gathers, in one depth-first pass, every PVariable node in the order met and the trimmed name of
 * every function reference, since defaultIn is reached for each node. The getters hand out the
 * live collections, and reset swaps in new ones rather than clearing them.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects, for the multi programming interface of a POU, the variables the tree it is applied to
 * declares (in the order of the text) and the names of the functions it calls (as written in the
 * calls, resolved or not). reset makes new collections, so those handed out before stay as they
 * are.
 */
public class MultiVariableFinder extends DepthFirstAdapter {

	private Collection<PVariable> _variables = new ArrayList<PVariable>();
	/**
	 * A LinkedHashSet, so a function called twice is named once, in first-call order; names are
	 * trimmed first, so " f" and "f" collapse into one.
	 */
	private Set<String> _functionsCalled = new LinkedHashSet<String>();

	public void reset() {
		_variables = new ArrayList<PVariable>();
		_functionsCalled = new LinkedHashSet<String>();
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PVariable) {
			_variables.add((PVariable) node);
		} else if (node instanceof PFunctionRef && ((PFunctionRef) node).getFunctionName() != null) {
			_functionsCalled.add(((PFunctionRef) node).getFunctionName().getText().trim());
		}
	}

	/**
	 * @return the variables declared, modifiable
	 */
	public Collection<PVariable> getVariablesList() {
		return _variables;
	}

	/**
	 * @return the names of the functions called
	 */
	public Set<String> getFunctionsCalledList() {
		return _functionsCalled;
	}
}
