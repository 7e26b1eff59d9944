/*
 * Holds the power state of one graph edge. It is UNDEFINED until an evaluation sets it to the
 * output of the edge's source vertex.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertex;

/**
 * A connection of the rung graph from one ladder node to the next; it carries the state of the
 * power leaving its source node.
 */
public class RCEdge
{
	private GateVertex.InternalGateState _state = GateVertex.InternalGateState.UNDEFINED;

	public GateVertex.InternalGateState getState()
	{
		return _state;
	}

	public void setState(GateVertex.InternalGateState state)
	{
		_state = state;
	}
}
