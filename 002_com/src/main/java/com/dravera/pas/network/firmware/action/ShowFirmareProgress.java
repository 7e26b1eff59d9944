/*
 * Opens the standard Eclipse Progress view in the active page of the active workbench window,
 * reachable both as a command handler and as a window action delegate. The command path, execute,
 * first writes a user-action log entry and then shows the view. The delegate path, run, shows the
 * view without logging. The window and selection callbacks do nothing, and isEnabled defers to the
 * base handler.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The action launch the view of firmware progress dialog
 */
public class ShowFirmareProgress extends AbstractHandler implements IWorkbenchWindowActionDelegate {

	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger	logger	= null;

	/**
	 * Returns the logger
	 * 
	 * @return {@link Logger}
	 */
	public static Logger getLogger() {
		if ( logger == null ) {
			logger = PlatformCorePlugin.getLogger( ShowFirmareProgress.class );
		}

		return logger;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init( IWorkbenchWindow window ) {}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run( IAction action ) {
		openFirmwareProgressView();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged( IAction action, ISelection selection ) {}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute( ExecutionEvent event ) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel( "USER_ACTION" ),
				"Opening the network online editor" );

		openFirmwareProgressView();
		return null;
	}

	private void openFirmwareProgressView() {
		try {
			// Needs an active window with an active page; getActiveWorkbenchWindow returns null
			// when called off the UI thread or when no window is active.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.ui.views.ProgressView");
		} catch ( PartInitException e ) {
			// The failure is logged and then rethrown unchecked, so neither execute nor run
			// returns normally when the view cannot be created.
			ExceptionLogger.logException( e );
			throw new RuntimeException( e );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}

}
