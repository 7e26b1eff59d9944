package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import java.util.ArrayList;
import java.util.Map;

import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/** The variables a POU declares, per section, with the initial values of their elements. */
public interface IPouSignatureGetter {

	/** The variables of one section in declaration order; a variable without recorded values maps to null. */
	Map<PVariable, ArrayList<ITInitialValueObject>> getVarsForContext(VariableContext context);

	/** The POU node visited. */
	Node getVisitedNode();
}
