/*
 * Holds everything the rung colouring keeps per ladder node: the node and its rung, how its state
 * is found, its operand values, the contact state last evaluated, the shown state and the figure
 * to paint. The graph builder creates it with a gate type. The evaluation iterator then fills in
 * the contact state and the shown state, whose colour is painted on the figure. Marking the node
 * undefined overrides the rest for good.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.graphics.Color;

/**
 * A ladder node of a rung as a gate of the rung graph: a contact (dynamic: open or closed by the
 * values of its operands) or a node that passes the power on (coils, rails, jumps). A call symbol's
 * output cannot be worked out from the rung.
 */
public class GateVertex
{
	/** How the state of the gate is found. */
	public enum GateType
	{
		/** Open or closed by the watched values of its operands. */
		DYNAMIC,
		/** Passes the power it gets on. */
		LINEAR,
		/** Open or closed once, by constant operands (or never known). */
		STATIC_WITH_LITERAL_OPERAND,
		/** Its output is not known from the rung (call symbols). */
		OPAQUE
	}

	/** The state shown for a node: powered, not powered or not known. */
	public enum InternalGateState
	{
		/**
		 * The evaluation iterator paints this colour as the figure's foreground.
		 */
		POWERED(ColorConstants.darkGreen),
		UNPOWERED(ColorConstants.black),
		UNDEFINED(ColorConstants.gray);

		private final Color _color;

		private InternalGateState(Color color)
		{
			_color = color;
		}

		public Color getColor()
		{
			return _color;
		}
	}

	private final INode _node;
	private final Rung _rung;
	private GateType _gateType;
	private List<GateVertexValue> _values;
	/**
	 * True means the contact lets power through; the value matters only while the state is known.
	 */
	private boolean _gateOpen;
	private boolean _gateStateKnown;
	private boolean _initialGateState;
	/**
	 * Once set, this flag is never cleared in this class. It forces isGateStateKnown to false and
	 * pins the internal state to UNDEFINED.
	 */
	private boolean _undefined;
	private InternalGateState _internalGateState = InternalGateState.UNDEFINED;
	private IFigure _figure;

	public GateVertex(INode node, Rung rung, GateType gateType)
	{
		_node = node;
		_rung = rung;
		_gateType = gateType;
	}

	public INode getINode()
	{
		return _node;
	}

	public Rung getRung()
	{
		return _rung;
	}

	/** Whether the gate is opened and closed by values (a contact). */
	public boolean isDynamic()
	{
		return _gateType == GateType.DYNAMIC;
	}

	public GateType getGateType()
	{
		return _gateType;
	}

	public void setGateType(GateType gateType)
	{
		// A gate type set to STATIC_WITH_LITERAL_OPERAND is not re-evaluated by the iterator,
		// which uses whatever setGateOpen last stored.
		_gateType = gateType;
	}

	public List<GateVertexValue> getValues()
	{
		return _values;
	}

	public void setValues(List<GateVertexValue> values)
	{
		_values = values;
	}

	/** Whether the gate lets the power through (a closed contact). */
	public boolean isGateOpen()
	{
		return _gateOpen;
	}

	/**
	 * @param known whether the state is known; a gate whose operands have no value yet is not
	 */
	public void setGateOpen(boolean open, boolean known)
	{
		_gateOpen = open;
		_gateStateKnown = known;
	}

	public boolean isGateStateKnown()
	{
		// An undefined node reports an unknown state even after setGateOpen(open, true), so the
		// iterator treats it like a contact without values.
		return _gateStateKnown && !_undefined;
	}

	public boolean getInitialGateState()
	{
		return _initialGateState;
	}

	public void setInitialGateState(boolean initialGateState)
	{
		_initialGateState = initialGateState;
	}

	/** The node cannot be evaluated (an operand is not watchable); it stays undefined. */
	public void setUndefined()
	{
		_undefined = true;
		_internalGateState = InternalGateState.UNDEFINED;
	}

	public boolean isUndefined()
	{
		return _undefined;
	}

	public InternalGateState getInternalGateState()
	{
		return _internalGateState;
	}

	public void setInternalGateState(InternalGateState internalGateState)
	{
		// Writes to an undefined node are ignored, so it keeps its gray colour.
		_internalGateState = _undefined ? InternalGateState.UNDEFINED : internalGateState;
	}

	public IFigure getFigure()
	{
		return _figure;
	}

	public void setFigure(IFigure figure)
	{
		_figure = figure;
	}

	@Override
	public String toString()
	{
		return "GateVertex[" + _node + ", " + _gateType + ", " + _internalGateState + "]";
	}
}
