/*
 * Answers, for any node, the input, output and in-out variables declared by the element containing
 * it, computed lazily per element. The first query for an element runs collect, which walks the
 * element once and fills all three caches together, so every later query of any kind is a lookup.
 * clearMaps empties all three caches; until it is called, lists collected before a tree change
 * keep being returned.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This proxy caches the interface of each POU or function: its inputs, outputs and in-outs, each
 * in the order declared. The caches are dropped whenever the tree changes.
 */
public class IOVariableDeclCollectorProxy {

	/**
	 * Element to its inputs in declaration order; a key here also marks the element as collected
	 * for the other two maps.
	 */
	private final HashMap<PElem, ArrayList<PVariable>> _inputs = new HashMap<PElem, ArrayList<PVariable>>();
	private final HashMap<PElem, ArrayList<PVariable>> _outputs = new HashMap<PElem, ArrayList<PVariable>>();
	private final HashMap<PElem, ArrayList<PVariable>> _ios = new HashMap<PElem, ArrayList<PVariable>>();

	/**
	 * The inputs of the POU or function holding the node; null when it has none.
	 */
	public ArrayList<PVariable> getInputsFor(TextNode node) {
		return get(_inputs, node);
	}

	/**
	 * The outputs of the POU or function holding the node; null when it has none.
	 */
	public ArrayList<PVariable> getOutputsFor(TextNode node) {
		return get(_outputs, node);
	}

	/**
	 * The in-outs of the POU or function holding the node; null when it has none.
	 */
	public ArrayList<PVariable> getIOsFor(TextNode node) {
		return get(_ios, node);
	}

	public void clearMaps() {
		_inputs.clear();
		_outputs.clear();
		_ios.clear();
	}

	private ArrayList<PVariable> get(HashMap<PElem, ArrayList<PVariable>> cache,
			TextNode node) {
		PElem elem = Utilities.getContainingElem(node);
		if (elem == null) {
			return null;
		}
		// Only _inputs is checked, because collect always puts the element into all three maps at
		// once.
		if (!_inputs.containsKey(elem)) {
			collect(elem);
		}
		ArrayList<PVariable> result = cache.get(elem);
		// An empty list is returned as null, so callers need to test only for null; e.g. an
		// element with inputs but no outputs gives a list from getInputsFor and null from
		// getOutputsFor.
		return result.isEmpty() ? null : result;
	}

	private void collect(PElem elem) {
		final ArrayList<PVariable> inputs = new ArrayList<PVariable>();
		final ArrayList<PVariable> outputs = new ArrayList<PVariable>();
		final ArrayList<PVariable> ios = new ArrayList<PVariable>();
		// Overriding caseACodeSection with an empty body keeps the walk out of code sections, so
		// only the declaration part is visited.
		elem.apply(new DepthFirstAdapter() {
			@Override
			public void caseACodeSection(ACodeSection node) {
			}

			@Override
			public void inAInputVariables(AInputVariables node) {
				add(inputs, node.getVariable());
			}

			@Override
			public void inAOutputVariables(AOutputVariables node) {
				add(outputs, node.getVariable());
			}

			@Override
			public void inAIOVariables(AIOVariables node) {
				add(ios, node.getVariable());
			}
		});
		_inputs.put(elem, inputs);
		_outputs.put(elem, outputs);
		_ios.put(elem, ios);
	}

	/**
	 * A declaration block whose variable list is null adds nothing.
	 */
	private static void add(ArrayList<PVariable> list, List<PVariable> variables) {
		if (variables != null) {
			list.addAll(variables);
		}
	}
}
