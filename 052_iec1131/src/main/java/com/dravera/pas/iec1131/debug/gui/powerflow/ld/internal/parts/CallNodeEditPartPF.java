/*
 * Edit part for a call symbol in the powerflow view; its children are AnchorEditPartPF, inputs
 * first and then outputs. On the first refresh it shows the type name and measures the widest
 * parameter name and the widest assigned variable per side. A variable's width includes the value
 * figures of its displayers, in SMALL_FONT_BOLD. From these it rebuilds the symbol's margins, then
 * refreshes each anchor so the anchors read the new widths. Connections belong to the sockets, so
 * the node returns none of its own.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.CallInstructionFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ISocketFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;

/**
 * A call symbol (function or function block) in the LD powerflow view; its sockets are child edit
 * parts. The widths of its margins follow the variables assigned to the sockets and the
 * displayers shown next to them.
 */
public class CallNodeEditPartPF extends LadderNodeEditPartPF
{
	/** Shown for a socket without a variable, as in the editor. */
	private static final String NO_VAR_TEXT = "<....>"; //$NON-NLS-1$

	/**
	 * Width of the widest input parameter name; zero until updateMaxWidthInformation runs.
	 */
	private int _inputsWidth;
	/**
	 * Same for output parameter names.
	 */
	private int _outputsWidth;
	/**
	 * Width of the input variable column, never below DEFAULT_PRIME_LABEL_WIDTH.
	 */
	private int _maxVarInputSize = InterfaceFigurePF.DEFAULT_PRIME_LABEL_WIDTH;
	/**
	 * Same for the output variable column.
	 */
	private int _maxVarOutputSize = InterfaceFigurePF.DEFAULT_PRIME_LABEL_WIDTH;

	public CallNodeEditPartPF(ProxyNode model, LadderPowerFlowView ladderPowerflowView)
	{
		super(model, ladderPowerflowView);
	}

	public int getInputsWidth()
	{
		return _inputsWidth;
	}

	public int getOutputsWidth()
	{
		return _outputsWidth;
	}

	public int getMaxVarInputSize()
	{
		return _maxVarInputSize;
	}

	public int getMaxVarOutputSize()
	{
		return _maxVarOutputSize;
	}

	@Override
	protected List getModelChildren()
	{
		// Inputs come before outputs; addChildVisual relies on this order to number the output
		// sockets.
		List<ProxySocket> sockets = new ArrayList<ProxySocket>();
		sockets.addAll(getModel().getInputSockets());
		sockets.addAll(getModel().getOutputSockets());
		return sockets;
	}

	/**
	 * The connections of a call symbol belong to its sockets.
	 */
	@Override
	protected List<Connection> getModelSourceConnections()
	{
		// Empty, since connections are built by the socket edit parts.
		return new ArrayList<Connection>();
	}

	@Override
	protected List<Connection> getModelTargetConnections()
	{
		return new ArrayList<Connection>();
	}

	@Override
	protected EditPart createChild(Object model)
	{
		// Every child model is a ProxySocket from getModelChildren.
		return new AnchorEditPartPF((ProxySocket) model);
	}

	@Override
	protected void addChildVisual(EditPart childEditPart, int index)
	{
		// The call symbol figure holds input and output sockets in separate lists.
		ISocketFigure containerFigure = (ISocketFigure) getFigure();
		AnchorEditPartPF anchor = (AnchorEditPartPF) childEditPart;
		if (anchor.isInput())
		{
			containerFigure.addInputSocket(anchor.getFigure(), index);
		}
		else
		{
			// Turns the child index into an output position: with 3 inputs, child index 4 becomes
			// output position 1.
			containerFigure.addOutputSocket(anchor.getFigure(), index - getModel().getInputSockets().size());
		}
	}

	@Override
	protected void removeChildVisual(EditPart childEditPart)
	{
		((ISocketFigure) getFigure()).removeSocket(((AnchorEditPartPF) childEditPart).getFigure());
	}

	@Override
	protected void refreshVisuals()
	{
		// Runs only on the first refresh; later width changes need a direct call to
		// updateMaxWidthInformation.
		if (_isFirstRefresh)
		{
			updateTypeInformation();
			// Runs before the base refresh so the margins exist when the node's own visuals are
			// updated.
			updateMaxWidthInformation();
		}
		super.refreshVisuals();
	}

