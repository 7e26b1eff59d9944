package com.dravera.pas.motion.common.gui.connections.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Custom instance of WizardDialog allowing finish to be pressed programmatically.
 * 
 */
public class MotionCustomDialog extends WizardDialog {
	
	/**
	 * Standard constructor, creates instance of wizard dialog.
	 * @param parentShell
	 * @param newWizard
	 */	
	public MotionCustomDialog(Shell parentShell, IWizard newWizard){
		super(parentShell, newWizard);    
	}
	  
	/**
	 * Finishes the wizard as if finish button has been pressed.
	 */
	public void pressFinish(){
		// This calls the protected finishPressed, which runs performFinish just as the Finish
		// button would and closes the dialog only when it returns true.
		finishPressed();
	}

}
