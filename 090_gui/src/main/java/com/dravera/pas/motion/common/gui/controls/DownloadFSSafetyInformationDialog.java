package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.swt.widgets.Shell;

/**
 * The {@link DownloadFSSafetyInformationDialog} implements a warning dialog displayed when the safety parameters
 * are to be downloaded to a device.
 */
public class DownloadFSSafetyInformationDialog extends SafetyInformationDialog
{

	/**
	 * Only the message and title differ from SafetyInformationDialog.
	 */
	public DownloadFSSafetyInformationDialog (final Shell parentShell)
	{
		super(parentShell);
	}

	/**
	 * Get specialized message. {@inheritDoc}
	 */
	@Override
	protected String getMessage ()
	{
		// Download-specific warning text shown instead of the base message.
		return Messages.SafetyDialog_DownloadMessage;
	}

	@Override
	protected String getTitle ()
	{
		return Messages.WARNING;
	}
}
