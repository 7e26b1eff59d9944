/*
 * Opens the library editor in the active workbench page when the View Library command runs, after
 * logging the user action. If the editor cannot open, the failure is logged and the command still
 * returns null.
 */
package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.librarymanagement.ui.LibraryEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handles the "View Library" command. 
 */
public class ViewLibraryHandler extends AbstractHandler 
{
	/**
	 * Stays null until getLogger first runs; execute never reads it.
	 */
	private static Logger logger = null;

	/**
	 * @return logger of this class
	 */
	public static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(ViewLibraryHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening the library"); //$NON-NLS-1$ //$NON-NLS-2$
		try	
		{
			// Passing the shared LibraryEditorInput instance with this fixed editor id lets the
			// workbench reuse an already open library editor instead of opening a second one.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(LibraryEditorInput.getInstance(),
					"com.dravera.pas.library.gui.LibraryEditor"); //$NON-NLS-1$
		}
		catch (PartInitException e) 
		{
			// The PartInitException is caught here instead of being raised as an
			// ExecutionException, so the command ends normally even when the editor fails to open.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return null;
	}

}
