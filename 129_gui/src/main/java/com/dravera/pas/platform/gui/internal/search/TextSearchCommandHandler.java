/*
 * Command handler that opens the global search. It logs the user action, trims the search plugin's
 * registered page descriptors down to the first one, and opens a PasSearchDialog on the active
 * workbench window, returning null.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.search.internal.ui.SearchPlugin;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TextSearchCommandHandler extends AbstractHandler {
	
	private static Logger logger = null;

	/**
	 * Created on first call and cached in the static field.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger( TextSearchCommandHandler.class);
		}
		return logger;
	}
	
 
	/**
	 * Command execution
	 * 
	 * @param event
	 * @return null
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening the Global Search");
		// Runs before the dialog is built, so the dialog offers only the first search page.
		removeJavaPluginSearchDescriptors();
		final PasSearchDialog dialog = new PasSearchDialog(getWorkbenchWindow(),""); 
		dialog.open();		
		return null;
	}
	
	/**
	 * Removes all search page descriptors except the first one,
	 * so only the default search page is offered
	 */
	public static void removeJavaPluginSearchDescriptors() {
		
		List toRemove = new ArrayList();
		List descriptors = SearchPlugin.getDefault().getSearchPageDescriptors();
		
		// Starts at index 1 so the first descriptor stays; with zero or one descriptors nothing is
		// removed. Example: with descriptors A, B and C, toRemove holds B and C.
		for (int i = 1; i < descriptors.size(); i++) {
			
			toRemove.add(descriptors.get(i));
			
		}
		
		// Entries are collected first and removed in one removeAll call, so the loop never indexes
		// a list that is shrinking.
		SearchPlugin.getDefault().getSearchPageDescriptors().removeAll(toRemove);

		
	}
	
	/**
	 * 
	 * @return current workbench window
	 */
	private IWorkbenchWindow getWorkbenchWindow() 
	{
		// Both stay null unless a workbench is running and has an active window, so the dialog may
		// receive null.
		IWorkbench workbench = null;
		IWorkbenchWindow workbenchWindow = null;
		
		if(PlatformUI.isWorkbenchRunning())
			workbench = PlatformUI.getWorkbench();
		
		if(workbench != null)
			workbenchWindow =  workbench.getActiveWorkbenchWindow();
		
		return workbenchWindow;
	}

}
