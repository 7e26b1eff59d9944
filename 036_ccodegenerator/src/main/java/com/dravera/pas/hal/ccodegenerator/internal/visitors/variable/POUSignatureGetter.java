/*
 * Narrows the variables gathered by the inherited initial-value collector to one declaration
 * section. For each recorded variable, a fresh VarContextGetter is applied to the variable's
 * parent node. The section it reports is compared with the one asked for, and matching entries are
 * copied, values included, into a new map in the collector's iteration order.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.VariableInitialValuesCollector;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * Applied to a POU (or function) node: collects its variables with the initial values of their
 * elements and hands them out per section (input, output, in-out, local, ...).
 */
public class POUSignatureGetter extends VariableInitialValuesCollector implements IPouSignatureGetter {

	/**
	 * The POU node this getter belongs to; it is only stored and handed back by getVisitedNode.
	 */
	private final Node visitedNode;

	public POUSignatureGetter(AstController astController, Node visitedNode) {
		super(astController);
		this.visitedNode = visitedNode;
	}

	@Override
	public Map<PVariable, ArrayList<ITInitialValueObject>> getVarsForContext(VariableContext context) {
		Map<PVariable, ArrayList<ITInitialValueObject>> result = new LinkedHashMap<PVariable, ArrayList<ITInitialValueObject>>();
		for (Map.Entry<PVariable, ArrayList<ITInitialValueObject>> entry : getInitialValues().entrySet()) {
			// A new getter for each variable, so a section found for one variable cannot carry
			// over to the next.
			VarContextGetter contextGetter = new VarContextGetter();
			if (entry.getKey().parent() != null) {
				entry.getKey().parent().apply(contextGetter);
			}
			if (context == contextGetter.getVariableContext()) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	@Override
	public Node getVisitedNode() {
		return visitedNode;
	}
}
