/*
 * The four in-methods fire as the depth-first walk enters each edge declaration, plain or safe,
 * and file it under its map, so safe and plain edges of one kind share a map. Maps are created on
 * the first edge of their kind and keep declaration order; read the getters after apply.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the edge inputs of a POU, whose memory the body initialises: the falling edges
 * (F_EDGE, "L" edges) and the rising edges (R_EDGE), each by declaration with the names it
 * declares. A map stays null when the POU has no edge of its kind.
 */
public class EdgesVisitor extends DepthFirstAdapter {

	private Map<TextNode, List<String>> lEdges = null;
	private Map<TextNode, List<String>> rEdges = null;

	public Map<TextNode, List<String>> getLEdges() {
		return lEdges;
	}

	public Map<TextNode, List<String>> getREdges() {
		return rEdges;
	}

	private static Map<TextNode, List<String>> add(Map<TextNode, List<String>> edges, PVariable variable) {
		// A new insertion-ordered map is created only for the first edge; later calls add to the
		// same map and return it.
		Map<TextNode, List<String>> result = edges == null ? new LinkedHashMap<TextNode, List<String>>() : edges;
		List<String> names = new ArrayList<String>();
		// A declaration without names maps to an empty list.
		if (variable.getVarNames() != null) {
			for (TTkIdentifier name : variable.getVarNames()) {
				names.add(name.getText());
			}
		}
		// Keyed by the declaration node, so the same node met twice replaces its entry instead of
		// adding one.
		result.put(variable, names);
		return result;
	}

	@Override
	public void inAFEdgeVariable(AFEdgeVariable node) {
		lEdges = add(lEdges, node);
	}

	@Override
	public void inASafeFEdgeVariable(ASafeFEdgeVariable node) {
		lEdges = add(lEdges, node);
	}

	@Override
	public void inAREdgeVariable(AREdgeVariable node) {
		rEdges = add(rEdges, node);
	}

	@Override
	public void inASafeREdgeVariable(ASafeREdgeVariable node) {
		rEdges = add(rEdges, node);
	}
}
