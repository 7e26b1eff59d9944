/*
 * Walks a POU depth first; each declaration block's in-hook files its variables under the
 * upper-cased form of every name they declare, in maps that keep first-seen key order. Locals
 * always go into the combined map, and interface, VAR and VAR_TEMP blocks also go into their own
 * collection; externals are kept only in their own map. The maps are handed out directly and only
 * grow, so a collector applied to two POUs merges both.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Collects the variable declarations of the POU or function it is applied to, by upper-case
 * name (a declaration of several names is listed under each): all local declarations, and
 * separately the externals, the temporaries, the ordinary VAR declarations and, in the order
 * written, the interface (inputs, outputs and in-outs). The return variable of a function counts
 * among the locals. Code is not walked.
 */
public class VariableDeclCollector extends DepthFirstAdapter {
	/**
	 * Example: VAR a, b : INT is one PVariable that appears under both A and B; a second
	 * declaration of a adds a second entry to the list under A.
	 */
	private final LinkedHashMap<String, ArrayList<PVariable>> _variables = new LinkedHashMap<String, ArrayList<PVariable>>();
	private final LinkedHashMap<String, ArrayList<PExternalVariable>> _externals = new LinkedHashMap<String, ArrayList<PExternalVariable>>();
	private final LinkedHashMap<String, ArrayList<PVariable>> _temps = new LinkedHashMap<String, ArrayList<PVariable>>();
	private final LinkedHashMap<String, ArrayList<PVariable>> _ordinaries = new LinkedHashMap<String, ArrayList<PVariable>>();
	/**
	 * Holds declarations, not names, so one declaration of two inputs appears once here but under
	 * both names in the combined map.
	 */
	private final ArrayList<PVariable> _interface = new ArrayList<PVariable>();

	/**
	 * All local declarations (interface, VAR, VAR_TEMP, the function's return variable).
	 */
	public LinkedHashMap<String, ArrayList<PVariable>> getVariableDeclarations() {
		return _variables;
	}

	public LinkedHashMap<String, ArrayList<PExternalVariable>> getExternalVariableDeclarations() {
		return _externals;
	}

	public LinkedHashMap<String, ArrayList<PVariable>> getTempVariableDeclarations() {
		return _temps;
	}

	public LinkedHashMap<String, ArrayList<PVariable>> getOrdinaryVariableDeclarations() {
		return _ordinaries;
	}

	/**
	 * The inputs, outputs and in-outs, in the order declared.
	 */
	public ArrayList<PVariable> getInterfaceVariableDeclarations() {
		return _interface;
	}

	private static <T> void add(LinkedHashMap<String, ArrayList<T>> map, Collection<TTkIdentifier> names, T declaration) {
		if (names == null) {
			return;
		}
		for (TTkIdentifier name : names) {
			// Upper-casing makes lookups case-insensitive: Speed and SPEED share one list.
			// toUpperCase follows the default locale.
			String key = name.getText().toUpperCase();
			ArrayList<T> list = map.get(key);
			if (list == null) {
				list = new ArrayList<T>();
				map.put(key, list);
			}
			list.add(declaration);
		}
	}

	private void addLocals(Collection<PVariable> variables, LinkedHashMap<String, ArrayList<PVariable>> kind,
			boolean isInterface) {
		if (variables == null) {
			return;
		}
		for (PVariable variable : variables) {
			add(_variables, variable.getVarNames(), variable);
			// Inputs, outputs and in-outs pass null, so they reach only the combined map and the
			// interface list.
			if (kind != null) {
				add(kind, variable.getVarNames(), variable);
			}
			if (isInterface) {
				_interface.add(variable);
			}
		}
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void inAFunctionVarSection(AFunctionVarSection node) {
		// The return variable goes into the combined map only; since this is the in-hook, the walk
		// still continues into the section, so the blocks inside it are collected too.
		if (node.getReturnVariable() != null) {
			add(_variables, node.getReturnVariable().getVarNames(), node.getReturnVariable());
		}
	}

	@Override
	public void inAInputVariables(AInputVariables node) {
		addLocals(node.getVariable(), null, true);
	}

	@Override
	public void inAOutputVariables(AOutputVariables node) {
		addLocals(node.getVariable(), null, true);
	}

	@Override
	public void inAIOVariables(AIOVariables node) {
		addLocals(node.getVariable(), null, true);
	}

	@Override
	public void inAOrdinaryVariables(AOrdinaryVariables node) {
		addLocals(node.getVariable(), _ordinaries, false);
	}

	@Override
	public void inATempVariables(ATempVariables node) {
		addLocals(node.getVariable(), _temps, false);
	}

	@Override
	public void inAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() != null) {
			for (PExternalVariable external : node.getExternalVariable()) {
				if (external.getName() != null) {
					// An external declares one name, so that name is wrapped in a single-element
					// list to share the add helper; externals without a name are skipped.
					add(_externals, Collections.singletonList(external.getName()), external);
				}
			}
		}
	}
}
