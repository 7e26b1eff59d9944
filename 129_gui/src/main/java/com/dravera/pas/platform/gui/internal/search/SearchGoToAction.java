package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;

/**
 * This is the action which navigates to the selected search item
 * 
 * 
 */
public class SearchGoToAction extends Action implements IOpenListener{
	


	/**
	 * Created lazily on first use by getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger( SearchGoToAction.class);
		}
		return logger;
	}
	
	/**
	 * The page this action operates on; each SearchGoToAction keeps its own page.
	 */
	private TextSearchResultPage textSearchResultPage = null;
	

	public SearchGoToAction(TextSearchResultPage theTextSearchResultPage) {
		textSearchResultPage = theTextSearchResultPage;
		setText(PASMessages.Search_Go_To);
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("/icons/full/etool16/goto.gif")); //$NON-NLS-1$
	}

	public void run() {
	  getLogger().debug("GoTo Search.execute");
	   
		// Wraps the viewer's current selection in an open event, so the toolbar action and a
		// double-click both go through handleOpen.
		OpenEvent openEvent = new OpenEvent(textSearchResultPage.getViewer(),textSearchResultPage.getViewer().getSelection());
		open(openEvent);
     
	}
	
	
	/**
	 * This is the navigation method which is executed with selection or by using double click .
	 */
	
	public void open(OpenEvent event) {
		textSearchResultPage.handleOpen(event);
	}
	
	/**
	 * Enabled only when exactly one element is selected and the page holds at least one match.
	 */
	@Override
	public boolean isEnabled() {
		ISelection selection = textSearchResultPage.getViewer().getSelection();
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			if (sel.size() == 1) {
				if(textSearchResultPage.getAllMatches().size() != 0) return true;
			}
		}
		return false;
	}

	
	

}
