/*
 * Evaluates one rung graph in topological order using Kahn's algorithm: a vertex is processed only
 * after all its predecessors, so the power arriving at it is final. For each vertex, the incoming
 * power is merged from its predecessors and passed through the gate. The result is stored on the
 * outgoing edges and the vertex, and painted on its figure when UI updates are on. The source must
 * be the graph's power-rail vertex, and the single GateStateEvaluator is reset for each contact.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.IFigure;

import edu.uci.ics.jung.graph.DirectedGraph;

/**
 * Sends the power through the graph of a rung, from its source (the power rail) to the right: a
 * node gets power when a node before it passes power on; a contact passes it on when it is closed,
 * other nodes pass on what they get, a call symbol's output is not known. Each node gets the state
 * its figure is coloured with: in the powerflow style the power it passes on, in the hybrid style a
 * contact shows whether it is closed.
 */
public class RungColoringEvaluationIterator
{
	private final GateVertex _source;
	private final DirectedGraph<GateVertex, RCEdge> _graph;
	/**
	 * When this is false, the states are still computed; only the figures are left untouched.
	 */
	private final boolean _updateUI;
	private final GateStateEvaluator<Object> _evaluator = new GateStateEvaluator<Object>();

	public RungColoringEvaluationIterator(GateVertex source, DirectedGraph<GateVertex, RCEdge> graph, boolean updateUI)
	{
		_source = source;
		_graph = graph;
		_updateUI = updateUI;
	}

	/** Evaluates the rung and colours its figures when the UI is to be updated. */
	public void apply()
	{
		if (_source == null || _graph == null)
		{
			return;
		}
		// These are counts of predecessors not yet processed; a vertex becomes ready when its
		// count reaches 0.
		Map<GateVertex, Integer> inDegrees = new HashMap<GateVertex, Integer>();
		Map<GateVertex, GateVertex.InternalGateState> inputs = new HashMap<GateVertex, GateVertex.InternalGateState>();
		Deque<GateVertex> ready = new ArrayDeque<GateVertex>();
		for (GateVertex v : _graph.getVertices())
		{
			inDegrees.put(v, _graph.inDegree(v));
			if (_graph.inDegree(v) == 0)
			{
				// The power rail is powered; any other node without input gets none.
				inputs.put(v, v == _source ? GateVertex.InternalGateState.POWERED : GateVertex.InternalGateState.UNPOWERED);
				ready.add(v);
			}
		}
		while (!ready.isEmpty())
		{
			// poll takes from the head, so vertices are handled in the order they became ready.
			GateVertex v = ready.poll();
			GateVertex.InternalGateState input = inputs.get(v);
			if (input == null)
			{
				input = GateVertex.InternalGateState.UNPOWERED;
			}
			GateVertex.InternalGateState output = evaluate(v, input);
			v.setInternalGateState(getShownState(v, output));
			colour(v);
			for (GateVertex next : _graph.getSuccessors(v))
			{
				RCEdge edge = _graph.findEdge(v, next);
				if (edge != null)
				{
					edge.setState(output);
				}
				// A node fed by UNPOWERED, UNDEFINED and POWERED branches goes from null to
				// UNPOWERED, then UNDEFINED, then POWERED as they arrive, and any arrival order
				// ends the same way.
				inputs.put(next, combine(inputs.get(next), output));
				int remaining = inDegrees.get(next) - 1;
				inDegrees.put(next, remaining);
				// Vertices on a cycle never reach 0, so they are never evaluated and keep their
				// previous state.
				if (remaining == 0)
				{
					ready.add(next);
				}
			}
		}
	}

	/**
	 * The power on a node fed by several nodes: powered if one of them passes power, otherwise not
	 * known if one of them is not known.
	 */
	private static GateVertex.InternalGateState combine(GateVertex.InternalGateState current, GateVertex.InternalGateState incoming)
	{
		if (current == null)
		{
			return incoming;
		}
		if (current == GateVertex.InternalGateState.POWERED || incoming == GateVertex.InternalGateState.POWERED)
		{
			return GateVertex.InternalGateState.POWERED;
		}
		if (current == GateVertex.InternalGateState.UNDEFINED || incoming == GateVertex.InternalGateState.UNDEFINED)
		{
			return GateVertex.InternalGateState.UNDEFINED;
		}
		return GateVertex.InternalGateState.UNPOWERED;
	}

	/** The power the node passes on. */
	private GateVertex.InternalGateState evaluate(GateVertex v, GateVertex.InternalGateState input)
	{
		switch (v.getGateType())
		{
			case LINEAR:
				return input;
			case OPAQUE:
				// A call symbol's output is never known, even when no power comes in.
				return GateVertex.InternalGateState.UNDEFINED;
			case DYNAMIC:
				_evaluator.resetWithValues(v.getValues());
				_evaluator.doSwitch(v.getINode());
				v.setGateOpen(_evaluator.getEvaluatedGateState(), _evaluator.isGateStateKnown());
				break;
			default:
				break;
		}
		// Only DYNAMIC, STATIC_WITH_LITERAL_OPERAND and other non-linear, non-opaque gates reach
		// this point. Static gates use the state stored on them earlier.
		if (!v.isGateStateKnown())
		{
			// A contact whose state is unknown cannot pass power it does not get, so an unpowered
			// input stays UNPOWERED; any other input gives UNDEFINED.
			return input == GateVertex.InternalGateState.UNPOWERED ? GateVertex.InternalGateState.UNPOWERED : GateVertex.InternalGateState.UNDEFINED;
		}
		if (!v.isGateOpen())
		{
			return GateVertex.InternalGateState.UNPOWERED;
		}
		// A closed contact passes its input as is, so UNDEFINED power stays UNDEFINED.
		return input;
	}

	private static GateVertex.InternalGateState getShownState(GateVertex v, GateVertex.InternalGateState output)
	{
		boolean contact = v.getGateType() == GateVertex.GateType.DYNAMIC || v.getGateType() == GateVertex.GateType.STATIC_WITH_LITERAL_OPERAND;
		// For example, a closed contact behind an open one outputs UNPOWERED and is painted black
		// in the powerflow style. In the hybrid style it is painted dark green instead, because
		// that style shows the contact itself.
		if (contact && RCController.getNodeColouringStyle() == RCController.NODE_COLOURING_STYLE.WINPRO_HYBRID_STYLE)
		{
			if (!v.isGateStateKnown())
			{
				return GateVertex.InternalGateState.UNDEFINED;
			}
			return v.isGateOpen() ? GateVertex.InternalGateState.POWERED : GateVertex.InternalGateState.UNPOWERED;
		}
		return output;
	}

	private void colour(GateVertex v)
	{
		IFigure figure = v.getFigure();
		if (_updateUI && figure != null)
		{
			figure.setForegroundColor(v.getInternalGateState().getColor());
			figure.repaint();
		}
	}
}
