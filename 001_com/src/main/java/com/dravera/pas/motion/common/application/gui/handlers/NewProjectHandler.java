/*
 * Opens NewProjectWizard in a WizardDialog parented to the active shell and returns null once the
 * modal dialog closes.
 */
package com.dravera.pas.motion.common.application.gui.handlers;

import com.dravera.pas.motion.common.application.gui.wizards.NewProjectWizard;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class NewProjectHandler extends AbstractHandler
{
	/**
	 * The event is not used; the parent shell comes from GUIUtils instead.
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		Shell activeShell = GUIUtils.getActiveShell();
		IWizard newProjectWizard = new NewProjectWizard();
		WizardDialog wizardDialog = new WizardDialog(activeShell, newProjectWizard);
		wizardDialog.open(); //Ignore return type, new project creation is handled by wizard.
		return null;
	}
}
