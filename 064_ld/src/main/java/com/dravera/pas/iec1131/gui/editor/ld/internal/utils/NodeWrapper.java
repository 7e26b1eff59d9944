/*
 * Pairs a ladder node with a changeable grid position, column x and row y, which
 * NodeWrapperManager assigns and then corrects. Only nodes implementing IWithVarName have a name;
 * any other node gives an empty name and string and prints nothing.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;

public class NodeWrapper
{
	private INode _node;
	private int _x;
	private int _y;
	
	public NodeWrapper(INode node, int x, int y)
	{
		_node = node;
		_x = x;
		_y = y;
	}

	public INode getNode()
	{
		return _node;
	}
	
	public int getX()
	{
		return _x;
	}
	
	public void setX(int x)
	{
		_x = x;
	}
	
	public void setY(int y)
	{
		_y = y;
	}
	
	public int getY()
	{
		return _y;
	}
	
	/**
	 * The format is the variable name followed by the coordinates, e.g. "Node name = K1 : X, Y =
	 * (2, 0)".
	 */
	public String toString()
	{
		if(_node instanceof IWithVarName)
		{
			return "Node name = "+ ((IWithVarName)_node).getVarName().getName() + " : X, Y = "+ "(" + _x + ", " + _y + ")";
		}
		return "";
	}
	
	public String getName()
	{
		if(_node instanceof IWithVarName)
		{
			return ((IWithVarName)_node).getVarName().getName();
		}
		return "";
	}
	
	public void printOut()
	{
		if(_node instanceof IWithVarName)
		{
			System.out.println("Node name = "+ ((IWithVarName)_node).getVarName().getName() + " : X, Y = "+ "(" + _x + ", " + _y + ")");
		}
	}
	
}
