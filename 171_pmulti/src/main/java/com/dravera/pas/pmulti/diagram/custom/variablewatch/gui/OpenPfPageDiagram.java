/*
 * Opens a page's online editor in the active workbench page. It first prepares the page's
 * resources, then builds an editor input flagged as variable-watch input and opens it under
 * PmultiPfDiagramEditor's id.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the power flow (online) editor of a page.
 */
public class OpenPfPageDiagram {

	public OpenPfPageDiagram() {
	}

	/**
	 * @return the power flow editor of the page, or null if it could not be opened
	 */
	public IEditorPart openDiagram(PageDefinition pageDef) {
		PmultiDiagramEditorUtil.initializePmultiResources(pageDef, true);
		MultiDiagramEditorInput input = new MultiDiagramEditorInput(PmultiDiagramEditorUtil.getSemanticFile(pageDef), pageDef, true);
		try {
			// A PartInitException is logged and gives null; the active workbench window and page
			// are used without a null check.
			return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, PmultiPfDiagramEditor.ID);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
