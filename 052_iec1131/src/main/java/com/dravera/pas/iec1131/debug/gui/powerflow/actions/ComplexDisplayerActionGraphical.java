/*
 * The graphical-editor form of Configure Variable List. This workbench part action passes the
 * source element set by the caller, together with the view instance given at construction, to a
 * new PowerFlowDDTVWController. Callers must call setComplexActiveSourceElement before run. run
 * passes the element on without the ActiveSourceElement check that ComplexDisplayerAction makes.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

public class ComplexDisplayerActionGraphical extends WorkbenchPartAction {

	private APowerflowVWInstance _pfInstance;	
	private AASourceElement _sourceElement;
	
	public static final String COMPLEX_DISPLAYER_ACTION = 
        "complexdisplayer"; //$NON-NLS-1$
	
	
	private static Logger logger = null;

	/**
	 * Gets the logger instance.
	 * 
	 * @return Logger instance
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ComplexDisplayerActionGraphical.class);
		}
		return logger;
	}


	
	public ComplexDisplayerActionGraphical(IWorkbenchPart part, APowerflowVWInstance pfInstance) {
		super(part);
		setText(ResourceMessages.Configure_Variable_List);	
		setEnabled(true);
		// The id lets the part's action registry and context menu find this action.
		setId(COMPLEX_DISPLAYER_ACTION);
		_pfInstance = pfInstance;
				
	}
	
	public void setComplexActiveSourceElement(AASourceElement sourceElement) {
		_sourceElement = sourceElement;
	}
	
	public AASourceElement getComplexActiveSourceElement() {
		return _sourceElement;
	}
	

	/**
	 * Unlike the menu variant, this run does not call super.run before handing over to the
	 * controller.
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
				"Pop up menu Configure Variable List is clicked in powerflow view");
		PowerFlowDDTVWController powerFlowVWController = new PowerFlowDDTVWController();
		powerFlowVWController.handleComplexElementAction(
				_sourceElement, 
				_pfInstance);
		
		
		
	}

	@Override
	protected boolean calculateEnabled() {
		
		// Always enabled; WorkbenchPartAction takes this result whenever it recomputes the enabled
		// state.
		return true;
	}
}
