package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.dialogs.ImportElementDialog;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the library element import command. This handler is responsible to ask the user for filenames to be imported via a file
 * picker and show the import dialog afterwards.
 */
public class ImportLibraryElementHandler extends AbstractHandler 
{

	/**
	 * Not final, but only read through getLogger and the handler itself.
	 */
	private static Logger LOGGER = PlatformCorePlugin.getLogger(ImportLibraryElementHandler.class);

	/**
	 * @return logger of this class
	 */
	public static Logger getLogger()
	{
		return ImportLibraryElementHandler.LOGGER;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Importing library element"); //$NON-NLS-1$ //$NON-NLS-2$
		// Dirty editors must be saved before importing, so the user is asked first and the import
		// stops unless they agree.
		final IEditorPart[] editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
		if (null != editorPart && editorPart.length > 0)
        {
            // Get workbench and active shell to display editor/view activity message
            // box.
            final Display display = PlatformUI.getWorkbench().getDisplay();
            final Shell shell = display.getActiveShell();

            // Use editor/view activity message box to show the question to save the
            // editors
            final EditorViewActivityMessageBox errorDialog = new EditorViewActivityMessageBox(shell,
                            PluginTexts.ImportElement_ERROR_MSG_SaveEditors, PASMessages.EditorViewActivityMessageBox_Save);
            errorDialog.open();

            // Anything but OK aborts, leaving the editors dirty; the handler returns itself in
            // this case.
            if (errorDialog.getReturnCode() != Dialog.OK)
            {
                LOGGER.debug("Cannot import elements because editors are dirty in the workbench"); //$NON-NLS-1$
                return this;
            }
            
            // Saving happens only after the user confirmed with OK.
            errorDialog.saveAllEditors();
        }
        final List<LibraryElement> elementList = ImportElementDialog.loadLibraryElementsFromFilePicker();

		// this may happen if user cancels open.
		if (elementList == null)
        {
            // A null list means the file picker was cancelled; 1 signals a non-completed import.
            return 1;
        }
		ImportLibraryElementsModel model = new ImportLibraryElementsModel();
		model.addElementsToImportList(elementList);
		// The active shell of the current display is used as parent, so this must run on the UI
		// thread.
		ImportElementDialog dialog = new ImportElementDialog(Display.getCurrent().getActiveShell(), model);
		dialog.create();
		// selectAll() needs the controls made by create(), so the order create, selectAll, open
		// must be kept.
		dialog.selectAll();
		dialog.open();
		
		if(dialog.getReturnCode() != Dialog.OK)
        {
            return 1;
        }
		// cleanup() runs only after a confirmed import; cancelling returns 1 before it.
		ImportElementDialog.cleanup();
		
		return 0; // handler processed successfully

	}
}
