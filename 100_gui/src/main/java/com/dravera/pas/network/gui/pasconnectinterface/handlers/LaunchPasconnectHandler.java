/*
 * Handles the launch command from the PASconnect interface editor. It first looks up the
 * PASconnect install path and shows an error dialog if none is found. Otherwise it reads the
 * associated project details for the editor's project. It then either opens the associated project
 * file through the system file association, or shows a warning and starts PASconnect itself from
 * the install path. The dialogs take their parent shell from Display.getCurrent(), so execute has
 * to run on the UI thread.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditor;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectLaunchUIUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasconnect.PASconnectlaunchUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class LaunchPasconnectHandler extends AbstractHandler
{

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		// The checked HandlerUtil variants throw ExecutionException when there is no active
		// editor, so the rest of execute never sees a null input or part.
		final IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
		final IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
		final IEditorPart part = HandlerUtil.getActiveEditorChecked(event);
		// Any other active editor, or an input that does not adapt to a project, ends the command
		// quietly with no dialog.
		if ((part instanceof PasconnectInterfaceEditor) && (pasProject != null))
		{
			final String exePath = PASconnectlaunchUtils.getPASconnectInstallPath();
			if (exePath == null)
			{
				final MessageDialog mes = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, //$NON-NLS-1$
						PasconnectInterfaceMessages.PasconnectInterface_Dialog_NotInstalled_Message, MessageDialog.ERROR,
						new String[] { Messages.Common_Message_Button_OK }, 0);
				mes.open();
			}
			else
			{
				// Its result is not used here; the launch path below runs the same way whatever
				// this call finds.
				PasconnectLaunchUIUtils.findPASConnectWindow();

				final List<String> pasConnectDialogDetails = PASconnectUtils.getPASconnectProjectDetails(pasProject);

				// Element 1 is used as a directory and element 0 as the base name of the project
				// file, so fewer than two entries means there is no associated project; for
				// example ["Line1", "/work"] becomes "/work" + separator + "Line1.pneproject".
				if (pasConnectDialogDetails.size() > 1)
				{
					final String pasConnProject = pasConnectDialogDetails.get(1);
					final File pasConnExePath = new File(
							pasConnProject + File.separator + pasConnectDialogDetails.get(0) + ".pneproject"); //$NON-NLS-1$

					// Existence is checked here so the user gets an explanation;
					// launchPASconnectProject would otherwise return silently for a missing file.
					if (pasConnExePath.exists() == false)
					{
						final MessageDialog mes = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, //$NON-NLS-1$
								PasconnectInterfaceMessages.PasconnectInterface_Dialog_ProjectNotLocated_Message,
								MessageDialog.ERROR, new String[] { Messages.Common_Message_Button_OK }, 0);
						mes.open();

					}
					else
					{
						launchPASconnectProject(pasConnExePath);

					}
				}
				else
				{
					final MessageDialog mes = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, //$NON-NLS-1$
							PasconnectInterfaceMessages.PasconnectInterface_Dialog_NoAssociatedProject_Message,
							MessageDialog.WARNING, new String[] { Messages.Common_Message_Button_OK }, 0);
					mes.open();

					// Reached only after the modal warning dialog is closed, and it starts
					// PASconnect without any project file.
					PasconnectLaunchUIUtils.launchPasConnect(exePath);
				}

			}
		}
		return null;
	}

	/**
	 * Opens the project file with the program the system associates with the file; nothing
	 * happens if the file is missing.
	 */
	public void launchPASconnectProject(final File projectExePath)
	{
		if (projectExePath.exists())
		{
			try
			{
				// Program.launch reports failure by returning false, so that case is turned into
				// an IOException carrying the path and then rethrown unchecked, which makes it
				// propagate out of execute.
				if (!Program.launch(projectExePath.getAbsolutePath()))
				{
					throw new IOException(projectExePath.getAbsolutePath());
				}

			}
			catch (final IOException e)
			{
				throw new RuntimeException(e);
			}
			try
			{
				// Holds the calling thread for 2000 ms after a successful launch; when called from
				// execute this is the UI thread, so the workbench does not respond during that
				// time.
				Thread.sleep(2000);
			}
			catch (final InterruptedException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

}
