/*
 * Holds the state every LD powerflow element shares: the text piece, its column range, and the
 * edit part and view it belongs to, which subclasses fill in and the view reads back. Displayers
 * are kept in the inherited _displayers list, and each added one gets the element as its listener
 * so that it can report its own disposal.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;

import org.eclipse.gef.GraphicalEditPart;

/**
 * A piece of a variable name in the LD powerflow view: its text, its columns in the name (1-based,
 * the end exclusive) and the edit part of the ladder symbol showing it. A disposed displayer is
 * dropped from the element.
 */
public abstract class ASourceElementLD extends AASourceElement implements IDisplayerDisposeListener
{
	/**
	 * Starts as the empty string so getText does not return null before setText is called;
	 * PassiveSourceElementLD sets it in its constructor, ActiveSourceElementLD leaves it as is.
	 */
	protected String _text = "";
	/**
	 * Set by the subclass constructors; adjustForArrayVar later shifts start and end by the same
	 * amount, so the width stays the same.
	 */
	protected int _startPos;
	protected int _endPos;
	private GraphicalEditPart _editPart;
	private LadderPowerFlowView _view;

	public void addDisplayer(AADisplayer displayer)
	{
		_displayers.add(displayer);
		// Registration happens here only; removeDisplayer takes the displayer out of the list but
		// does not call anything on the displayer itself.
		displayer.addListener(this);
	}

	public void removeDisplayer(AADisplayer displayer)
	{
		_displayers.remove(displayer);
	}

	public GraphicalEditPart getEditPart()
	{
		return _editPart;
	}

	public void setEditPart(GraphicalEditPart editPart)
	{
		_editPart = editPart;
	}

	public LadderPowerFlowView getView()
	{
		return _view;
	}

	public void setView(LadderPowerFlowView view)
	{
		_view = view;
	}

	public String getText()
	{
		return _text;
	}

	public void setText(String text)
	{
		_text = text;
	}

	public int getStartPos()
	{
		return _startPos;
	}

	public int getEndPos()
	{
		return _endPos;
	}
}
