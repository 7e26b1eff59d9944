/*
 * A push-button menu action, labelled Configure Variable List, that hands one source element and
 * its powerflow view instance to a new PowerFlowDDTVWController. Both are fixed at construction.
 * run logs the click and acts only when the element is an ActiveSourceElement. For any other
 * element, or null, it does nothing beyond logging.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class ComplexDisplayerAction extends Action {

	private PowerflowVWInstance _pfInstance;	
	private ASourceElement _sourceElement;
	
	
	private static Logger logger = null;

	/**
	 * Gets the logger instance.
	 * 
	 * @return Logger instance
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ComplexDisplayerAction.class);
		}
		return logger;
	}


	
	public ComplexDisplayerAction(PowerflowVWInstance pfInstance, ASourceElement sourceElement) {
		// The text is set just below from the resource bundle; push-button style carries no
		// checked state.
		super("",IAction.AS_PUSH_BUTTON); //$NON-NLS-1$	
		setText(ResourceMessages.Configure_Variable_List);
		setEnabled(true);
		
		_pfInstance = pfInstance;
		_sourceElement = sourceElement;
	}
	
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
				"Pop up menu Configure Variable List is clicked in powerflow view");
		super.run();		
		if (_sourceElement instanceof ActiveSourceElement) {
			// A new controller is made on each run, so no controller state carries over between
			// clicks.
			PowerFlowDDTVWController powerFlowVWController = new PowerFlowDDTVWController();
			powerFlowVWController.handleComplexElementAction(
					_sourceElement,
					_pfInstance);
		}
	}
}
