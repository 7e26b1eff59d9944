/*
 * Turns a page definition into an open editor: the page's resources are initialised, then its
 * semantic file is wrapped together with the definition in a multi editor input and opened under
 * the pmulti editor id.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the editor of a page (a program's page or a component block type's page), making its
 * resource first if the page is new.
 */
public class OpenPageDiagram {

	/**
	 * Makes the resource of a page that is not opened (a new page).
	 */
	public static void createResource(PageDefinition pageDef) {
		// Only prepares the resources; no editor is opened.
		PmultiDiagramEditorUtil.initializePmultiResources(pageDef, true);
	}

	/**
	 * Opens the editor of the page in the active workbench page, or brings it to the front.
	 * 
	 * @return the editor, or null if it could not be opened
	 */
	public IEditorPart openDiagram(PageDefinition pageDef) {
		// Resources are initialised before the file is looked up, so that a new page has a file to
		// open.
		PmultiDiagramEditorUtil.initializePmultiResources(pageDef, true);
		IFile file = PmultiDiagramEditorUtil.getSemanticFile(pageDef);
		// Must run on the UI thread with an active workbench window.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			return page.openEditor(new MultiDiagramEditorInput(file, pageDef), PmultiDiagramEditor.ID);
		} catch (PartInitException e) {
			// A failure to open is logged and reported as null instead of being thrown.
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
