package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the I/O mapping editor for the active project from the toolbar.
 */
public class MappingToolBarHandler extends AbstractHandler {

	/**
	 * Created lazily on first use. This is not synchronized, so concurrent first calls may each
	 * look it up.
	 */
	private static Logger logger = null;

	/**
	 * This method returns a logger for the current class
	 * 
	 * @return returns the logger for the current class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MappingToolBarHandler.class);
		}
		return logger;
	}

	/**
	 * This is the method that gets invoked when the operation is invoked
	 * 
	 * @param event
	 *            the event the parameters passed for the operation invocation
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Logged under a custom level name. log4j's toLevel falls back to DEBUG for a name it
		// doesn't recognise.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Opening the I/O Mapping editor");
		// Outside a running workbench the command does nothing and still returns null.
		if (PlatformUI.isWorkbenchRunning()) {
			ICMMappingEditorInput input = new ICMMappingEditorInput(PlatformLogicPlugin.getProjectManager().getActivePasProject());
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(input, "com.dravera.pas.platform.interaspect.mapping.gui");
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
				// Logged twice and then rethrown unchecked, so the failure also reaches the
				// command framework.
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
