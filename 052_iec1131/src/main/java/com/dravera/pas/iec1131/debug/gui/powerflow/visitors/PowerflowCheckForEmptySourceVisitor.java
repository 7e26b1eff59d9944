/*
 * Walks the AST depth first and clears its flag on entering any variable reference, LD rung or SFC
 * step. Later matches change nothing, so the result does not depend on how many there are.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

/**
 * Checks whether the code section of a POU holds anything a powerflow can show: a variable used in
 * the code (ST, IL), a rung (LD) or a step (SFC). Apply it to the code section, then ask isEmpty.
 */
public class PowerflowCheckForEmptySourceVisitor extends DepthFirstAdapter
{
	/**
	 * Starts true so a tree with none of the three node kinds counts as empty; nothing resets it,
	 * so use a new instance for each check.
	 */
	private boolean _empty = true;

	/** Whether the code section holds nothing to show in a powerflow. */
	public boolean isEmpty()
	{
		return _empty;
	}

	@Override
	public void inAVariableReference(AVariableReference node)
	{
		_empty = false;
	}

	@Override
	public void inALDRung(ALDRung node)
	{
		_empty = false;
	}

	@Override
	public void inAStepSfcNode(AStepSfcNode node)
	{
		_empty = false;
	}
}
