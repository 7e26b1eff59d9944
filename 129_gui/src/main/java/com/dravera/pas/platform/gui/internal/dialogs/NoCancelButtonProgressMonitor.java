package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class NoCancelButtonProgressMonitor extends ProgressMonitorDialog
{

	public NoCancelButtonProgressMonitor(Shell parent)
	{
		super(parent);
	}

	/**
	 * Left empty so that no cancel button is created and the running operation cannot be cancelled
	 * from the dialog.
	 */
	@Override
	public void createCancelButton(Composite parent)
	{
		// no cancel button, don't have to do anything here
	}
}
