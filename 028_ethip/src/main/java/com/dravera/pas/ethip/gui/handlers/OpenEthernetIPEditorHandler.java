/*
 * Opens the Ethernet/IP editor for the configuration selected in a tree, passing it to
 * OpenEthernetIPEditorAction.openEthipPageEditor, which resolves the configuration's workspace
 * file and opens it with the Ethip editor id. The handler keeps no state, is always enabled and
 * handled, and its listener and dispose methods do nothing.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This class opens the Ethernet/IP configuration inside a multi-page Editor, directly from the Project Manager view.<br/>
 * 
 */
public class OpenEthernetIPEditorHandler implements IHandler {

	// *********************************************************************************************
	// * INNER CLASSES
	// *********************************************************************************************

	// *********************************************************************************************
	// * FIELDS
	// *********************************************************************************************

	// *********************************************************************************************
	// * CONSTRUCTORS
	// *********************************************************************************************

	// *********************************************************************************************
	// * GETTER/SETTER
	// *********************************************************************************************
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OpenEthernetIPEditorHandler.class);
	}

	// *********************************************************************************************
	// * LOCAL METHODS
	// *********************************************************************************************
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Always returns null and ignores the editor part that openEthipPageEditor returns.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The user action is logged before the selection is checked, so it is recorded even when
		// no editor opens.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening Ethernet IP Editor");
		try {
			// Only a TreeSelection is handled; any other selection returns null without opening
			// anything.
			if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
				TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
				// use FrameworkPackage instead of hardcoded name of child-side-reference
				if (FrameworkPackage.eINSTANCE.getChildSideOfReference().isInstance(selection.getFirstElement())) {
					// Only the first element is used, so a multi-selection opens at most one
					// editor; nothing opens when the configuration has no workspace file.
					OpenEthernetIPEditorAction.openEthipPageEditor((EthipConfiguration) selection.getFirstElement());
				}
			}
		} catch (Exception e) {
			// Any exception raised while casting or opening is logged and not rethrown to the
			// command framework.
			ExceptionLogger.logException(e);
		}
		return null;
	}

	/**
	 * Enablement does not depend on the selection; all checks happen in execute.
	 */
	@Override
	public boolean isEnabled() {

		return true;
	}

	@Override
	public boolean isHandled() {

		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {

	}

}
