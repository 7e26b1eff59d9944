/*
 * Acts as the root content part of the powerflow viewer: it shows the LadderDiagram through a
 * MainLadderFigure and turns each entry of the diagram's rung list into a child part. Comments get
 * the editor's comment part. Every other entry becomes a RungEditPartPF, which receives the view
 * and one shared block-interface visibility provider built lazily from the POU of the view's
 * powerflow instance.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.LDBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.MainLadderFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * The ladder diagram in the LD powerflow view: its rungs and comments, one below the other; it
 * cannot be edited.
 */
public class MainEditPartPF extends AbstractGraphicalEditPart
{
	private final LadderPowerFlowView _ladderPowerFlowView;
	/**
	 * Once created, this provider is kept for the part's lifetime, even if the view later gets
	 * another powerflow instance.
	 */
	private IBlockInterfaceVisibilityProvider _blockVisibilityProvider;

	public MainEditPartPF(LadderDiagram model, LadderPowerFlowView ladderPowerFlowView)
	{
		setModel(model);
		_ladderPowerFlowView = ladderPowerFlowView;
	}

	@Override
	public LadderDiagram getModel()
	{
		return (LadderDiagram) super.getModel();
	}

	public LadderPowerFlowView getLadderPowerFlowView()
	{
		return _ladderPowerFlowView;
	}

	/**
	 * The interfaces of the blocks shown or hidden as in the editor of the POU.
	 */
	public IBlockInterfaceVisibilityProvider getBlockVisibilityProvider()
	{
		// The provider stays null while the view, its powerflow instance or the POU is missing.
		// Rungs created in that state receive a null provider, and a later call tries again.
		if (_blockVisibilityProvider == null && _ladderPowerFlowView != null && _ladderPowerFlowView.getPowerflowInstance() != null
				&& _ladderPowerFlowView.getPowerflowInstance().getPou() != null)
		{
			_blockVisibilityProvider = new LDBlockInterfaceVisibilityProvider(_ladderPowerFlowView.getPowerflowInstance().getPou());
		}
		return _blockVisibilityProvider;
	}

	@Override
	protected List<PLadderDiagramElement> getModelChildren()
	{
		// The list holds comments as well as rungs, hence the element type; createChild tells them
		// apart.
		return getModel().getRungs();
	}

	@Override
	protected IFigure createFigure()
	{
		return new MainLadderFigure(getViewer());
	}

	@Override
	protected EditPart createChild(Object model)
	{
		if (model instanceof Comment)
		{
			return new CommentEditPart((Comment) model, false, false);
		}
		// Anything that is not a Comment is cast to Rung, so any other element kind in the list
		// would throw ClassCastException here.
		return new RungEditPartPF((Rung) model, _ladderPowerFlowView, getBlockVisibilityProvider());
	}

	@Override
	protected void refreshChildren()
	{
		// GEF first adds, removes and reorders the child parts to match the model, and the helper
		// then runs on that result.
		super.refreshChildren();
		GEFUtils.refreshChildren(this);
	}

	/**
	 * No edit policies: the powerflow view offers no editing.
	 */
	@Override
	protected void createEditPolicies()
	{
	}
}
