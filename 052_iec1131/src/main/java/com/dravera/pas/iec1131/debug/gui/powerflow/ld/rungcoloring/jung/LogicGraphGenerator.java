/*
 * Builds a JUNG directed graph for one rung, for the power evaluation. After reset, a walk over
 * the rung calls this switch for each ladder node. caseINode makes or reuses the node's GateVertex
 * and adds an edge to each gate among the node's output nodes. The graph read through getGraph is
 * then evaluated from its power-rail vertex by RungColoringEvaluationIterator. The colouring style
 * is only stored for callers.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedSparseGraph;

/**
 * Builds the graph of a rung for the rung colouring: one gate per ladder node met by the iterator
 * over the rung (from the power rail to the right), an edge from each node to each node it passes
 * power to. The variables assigned to call symbol parameters are no gates.
 */
public class LogicGraphGenerator<T> extends LldSwitch<EObject>
{
	private final RCController.NODE_COLOURING_STYLE _style;
	private Rung _rung;
	private DirectedGraph<GateVertex, RCEdge> _graph;
	private Map<INode, GateVertex> _vertices;

	public LogicGraphGenerator(RCController.NODE_COLOURING_STYLE style)
	{
		_style = style;
	}

	public RCController.NODE_COLOURING_STYLE getStyle()
	{
		return _style;
	}

	/** Starts a new graph for the rung. */
	public void reset(Rung rung)
	{
		// reset must run before the first caseINode. It replaces the graph and the vertex map, so
		// vertices of the previous rung do not carry over into the new one.
		_rung = rung;
		_graph = new DirectedSparseGraph<GateVertex, RCEdge>();
		_vertices = new HashMap<INode, GateVertex>();
	}

	public DirectedGraph<GateVertex, RCEdge> getGraph()
	{
		return _graph;
	}

	private static boolean isGate(INode node)
	{
		return !(node instanceof PrimeInput) && !(node instanceof PrimeOutput);
	}

	private static GateVertex.GateType getGateType(INode node)
	{
		// Plain, negated, transition and compare contacts are the dynamic gates; these are exactly
		// the kinds GateStateEvaluator has cases for.
		if (node instanceof NormalContact || node instanceof NegatedContact || node instanceof PositiveTransitionContact
				|| node instanceof NegativeTransitionContact || node instanceof EQContact || node instanceof NEContact
				|| node instanceof GTContact || node instanceof GEContact || node instanceof LTContact
				|| node instanceof LEContact)
		{
			return GateVertex.GateType.DYNAMIC;
		}
		if (node instanceof CallSymbol)
		{
			return GateVertex.GateType.OPAQUE;
		}
		// Any other node kind passes on what it receives.
		return GateVertex.GateType.LINEAR;
	}

	private GateVertex getVertex(INode node)
	{
		// There is one vertex per node. A node reached first as another node's output gets its
		// vertex at that point, and the same vertex is reused when the walk reaches the node
		// itself.
		GateVertex vertex = _vertices.get(node);
		if (vertex == null)
		{
			vertex = new GateVertex(node, _rung, getGateType(node));
			_vertices.put(node, vertex);
			_graph.addVertex(vertex);
		}
		return vertex;
	}

	@Override
	public EObject caseINode(INode node)
	{
		if (!isGate(node))
		{
			// Parameter variables get neither a vertex nor edges, and edges into them are skipped
			// below.
			return node;
		}
		GateVertex vertex = getVertex(node);
		for (INode next : LadderModelUtil.getOutputNodes(node))
		{
			if (next != null && isGate(next))
			{
				GateVertex nextVertex = getVertex(next);
				// This check keeps one edge per pair even when a node lists the same output twice
				// or is visited again.
				if (_graph.findEdge(vertex, nextVertex) == null)
				{
					_graph.addEdge(new RCEdge(), vertex, nextVertex);
				}
			}
		}
		return node;
	}
}
