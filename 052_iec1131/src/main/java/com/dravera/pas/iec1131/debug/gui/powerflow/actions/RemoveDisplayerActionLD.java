/*
 * A GEF workbench-part action for a ladder powerflow view that removes the displayer behind a
 * clicked figure. setClickedFigure must be called before run(). run() then asks the view's current
 * powerflow instance to match that figure to a displayer and removes it when one is found. The
 * action is always enabled and registered under the id Delete.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;

import org.eclipse.draw2d.Figure;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

public class RemoveDisplayerActionLD extends WorkbenchPartAction {

	private LadderPowerFlowView _powerFlowViewLD = null;
	private Figure _clickedFigure = null;
	public final static String DELETE_ACTION = "Delete";

	public RemoveDisplayerActionLD(IWorkbenchPart part,
			PowerflowVWInstanceLD powerflowInstance) {
		super(part);
		// The part must be a LadderPowerFlowView or this cast throws ClassCastException.
		_powerFlowViewLD = (LadderPowerFlowView) part;
		setId(DELETE_ACTION);
		setText(ResourceMessages.RemoveDisplayerAction_Remove);
		setImageDescriptor(DebugUIPlugin
				.getDefault().getImageRegistry()
				.getDescriptor("icon.removelist"));
	}

	@Override
	protected boolean calculateEnabled() {
		return true;
	}

	public void setClickedFigure(Figure clickedFigure) {
		_clickedFigure = clickedFigure;
	}

	public Figure getClickedFigure(Figure clickedFigure) {
		return _clickedFigure;
	}

	@Override
	public void run() {
		// The powerflow instance is fetched from the view on every run and cast to the ladder
		// variant.
		PowerflowVWInstanceLD powerFlowVWInstanceLD = (PowerflowVWInstanceLD) _powerFlowViewLD.getPowerflowInstance();
		// When no displayer matches the figure, nothing is removed.
		AADisplayer displayerLD = powerFlowVWInstanceLD.findDisplayerFromVarValue(_clickedFigure);
		if (displayerLD != null){
			powerFlowVWInstanceLD.removeDisplayer(displayerLD);
		}
		
	}

}