	/**
	 * Shows the type (function or function block name) in the symbol; a function call shows no
	 * instance name.
	 */
	public void updateTypeInformation()
	{
		CallSymbol cs = (CallSymbol) getModel().getModel();
		CallInstructionFigurePF figure = (CallInstructionFigurePF) getFigure();
		if (!(cs instanceof NamedCallSymbol))
		{
			// A call without an instance name hides its instance label.
			figure.hideVarLabel();
		}
		figure.setName(cs.getType().getName());
		figure.revalidate();
	}

	/**
	 * Works out the widths of the parameter names and of the variables assigned to the sockets with
	 * their displayers, and sizes the margins of the symbol and its sockets by them.
	 */
	public void updateMaxWidthInformation()
	{
		// Both name widths restart at zero on every call.
		_inputsWidth = 0;
		_outputsWidth = 0;
		// Starts at -1 so sockets without a variable, which measure -1, do not count and the
		// default width becomes the floor.
		int maxVarInput = -1;
		int maxVarOutput = -1;
		for (Object child : getChildren())
		{
			if (!(child instanceof AnchorEditPartPF))
			{
				continue;
			}
			AnchorEditPartPF anchor = (AnchorEditPartPF) child;
			WithName name = ((ISocket) anchor.getModel().getModel()).getSocketIdentifier();
			int nameWidth = getTextWidth(name.getName());
			WithName var = anchor.getAssignedVar();
			// An assigned variable with a null or empty name is measured as NO_VAR_TEXT, plus the
			// width of its displayers: for example, name width 40 plus one 30-wide value figure
			// gives 70.
			int varWidth = var == null ? -1 : getTextWidth(var.getName() == null || var.getName().isEmpty() ? NO_VAR_TEXT : var.getName())
					+ getDisplayersWidth(anchor.getFigure());
			if (anchor.isInput())
			{
				_inputsWidth = Math.max(_inputsWidth, nameWidth);
				maxVarInput = Math.max(maxVarInput, varWidth);
			}
			else
			{
				_outputsWidth = Math.max(_outputsWidth, nameWidth);
				maxVarOutput = Math.max(maxVarOutput, varWidth);
			}
		}
		// With a default of 50 and widths of 70 and -1, the column width is 70; with only -1
		// values it is 50.
		_maxVarInputSize = Math.max(maxVarInput, InterfaceFigurePF.DEFAULT_PRIME_LABEL_WIDTH);
		_maxVarOutputSize = Math.max(maxVarOutput, InterfaceFigurePF.DEFAULT_PRIME_LABEL_WIDTH);
		((CallInstructionFigurePF) getFigure()).recreateMarginFigure(_maxVarInputSize + 4, _maxVarOutputSize + 4);
		// Anchors are refreshed after the margins are rebuilt so their refreshVisuals reads the
		// new widths.
		for (Object child : getChildren())
		{
			if (child instanceof AnchorEditPartPF)
			{
				((AnchorEditPartPF) child).refresh();
			}
		}
		// Revalidates the symbol so the new widths are laid out.
		getFigure().revalidate();
	}

	private static int getTextWidth(String text)
	{
		// A null text is measured as an empty string, which gives 0.
		return FigureUtilities.getTextExtents(text == null ? "" : text, SWTConstants.SMALL_FONT_BOLD).width;
	}

	/** The width of the value figures shown in the socket figure. */
	private static int getDisplayersWidth(IFigure figure)
	{
		// Adds the preferred widths of VarValueFigure and VarValueLEDFigure children and searches
		// any other child recursively; for example, a container holding value figures of 30 and 12
		// gives 42.
		int width = 0;
		for (Object child : figure.getChildren())
		{
			if (child instanceof VarValueFigure || child instanceof VarValueLEDFigure)
			{
				// A value figure's own children are not searched.
				width += ((IFigure) child).getPreferredSize().width;
			}
			else
			{
				width += getDisplayersWidth((IFigure) child);
			}
		}
		return width;
	}
}
