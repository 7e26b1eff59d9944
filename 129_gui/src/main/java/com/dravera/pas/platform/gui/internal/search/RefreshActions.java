/*
 * Toolbar action for the search result page, shown with the refresh label, tooltip and icon, that
 * refreshes the results through the shared TextSearchPageUtils instance.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.search.internal.ui.SearchPluginImages;
import org.eclipse.swt.widgets.Display;

public class RefreshActions extends Action {

	public RefreshActions(TextSearchResultPage page) {
		super(PASMessages.LicenseViewButtonRefresh);
		SearchPluginImages.setImageDescriptors(this, "lcl16/", "org.eclipse.search.ui.refresh.png"); //$NON-NLS-1$ //$NON-NLS-2$
		setToolTipText(PASMessages.LicenseViewButtonRefresh);
		_fPage = page;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		
		// Display.getCurrent() returns null off the UI thread, so run must be invoked on the UI
		// thread, where syncExec runs the refresh at once.
		Display.getCurrent().syncExec(new Runnable() {
			
			public void run() {
				TextSearchPageUtils.INS.refresh();
			  
			}
			
		});
 
	}

	TextSearchResultPage _fPage;

}
