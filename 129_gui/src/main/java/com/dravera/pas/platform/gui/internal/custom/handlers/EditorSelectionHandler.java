/*
 * Opens the workbench dialog for choosing among open editors, first adding a custom erase-item
 * listener to its table. The table is a private field of an internal workbench class, so it is
 * reached by reflection. If that fails, the error is logged and the dialog still opens with its
 * default look.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.lang.reflect.Field;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.dialogs.WorkbenchEditorsDialog;

public class EditorSelectionHandler extends AbstractHandler{
	
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenProjectHandler.class);
		}
		return logger;
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening WorkbenchEditorsDialog");
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		WorkbenchEditorsDialog editorSelectionDialog = new WorkbenchEditorsDialog(window);
		// create() builds the dialog's widgets, so the table field is filled before reflection
		// reads it; open() later shows the already created dialog.
		editorSelectionDialog.create();
		
		@SuppressWarnings("unchecked")
		Class c = editorSelectionDialog.getClass();
		try {
			//This is an internal class with internal implementation, hence try...catch
			Field tableField = c.getDeclaredField("editorsTable");
			// The field is private, so access checks are turned off before reading it.
			tableField.setAccessible(true);
			Table table = (Table)tableField.get(editorSelectionDialog);
			// The listener is called on every EraseItem event, letting it paint the table rows in
			// the custom look.
			table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		} catch (Exception e) {
			//the dialog still opens, just without the custom table look
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Unable to access the WorkbenchEditorsDialog's table");
			ExceptionLogger.logException(e);
		}
		editorSelectionDialog.open();
		
		return null;
	}
}
