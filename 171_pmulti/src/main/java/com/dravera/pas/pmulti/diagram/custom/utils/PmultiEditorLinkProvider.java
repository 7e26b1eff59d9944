package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.compare.ComparePair;
import com.dravera.pas.pmulti.diagram.compare.MultiComparisonEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Provides functionalities for pas multi diagram editors: close and link to tree
 * 
 * @see com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider
 */
public class PmultiEditorLinkProvider implements IEditorLinkProvider {

	/**
	 * Closes every editor tied to the given object. A Project closes all pas multi diagram editors
	 * of its pages without saving. A TBlockInstance on a top page is handled as its page. A
	 * ComponentBlockType closes the editors of the wrapped object's page. A Page editor is saved
	 * first if dirty, then closed, together with its compare and power flow editors; a PageDefinition
	 * is handled as its page.
	 */
	public void closeEditor(PBaseObject base) {
		if (base instanceof Project) {
			Project proj = (Project) base;
			IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (win != null) {
				IWorkbenchPage benchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				if (benchPage != null) {
					for (IEditorReference reference : benchPage.getEditorReferences()) {
						// getEditor(false) does not restore editors that are not yet loaded, so
						// only instantiated editors are checked here.
						if (reference.getEditor(false) instanceof PmultiDiagramEditor) {
							Page page = (Page) ((PmultiDiagramEditor) reference.getEditor(false)).getDiagram()
									.getElement();
							// Reference comparison: only pages whose project is this exact Project
							// instance match.
							if (page.getProject() == proj) {
								IEditorPart editorPart = reference.getEditor(true);
								// Closed with save false, so unsaved changes in these editors are
								// discarded.
								reference.getPage().closeEditor(editorPart, false);
							}
						}
					}
				}
			}

		} else if (base instanceof TBlockInstance) {
			Page page = ((TBlockInstance) base).getPage();
			// if page is top page close page editor too
			if (page != null && page.isTopPage()) {
				// Reassigning base lets the Page branch below handle the top page. For other pages
				// nothing is closed.
				base = page;
			}
		} else if (base instanceof ComponentBlockType) {
			// for sub pages close corresponding cb editor also
			closeEditor(((ComponentBlockType) base).getWrappedObject().getPage());
		} else if (base instanceof PageDefinition) {
			// a page deleted in the project view comes as its definition
			base = ((PageDefinition) base).getPage();
		}
		// Reached by a Page passed in directly, by a page definition or by a TBlockInstance on a
		// top page. A Project or ComponentBlockType never gets here.
		if (base instanceof Page) {
			Page page = (Page) base;
			// close editor directly if present
			PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
			if (editor != null) {
				if (editor.isDirty()) {
					// Saved before closing, because close(false) would otherwise drop the changes.
					editor.doSave(null);
				}
				editor.close(false);
			}
			// close compare editor which belongs to given page
			IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (win != null) {
				IWorkbenchPage benchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				if (benchPage != null) {
					for (IEditorReference reference : benchPage.getEditorReferences()) {
						IEditorPart compareEditor = reference.getEditor(false);
						if (compareEditor instanceof CompareEditor) {
							if (compareEditor.getEditorInput() instanceof MultiComparisonEditorInput) {
								MultiComparisonEditorInput openEditorInput = (MultiComparisonEditorInput) compareEditor
										.getEditorInput();
								ComparePair<Page> existingPair = openEditorInput.getPair();
								// A compare editor is closed when the page is on either side of
								// its pair.
								if (base.equals(existingPair.getLeft()) || base.equals(existingPair.getRight())) {
									IEditorPart editorPart = reference.getEditor(true);
									reference.getPage().closeEditor(editorPart, false);
								}
							}
						}
					}
				}
			}
			// close power flow editor for this page if any
			closePowerflowEditor(page);
		}
	}

	/**
	 * Saves and closes the power flow editor showing the given page, if any.
	 * 
	 * @param page
	 */
	private void closePowerflowEditor(Page page) {
		// Handles any editor found for the page; only a power flow editor is saved and closed.
		IEditorPart ed = PmultiGUIUtil.getCurrentEditorReferenceForPage(page);
		if (ed instanceof PmultiPfDiagramEditor) {
			PmultiPfDiagramEditor pfEditor = (PmultiPfDiagramEditor) ed;
			if (pfEditor != null) {
				if (pfEditor.isDirty()) {
					pfEditor.doSave(null);
				}
				pfEditor.close(false);
			}
		}
	}

	/**
	 * Always false, whatever object is passed.
	 */
	public boolean isOpenInEditorModified(PBaseObject base) {
		return false;
	}

	/**
	 * Returns the tree element for a multi diagram editor input: the CB type for sub pages,
	 * otherwise the block instance. Returns null for other inputs, inactive projects or unmatched
	 * links.
	 */
	public Object linkToTree(final IEditorInput editorInput) {

		if (editorInput instanceof MultiDiagramEditorInput) {
			PageDefinition pageDefinition = ((MultiDiagramEditorInput) editorInput).getPageDefinition();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDefinition);
			if (pasProject.isActive()) {
				ITInstance iti = MultiInstanceController.getInstance(pasProject).findInstance(pageDefinition.getLink());
				// open instance for sub-pages
				if (pageDefinition.getPage().getCbType() != null) {
					return pageDefinition.getPage().getCbType();
				}
				if (iti instanceof TBlockInstance) {
					return iti;
				}
			}
		}
		return null;
	}

	public boolean isEditorFromActiveProject(IEditorInput editorInput) {
		if (editorInput instanceof MultiDiagramEditorInput) {
			PageDefinition pageDefinition = ((MultiDiagramEditorInput) editorInput).getPageDefinition();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDefinition);
			return pasProject.isActive();
		} else {
			return false;
		}
	}

}
