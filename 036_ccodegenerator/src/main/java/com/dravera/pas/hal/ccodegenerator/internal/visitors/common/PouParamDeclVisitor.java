/*
 * Any node type applied reaches defaultCase. It walks up the parent chain from that node, the node
 * itself included, and takes the link stored on the nearest parameter-assignment, IL-parameter or
 * structure-initialiser ancestor.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * Finds the declaration of the parameter a call argument is for (the VAR_INPUT/VAR_OUTPUT
 * variable of the called POU), as the HAL linked it: applied to a parameter assignment (ST, IL,
 * LD) or to a node inside one.
 */
public class PouParamDeclVisitor extends AnalysisAdapter {

	private PVariable pouParameterVarDecl;

	public PVariable getPouParameterVarDecl() {
		return pouParameterVarDecl;
	}

	@Override
	public void defaultCase(Node node) {
		// The nearest match wins and the walk stops. With no match up to the root, the field keeps
		// its earlier value, which is null for a fresh visitor.
		for (Node current = node; current != null; current = current.parent()) {
			if (current instanceof PParamAssignment) {
				pouParameterVarDecl = ((PParamAssignment) current).getPouParameterVarDecl();
				return;
			}
			if (current instanceof PIlParam) {
				pouParameterVarDecl = ((PIlParam) current).getPouParameterVarDecl();
				return;
			}
			if (current instanceof PStructElemInit) {
				pouParameterVarDecl = ((PStructElemInit) current).getPouParameterVarDecl();
				return;
			}
		}
	}
}
