package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.ShowPASViewDialog;
import com.dravera.pas.platform.gui.internal.view.util.InitialiseViewProviderUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for {@link ShowPASViewDialog} 
 *
 */
public class ShowPasViewHandler extends AbstractHandler {

	/**
	 * Holds reference to the logger
	 */
	private static Logger logger = null;
	
	/** Defines the id of the show view command */
	public static final String SHOW_VIEW_COMMAND = "com.dravera.pas.platform.show.view.command";
	
	/** The id of the view id command parameter */
	public static final String VIEW_ID_KEY = "com.dravera.pas.platform.show.view.menu.id.parameter";
	
	/** id of the search view */
	public final static String SEARCH_VIEW_ID_KEY = "org.eclipse.search.ui.views.SearchView";

	/** id of the interface model view */
	public final static String INTERFACE_MODEL_VIEW_ID_KEY = "com.dravera.pas.platform.interaspect.gui.views.InterfaceModelView";
	
	/** id of the connection model view */
	public final static String CONNECTION_MODEL_VIEW_ID_KEY = "com.dravera.pas.platform.interaspect.gui.views.ConnectionModelView";
	
	/** id of the user connection model view */
	public final static String USER_CONNECTION_MODEL_VIEW_ID_KEY = "com.dravera.pas.platform.interaspect.gui.views.UserConnectionModelView";
	
	/**
	 * Get the logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowPasViewHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		//get the command id and parameter to see if we really need to open the dialog
		String viewIDSelected = event.getParameter(VIEW_ID_KEY);
		
		// With no view id parameter, the user picks the view from a dialog; when the parameter is
		// given, the dialog is skipped.
		if (viewIDSelected == null) {
			//no parameter so we open the dialog to let the user select the view they want
			ShowPASViewDialog showPASViewDialog = openShowPASViewDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			// A null dialog means the window had no active page, so nothing can be shown and the
			// command simply returns.
			if (showPASViewDialog == null || showPASViewDialog.getReturnCode() == ShowPASViewDialog.CANCEL) {
				return null;
			}
			viewIDSelected = showPASViewDialog.getSelection().getId();
		}
		
		String errorMessage = "cannot show view " + viewIDSelected;
		try {
		  // The view's provider is set up before showView, so the view already has its content
		  // when it is created.
		  InitialiseViewProviderUtil.initialiseView(viewIDSelected);
		  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(viewIDSelected);
		} catch (PartInitException e) {
			// Each failure is written both to the shared exception log and to this class's logger.
			ExceptionLogger.logException((Exception)e);
			getLogger().error(errorMessage, e);		    
		}

		return null;
	}

	/**
	 * Open the {@link ShowPASViewDialog}
	 * @param window The IWorkbenchWindow
	 * @return the {@link ShowPASViewDialog}, or null if the window has no active page
	 */
	private final ShowPASViewDialog openShowPASViewDialog(IWorkbenchWindow window) {
        // Without an active page there is nowhere to show a view, so the dialog is never opened.
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
         {
         return null;
         }
        
        ShowPASViewDialog dialog = new ShowPASViewDialog(window.getShell());
        // open() blocks until the dialog closes, so the caller can read the return code straight
        // away.
        dialog.open();        
        return dialog;
	}
}
