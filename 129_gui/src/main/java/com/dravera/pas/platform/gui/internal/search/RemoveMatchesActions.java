/*
 * Action that removes the current search result from the page. It clears the highlighting added by
 * the search handlers, removes the result's annotations in the workbench window, and empties both
 * the viewer and the page input.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.search.internal.ui.SearchPluginImages;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search2.internal.ui.text.AnnotationManagers;

public class RemoveMatchesActions extends Action {
	
	TextSearchResultPage fPage;

	public RemoveMatchesActions(TextSearchResultPage page) {
		super(PASMessages.TextSearchResult_VIEW_MENU_RemoveMatch); 
		SearchPluginImages.setImageDescriptors(this, "lcl16/", "org.eclipse.search.ui.search_remall.png"); //$NON-NLS-1$ //$NON-NLS-2$
		setToolTipText(PASMessages.TextSearchResult_VIEW_MENU_RemoveMatch);
		fPage = page;
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		AbstractTextSearchResult search = fPage.getInput();
		// With no input there is nothing to remove, so the action does nothing.
		if (search != null) {
			// clear all the annotations before the search result is removed
			TextSearchExtManager.getInstance().clearAnnotations();
			
			
			AnnotationManagers.removeSearchResult(fPage.getSite().getWorkbenchWindow(), search);
			TextSearchExtManager.getInstance().clearAnnotations();
			// Both the viewer and the page are reset to null, so a later run finds no input and
			// returns at once.
			fPage.getViewer().setInput(null);
			fPage.setInput(null, null);
			
		}
	}

}
