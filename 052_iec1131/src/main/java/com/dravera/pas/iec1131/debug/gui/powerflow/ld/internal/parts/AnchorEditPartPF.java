/*
 * Edit part for one input or output socket of a call symbol in the powerflow view. Its figure
 * comes from its own PFFigureFactory and shows the parameter name. refreshVisuals takes column
 * widths from the parent CallNodeEditPartPF and shows the assigned variable's name on every socket
 * but the first. The assigned variable is found by following the socket's first connection to a
 * prime input or output. Connections are given out only from output sockets as sources and only to
 * input sockets as targets. Decoration colours the variable's label when a marker's id matches the
 * variable id and resets it to the default colours otherwise.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.PFFigureFactory;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.IFigure;

/**
 * A socket (input or output) of a call symbol in the LD powerflow view: the name of the parameter
 * and the variable assigned to it, which can take a displayer.
 */
public class AnchorEditPartPF extends WithConnectionsEditPartPF
{
	/**
	 * One factory per anchor; createFigure uses it to build the socket figure.
	 */
	private final PFFigureFactory _figureMapper = new PFFigureFactory();

	public AnchorEditPartPF(ProxySocket model)
	{
		// The model is the ProxySocket that wraps the ladder socket.
		super(model);
	}

	@Override
	public ProxySocket getModel()
	{
		// The cast holds because the constructor only takes a ProxySocket.
		return (ProxySocket) super.getModel();
	}

	public boolean isInput()
	{
		// Anything that is not an InputSocket counts as an output, so isInput() false also covers
		// OutputSocket.
		return getModel().getModel() instanceof InputSocket;
	}

	@Override
	protected IFigure createFigure()
	{
		// The factory returns an InterfaceFigurePF for InputSocket and OutputSocket models; any
		// other model would make this cast fail.
		InterfaceFigurePF figure = (InterfaceFigurePF) _figureMapper.createFigure(getModel().getModel());
		WithName socket = ((ISocket) getModel().getModel()).getSocketIdentifier();
		// The socket label shows the parameter name, not the variable.
		figure.setTextToInterfaceLabel(socket.getName());
		return figure;
	}

	/**
	 * No edit policies: the powerflow view offers no editing.
	 */
	@Override
	protected void createEditPolicies()
	{
	}

	@Override
	protected void refreshVisuals()
	{
		InterfaceFigurePF figure = (InterfaceFigurePF) getFigure();
		// Widths come from the parent call node, which computes them in updateMaxWidthInformation
		// before refreshing its anchors.
		if (getParent() instanceof CallNodeEditPartPF)
		{
			CallNodeEditPartPF callNode = (CallNodeEditPartPF) getParent();
			figure.setInterfaceLabelWidthHint(isInput() ? callNode.getInputsWidth() : callNode.getOutputsWidth());
			int maxWidth = isInput() ? callNode.getMaxVarInputSize() : callNode.getMaxVarOutputSize();
			// The first socket of a side stretches its extended line; the others get a width hint
			// for the variable container.
			if (figure.isFirstSocket())
			{
				figure.resizeExtendedLineFigureWidth(maxWidth);
			}
			else
			{
				figure.setPrimeContainerWidthHint(maxWidth);
			}
		}
		// The first socket never shows a variable name.
		if (!figure.isFirstSocket())
		{
			WithName var = getAssignedVar();
			// Null is passed when no variable is assigned.
			figure.setPrimeObjectName(var == null ? null : var.getName());
		}
		decorateLadderEditor();
	}

	/**
	 * The variable assigned to the socket, null when none is.
	 */
	public WithName getAssignedVar()
	{
		// Only the first connection is checked: for an InputSocket whose first output's parent is
		// a PrimeInput, that prime's variable is returned.
		Object socket = getModel().getModel();
		if (socket instanceof InputSocket)
		{
			InputSocket is = (InputSocket) socket;
			if (!is.getOutputs().isEmpty() && is.getOutputs().get(0).getParent() instanceof PrimeInput)
			{
				return ((PrimeInput) is.getOutputs().get(0).getParent()).getVarName();
			}
		}
		else if (socket instanceof OutputSocket)
		{
			OutputSocket os = (OutputSocket) socket;
			if (!os.getInputs().isEmpty() && os.getInputs().get(0).getParent() instanceof PrimeOutput)
			{
				return ((PrimeOutput) os.getInputs().get(0).getParent()).getVarName();
			}
		}
		// Also null for a socket with no connection or with a connection to something other than a
		// prime.
		return null;
	}

	@Override
	protected List<Connection> getModelSourceConnections()
	{
		// Only output sockets give out source connections, one per connected socket.
		List<Connection> connections = new ArrayList<Connection>();
		if (!isInput())
		{
			for (ProxySocket s : getModel().getConnectedSockets())
			{
				connections.add(new Connection(getModel(), s));
			}
		}
		return connections;
	}

	@Override
	protected List<Connection> getModelTargetConnections()
	{
		// Only input sockets take target connections, with the connected socket as source.
		List<Connection> connections = new ArrayList<Connection>();
		if (isInput())
		{
			for (ProxySocket s : getModel().getConnectedSockets())
			{
				connections.add(new Connection(s, getModel()));
			}
		}
		return connections;
	}

	@Override
	protected void removeDecorations()
	{
		InterfaceFigurePF figure = (InterfaceFigurePF) getFigure();
		// Only resets the colours when the variable label exists.
		if (figure.getPrimeObjectLabel() != null)
		{
			figure.getPrimeObjectLabel().setProperties(SWTConstants.defaultColorInfo);
		}
	}

	/**
	 * Colours the name of the variable assigned to the socket when the id is its id.
	 */
	@Override
	protected void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id)
	{
		WithName var = getAssignedVar();
		InterfaceFigurePF figure = (InterfaceFigurePF) getFigure();
		// Colours only when a variable is assigned, the id is its id and the label exists;
		// otherwise nothing changes.
		if (var != null && id.equals(var.getId()) && figure.getPrimeObjectLabel() != null)
		{
			ColoringInfo cInfo = getColoringInformation(marker, decoratingVarsInfo);
			figure.getPrimeObjectLabel().setProperties(cInfo);
		}
	}
}
