/*
 * Maps the two model kinds the powerflow viewer's factory receives to their parts. The whole
 * ladder diagram becomes a MainEditPartPF that keeps the view, and each connection becomes the
 * editor's own connection part. Any other model throws IllegalArgumentException, so rungs and
 * symbols must be created through their parents' createChild and never reach this factory.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * Creates the top-level diagram part and the connection parts of the LD powerflow view; the rungs
 * and their symbols are made by the diagram and rung parts.
 */
public class LadderEditPartFactoryPF implements EditPartFactory
{
	private final LadderPowerFlowView _ladderPowerFlowView;

	public LadderEditPartFactoryPF(LadderPowerFlowView ladderPowerFlowView)
	{
		_ladderPowerFlowView = ladderPowerFlowView;
	}

	@Override
	public EditPart createEditPart(EditPart context, Object model)
	{
		if (model instanceof LadderDiagram)
		{
			return new MainEditPartPF((LadderDiagram) model, _ladderPowerFlowView);
		}
		if (model instanceof Connection)
		{
			return new LadderConnectionEditPart((Connection) model);
		}
		throw new IllegalArgumentException("Can not create EditPart for this model: " + model);
	}
}
