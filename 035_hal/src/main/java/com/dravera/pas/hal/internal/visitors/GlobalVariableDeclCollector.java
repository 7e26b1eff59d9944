/*
 * Walks the tree, skipping code sections, and files each variable of every VAR_GLOBAL block under
 * each of its names in upper case, keeping first-met order.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Collects the global variable declarations (VAR_GLOBAL) of the tree it is applied to, by
 * upper-case name; a declaration of several names is listed under each.
 */
public class GlobalVariableDeclCollector extends DepthFirstAdapter {
	private final LinkedHashMap<String, ArrayList<PVariable>> _globals = new LinkedHashMap<String, ArrayList<PVariable>>();

	public LinkedHashMap<String, ArrayList<PVariable>> getGlobalVariableDeclarations() {
		return _globals;
	}

	/**
	 * Empty override: the walk never enters code sections, so nothing inside them is visited.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void inAGlobalVariables(AGlobalVariables node) {
		if (node.getVariable() == null) {
			return;
		}
		for (PVariable variable : node.getVariable()) {
			if (variable.getVarNames() == null) {
				continue;
			}
			for (TTkIdentifier name : variable.getVarNames()) {
				// Upper-casing makes lookup case-insensitive, so callers must upper-case their key
				// too; for VAR_GLOBAL a, B : INT; END_VAR both A and B map to the same
				// declaration.
				String key = name.getText().toUpperCase();
				ArrayList<PVariable> list = _globals.get(key);
				if (list == null) {
					list = new ArrayList<PVariable>();
					_globals.put(key, list);
				}
				// A name declared in two blocks gets both declarations in its list, which lets
				// callers spot duplicates.
				list.add(variable);
			}
		}
	}
}
