/*
 * A context-menu action for the SFC powerflow view that adds a default displayer to a source
 * element chosen beforehand. Callers must call setSourceElement before run. run hands that
 * element, unchecked, to the view's own powerflow instance; the instance passed to the constructor
 * is not used.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementSFC;

import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

public class AddDisplayerActionSFC extends WorkbenchPartAction {

	private SfcPowerFlowView _powerFlowView;
	private ASourceElementSFC _sourceElement;
	
	public static final String ADD_DISPLAYER_ACTION = 
        "adddisplayeractionSFC"; //$NON-NLS-1$
	
	
	public AddDisplayerActionSFC(IWorkbenchPart part, PowerflowVWInstanceSFC powerflowInstance ) {
		super(part);
		// The part must be an SfcPowerFlowView, or this cast throws.
		_powerFlowView = (SfcPowerFlowView)part;
		setId(ADD_DISPLAYER_ACTION);
		setText(ResourceMessages.AddDisplayerAction);	
	}
	
	@Override
	protected boolean calculateEnabled() {		
		return true;
	}
	
	/**
     * @see Action#run()
     */
    @Override
    public void run() {
        PowerflowVWInstanceSFC powerFlowVWInstance = (PowerflowVWInstanceSFC)_powerFlowView.getPowerflowInstance();
        // Unlike the ladder action, this does not check whether the element already has
        // displayers.
        powerFlowVWInstance.addDefaultDisplayer(_sourceElement);        
    }

    public void setSourceElement(ASourceElementSFC sourceElement) {
    	_sourceElement = sourceElement;
    }
}
