/*
 * A GEF workbench-part action for an SFC powerflow view that removes a displayer chosen beforehand
 * through setDisplayer. run() does nothing until a displayer has been set; otherwise it removes
 * that displayer from the view's current powerflow instance. The action is always enabled and uses
 * the id Delete.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerSFC;

import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

public class RemoveDisplayerActionSFC extends WorkbenchPartAction {

	private SfcPowerFlowView _powerFlowViewSFC = null;
	private ADisplayerSFC _displayer = null;
	public final static String DELETE_ACTION = "Delete";

	public RemoveDisplayerActionSFC(IWorkbenchPart part,
			PowerflowVWInstanceSFC powerflowInstance) {
		super(part);
		// The part must be an SfcPowerFlowView or this cast throws ClassCastException.
		_powerFlowViewSFC = (SfcPowerFlowView) part;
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

	/**
	 * The displayer stays set after run(), so running again targets the same one.
	 */
	public void setDisplayer(ADisplayerSFC displayer) {
		_displayer = displayer;
	}

	@Override
	public void run() {
		if (_displayer != null){
			_powerFlowViewSFC.getPowerflowInstance().removeDisplayer(_displayer);
		}
		
	}

}
