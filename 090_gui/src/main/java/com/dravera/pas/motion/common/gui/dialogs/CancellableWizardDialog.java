/*
 * A wizard dialog that code can cancel. performCancel goes through cancelPressed, the same path
 * the Cancel button takes, so the wizard's own cancel handling applies.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class CancellableWizardDialog extends WizardDialog implements ICancellable
{
	public CancellableWizardDialog(Shell parentShell, IWizard newWizard)
	{
		super(parentShell, newWizard);
	}

	@Override
	public void performCancel()
	{
		super.cancelPressed();
	}
}
