/*
 * Pastes clipboard contents into the All Mappings view by handing the work to the view's
 * pasteSelectionFromClipboard, so the view decides how the clipboard data is read. The handler
 * only logs the user action and finds the view.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsView;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Pastes mappings from the clipboard into the "All Mappings" view.
 *
 */
public class AllMappingsViewPasteHandler extends AbstractHandler {
	
	private static Logger logger;
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Pasting mappings from the All Mappings view");
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// findView does not open the view. If it is closed, or the part is not an AllMappingsView,
		// the paste is skipped without any message.
		IViewPart viewPart = window.getActivePage().findView("com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");
		
		if(viewPart instanceof AllMappingsView) {
			AllMappingsView view = (AllMappingsView)viewPart;
			view.pasteSelectionFromClipboard();
		}
		
		// Return value is reserved and should always be null.
		return null;
	}

	/**
	 * Creates the logger on the first call and reuses it afterwards. The field is static, so every
	 * instance shares it.
	 */
	private static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(AllMappingsViewPasteHandler.class);
		}
		return logger;
	}
}
