/*
 * Eclipse view action delegate that opens the offline page definition behind a page chosen in the
 * pmulti dynamic diagram editor. selectionChanged stores the selection and sets whether the action
 * is enabled: a page counts only if its block instance can still be found by link through
 * MultiInstanceController. run walks the stored selection again and opens each page that belongs
 * to a PmultiPfDiagramEditor. findOfflinePage matches pages by name, looking at program page
 * definitions for top pages and at component block types for all others.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Opens the offline page that corresponds to the currently
 * selected PageEditPart in the diagram
 * 
 */
public class OpenOfflinePageAction implements IViewActionDelegate {

	/**
	 * Written by selectionChanged and read by run, so run relies on a selection having been
	 * delivered first.
	 */
	private ISelection _selection;

	/**
	 * No init necessary
	 */
	public void init(IViewPart view) {
		// nothing to do
	}

	private static Logger logger = null;

	/**
	 * The logger is created on the first call and reused after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(OpenOfflinePageAction.class);
		}
		return logger;
	}

	/**
	 * Opens the offline editor for each selected page of a pmulti
	 * diagram editor.
	 */
	public void run(IAction action) {

		// The cast assumes the workbench always delivers a StructuredSelection.
		StructuredSelection sSelection = (StructuredSelection) _selection;
		Object obj = null;
		for (Object selection : sSelection.toArray()) {
			obj = selection;
			if (obj instanceof PageEditPart) {
				PageEditPart pep = (PageEditPart) obj;
				if (((DefaultEditDomain) pep.getDiagramEditDomain())
						.getEditorPart() instanceof PmultiPfDiagramEditor) {
					PlatformCorePlugin.getUserActionsLogger().log(
							Level.toLevel("USER_ACTION"),
							"Opening editor from dynamic program display for "
									+ selection);
					openOfflineEditor(pep);
				}
			}
		}
	}

	public void openOfflineEditor(PageEditPart pep) {
		TBlockInstance blkInst = pep.getTypeOrInstanceReferredTBlock();
		PageDefinition offlinePage = findOfflinePage(blkInst);
		// If no offline page has the block's page name, nothing is opened.
		if (offlinePage != null) {
			new OpenPageAction().run(offlinePage, blkInst, null);
		}
	}

	/**
	 * find the offline page that corresponds with the given block instance
	 */
	private PageDefinition findOfflinePage(TBlockInstance blkInst) {
		PasMultiProgram program = MultiUtils.getMultiProgram(blkInst
				.getProject());
		PageDefinition offlinePage = null;
		// For both kinds of page the first definition whose name matches wins, and the search
		// stops there.
		if (blkInst.getPage().isTopPage()) {
			for (PageDefinition pageDef : program.getProgramsContainer()
					.getPageDefinitions()) {
				if (pageDef.getName().equals(blkInst.getPage().getName())) {
					offlinePage = pageDef;
					break;
				}
			}
		} else {
			ComponentBlockTypesContainer cbContainer = program
					.getComponentBlockTypesContainer();
			for (PBaseObject type : cbContainer.getChildren()) {
				// Every child of the component block container is cast to ComponentBlockType, and
				// the page it wraps is compared by name.
				ComponentBlockType cbType = (ComponentBlockType) type;
				PageDefinition pageDef = (PageDefinition) cbType
						.getWrappedObject();
				if (pageDef.getName().equals(blkInst.getPage().getName())) {
					offlinePage = pageDef;
					break;
				}
			}
		}
		return offlinePage;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		_selection = selection;
		// The action is disabled first, so it is enabled only if a qualifying page is found; when
		// several pages qualify, the last one decides.
		action.setEnabled(false);

		StructuredSelection sSelection = (StructuredSelection) _selection;
		Object obj = null;
		for (Object selection2 : sSelection.toArray()) {
			obj = selection2;
			if (obj instanceof PageEditPart) {
				PageEditPart pep = (PageEditPart) obj;
				if (((DefaultEditDomain) pep.getDiagramEditDomain())
						.getEditorPart() instanceof PmultiPfDiagramEditor) {
					TBlockInstance blkInst = pep
							.getTypeOrInstanceReferredTBlock();
					IPasProject pasProj = PlatformLogicPlugin
							.getProjectManager().getPasProject(pep.getPage());
					// The block is looked up again by its link in the project's instance
					// controller; a null result means the instance no longer exists offline, so
					// the action stays disabled.
					boolean doesInstanceStillExistOffline = (MultiInstanceController
							.getInstance(pasProj).findBlockInstance(blkInst
									.getLink()) != null);
					action.setEnabled(doesInstanceStillExistOffline);
				}
			}
		}
	}
}
