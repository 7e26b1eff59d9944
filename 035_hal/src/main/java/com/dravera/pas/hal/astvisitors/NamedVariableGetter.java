/*
 * Walks a scope for the first variable declaration listing a name equal to the wanted one after
 * trimming both, ignoring case; a declaration with several names matches on any of them.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Finds the declaration of the variable of a given name in the POU (or section) it is applied
 * to. Names compare without regard to case; the first declaration found is kept.
 */
public class NamedVariableGetter extends DepthFirstAdapter {

	/**
	 * Held only for getScope; the search itself does not read it.
	 */
	private Node _scope;

	private String _nameToLookFor;

	private PVariable _namedVariable;

	public NamedVariableGetter() {
	}

	public NamedVariableGetter(Node scope, String nameToLookFor) {
		setNameToLookFor(scope, nameToLookFor);
	}

	/**
	 * @param scope The node the visitor is applied to (its POU).
	 * @param nameToLookFor The variable name.
	 */
	public void setNameToLookFor(Node scope, String nameToLookFor) {
		// Does not clear the last result; call reset, or the old match stays.
		_scope = scope;
		_nameToLookFor = nameToLookFor;
	}

	/** Forgets the variable found; the name looked for stays. */
	public void reset() {
		_namedVariable = null;
	}

	public Node getScope() {
		return _scope;
	}

	/** The declaration found, null if none. */
	public PVariable getNamedVariable() {
		return _namedVariable;
	}

	@Override
	public void defaultIn(Node node) {
		// With no name set nothing matches.
		if (_namedVariable == null && _nameToLookFor != null && node instanceof PVariable) {
			PVariable variable = (PVariable) node;
			if (variable.getVarNames() != null) {
				for (TTkIdentifier name : variable.getVarNames()) {
					// Example: a declared '  Speed ' matches a wanted 'SPEED'.
					if (name.getText().trim().equalsIgnoreCase(_nameToLookFor.trim())) {
						_namedVariable = variable;
						return;
					}
				}
			}
		}
	}
}
