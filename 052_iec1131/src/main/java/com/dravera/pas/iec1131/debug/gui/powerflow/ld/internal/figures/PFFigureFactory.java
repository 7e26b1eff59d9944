/*
 * Builds the figures of ladder symbols for the powerflow view, reusing the editor's figure factory
 * in the POWERFLOW context. Call symbols, with or without an instance name, become
 * CallInstructionFigurePF, and input and output sockets become InterfaceFigurePF, which
 * PlainDisplayerLD and AnchorEditPartPF rely on. Each case method stores the new figure in _figure
 * and returns the model object. All other model types get the base factory's figures.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;

/**
 * The figures of the ladder symbols in the LD powerflow view: those of the editor in the powerflow
 * context, with call symbols and their sockets able to take displayers.
 */
public class PFFigureFactory extends FigureFactory<PLadderObject>
{
	@Override
	protected UIContext getUIContext()
	{
		// Passed to the figures created below and used by the base factory for its own cases.
		return UIContext.POWERFLOW;
	}

	@Override
	public PLadderObject caseNamedCallSymbol(NamedCallSymbol object)
	{
		// Named calls get the same figure as unnamed ones; CallNodeEditPartPF hides the instance
		// label for unnamed calls.
		_figure = new CallInstructionFigurePF(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseCallSymbol(CallSymbol object)
	{
		// Same figure as for named calls.
		_figure = new CallInstructionFigurePF(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseInputSocket(InputSocket object)
	{
		// The first-socket flag later decides in AnchorEditPartPF.refreshVisuals whether the
		// extended line or the variable container is sized.
		_figure = new InterfaceFigurePF(InterfaceFigure.SocketType.INPUT, isFirstInputSocket(object));
		return object;
	}

	@Override
	public PLadderObject caseOutputSocket(OutputSocket object)
	{
		// Output sockets use the same figure class with the output socket type.
		_figure = new InterfaceFigurePF(InterfaceFigure.SocketType.OUTPUT, isFirstOutputSocket(object));
		return object;
	}
}
