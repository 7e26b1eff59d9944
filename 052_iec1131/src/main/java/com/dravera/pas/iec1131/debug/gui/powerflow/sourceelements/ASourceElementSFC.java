/*
 * Abstract SFC source element that adds the GEF edit part, the owning SfcPowerFlowView, the
 * element's text, and the flow page with its text flows to the base element. Displayers are kept
 * in the inherited list.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;

import java.util.List;

import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.GraphicalEditPart;

public abstract class ASourceElementSFC extends AASourceElement implements IDisplayerDisposeListener
{
	protected String _text;
	private GraphicalEditPart _editPart;
	private SfcPowerFlowView _view;
	/**
	 * Filled together with _flowPage by ActiveSourceElementSFC.setUpTextFlows; both are null
	 * before that.
	 */
	protected List<TextFlow> _textFlowsForNode;
	protected SfcCustomFlowPage _flowPage;

	public GraphicalEditPart getEditPart()
	{
		return _editPart;
	}

	public void setEditPart(GraphicalEditPart editPart)
	{
		this._editPart = editPart;
	}

	public void addDisplayer(AADisplayer displayer)
	{
		_displayers.add(displayer);
		// Registers this element on the displayer so that dispose notifications reach it and the
		// displayer can be dropped from the list.
		displayer.addListener(this);
	}

	public void removeDisplayer(AADisplayer displayer)
	{
		_displayers.remove(displayer);
	}

	public SfcPowerFlowView getView()
	{
		return _view;
	}

	public void setView(SfcPowerFlowView view)
	{
		this._view = view;
	}

	public String getText()
	{
		return _text;
	}

	public void setText(String text)
	{
		this._text = text;
	}

	public List<TextFlow> getTextFlowsForASTNode()
	{
		return _textFlowsForNode;
	}

	public SfcCustomFlowPage getFlowPage()
	{
		return _flowPage;
	}
}
