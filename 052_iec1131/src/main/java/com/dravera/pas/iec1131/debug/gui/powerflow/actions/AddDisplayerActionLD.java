/*
 * A context-menu action for the ladder powerflow view that gives a clicked variable a default
 * displayer if it has none yet. The caller sets the clicked figure before running. run casts that
 * figure to IVarName, takes its container, asks the view's own powerflow instance for the matching
 * source element, and adds a default displayer only when that element has no displayers. The
 * instance passed to the constructor is not used. The stored edit part is only set and returned.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

public class AddDisplayerActionLD extends WorkbenchPartAction {

	/**
	 * Taken from the part given to the constructor, which must be a LadderPowerFlowView or the
	 * cast throws ClassCastException.
	 */
	private LadderPowerFlowView _powerFlowViewLD=null;
	private Figure _clickedFigure = null;
	private EditPart _editPart = null;
	
	/**
	 * Id set through setId so that menus and action registries can look this action up.
	 */
	public static final String ADD_DISPLAYER_ACTION = 
        "adddisplayeraction"; //$NON-NLS-1$
	
	
	public AddDisplayerActionLD(IWorkbenchPart part, PowerflowVWInstanceLD powerflowInstance ) {
		super(part);
		_powerFlowViewLD = (LadderPowerFlowView)part;
		setId(ADD_DISPLAYER_ACTION);
		setText(ResourceMessages.AddDisplayerAction);	
	}
	
	@Override
	protected boolean calculateEnabled() {		
		// Always enabled; whether anything is added is decided inside run.
		return true;
	}
	
	public void setClickedFigure(Figure clickedFigure) {
		_clickedFigure = clickedFigure;
	}
	
	/**
	 * The argument is ignored; this returns the figure last passed to setClickedFigure.
	 */
	public Figure getClickedFigure(Figure clickedFigure) {
		return _clickedFigure;
	}
	
	/**
     * @see Action#run()
     */
    @Override
    public void run() {        
    	ActiveSourceElementLD sourceElement=null;        
        PowerflowVWInstanceLD powerFlowVWInstanceLD = (PowerflowVWInstanceLD)_powerFlowViewLD.getPowerflowInstance();
        // The clicked figure must have been set and must implement IVarName, or this cast or call
        // fails.
        IFigure varContainer =  ((IVarName)_clickedFigure).getContainer();
        sourceElement = powerFlowVWInstanceLD.findSourceElementFromVarNameFigure((Figure)varContainer,true); 
    	// A default displayer is added only when the element has zero displayers, so running twice
    	// on the same variable still leaves one.
    	if (sourceElement.getDisplayers().size()<1) {
           powerFlowVWInstanceLD.addDefaultDisplayer(sourceElement);
        }
    }

    
    public EditPart getEditPart() {
		return _editPart;
	}

	public void setEditPart(EditPart _editPart) {
		this._editPart = _editPart;
	}
}
