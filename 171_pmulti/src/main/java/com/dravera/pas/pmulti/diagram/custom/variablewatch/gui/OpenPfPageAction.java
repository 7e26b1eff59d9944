/*
 * Opens the powerflow diagram editor for a selected page or block instance from a workbench view.
 * selectionChanged stores the selection and disables the action for inactive projects, type
 * editors, pages already shown in a powerflow editor, read-protected pages and aspect blocks that
 * cannot be powerflowed. run(IAction) turns the selection into a page definition plus block
 * instance and passes them to run(PageDefinition, TBlockInstance). That method either restores a
 * hidden powerflow editor or validates and opens or reuses one. It hides the offline editor for
 * the same page and carries over that editor's scroll position, selection and filter settings.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.custom.page.actions.TypeInstDropDownAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenPfPageAction implements IViewActionDelegate {

	/**
	 * Set by run(IAction) before delegating; run(PageDefinition, TBlockInstance) assigns it only
	 * while it is still null, so the offline-editor lookup uses the first page definition stored
	 * on this instance.
	 */
	private PageDefinition _pageDef;
	/**
	 * Written by selectionChanged and read by run(IAction); both cast it to StructuredSelection.
	 */
	private ISelection _selection;

	@Override
	public void init(IViewPart view) {
	}

	private static Logger logger = null;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {

		// Created on the first request and reused by later calls.
		if (logger == null) {

			logger = PlatformCorePlugin.getLogger(OpenPfPageAction.class);

		}

		return logger;
		
	}
	
	/**
	 * Each selected element is normalized in turn. A page edit part or container edit part becomes
	 * its Page, which is opened at once and ends the loop. An aspect block edit part becomes its
	 * block. Block instances are opened one after another, so a multi-selection can open several
	 * editors.
	 */
	public void run(IAction action) {
		StructuredSelection sSelection = (StructuredSelection) _selection;

		Object obj = null;

		for (Object selection : sSelection.toArray()) {
			obj = selection;

			if (obj instanceof PageEditPart) {
				obj = ((Diagram) ((PageEditPart) obj).getModel()).getElement();
			}

			if (obj instanceof AbstractContainerEditPart) {
				obj = ((AbstractContainer) ((Node) ((AbstractContainerEditPart) obj).getModel()).getElement())
						.getPage();
			}

			if (obj instanceof Page) {
				_pageDef = ((Page) obj).getPageDefinition();
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), new StringBuilder("Startinf dynamic program display for ").append(_pageDef).toString());
				// The instance comes from the currently active page edit part, not from the
				// selection.
				run(_pageDef, PageEditPart.getCurrent().getTypeOrInstanceReferredTBlock());
				return;
			}

			if (obj instanceof AspectBlockEditPart) {
				obj = PmultiGUIUtil.getBlockForEditPart(((AspectBlockEditPart) obj));
			}
			
			// A rejected object stops the whole loop, so elements after it are not opened either.
			if (!PmultiVwController.getInstance().canOpenObjectForPowerflow(obj)){
				return;
			}

			if (obj instanceof TBlockInstance) {

				TBlockInstance tBlockInstance = (TBlockInstance)obj;
				AbstractBlock abstractBlock = tBlockInstance.getAbstractBlock();
				TBlockInstance blInst = null;
				// An instance without its own page stands for a block drawn on some page. Aspect
				// blocks open the debug editor instead. Otherwise the containing page is opened
				// for the parent instance; for example, block B on page Q under instance P opens Q
				// for P.
				if (tBlockInstance.getPage() == null && abstractBlock != null){
					if (abstractBlock instanceof AspectBlock){
						DelegatingAspectController.getDefault().openDebugEditor(tBlockInstance);
						return;
					}
					blInst = tBlockInstance.getParent();
					// The block's parent is cast to Page, so the block must sit directly on a
					// page.
					Page page = (Page)abstractBlock.getParent();
					_pageDef = page.getPageDefinition();
				}
				else {
					// An instance with its own page opens that page for the instance itself.
					_pageDef = tBlockInstance.getPage().getPageDefinition();
					blInst = tBlockInstance;
				}
				run(_pageDef, blInst);
			}

		}

	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		_selection = selection;
		action.setEnabled(true);

		StructuredSelection sSelection = (StructuredSelection) _selection;

		Object obj = null;

		for (Object item : sSelection.toArray()) {
			obj = item;

			// Any model object from an inactive project disables the action.
			if (obj instanceof EObject) {
				IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) obj);
				if (pasProj != null && !pasProj.isActive()) {
					action.setEnabled(false);
					return;
				}
			}
			
			if (obj instanceof PageEditPart) {
				PageEditPart pep = ((PageEditPart) obj);
				boolean fromActivePrj = ((Page) ((Diagram) pep.getModel()).getElement()).getProject().isActive();
				// A page is rejected if its project is inactive, it is shown as a type, or it is
				// already hosted by a powerflow editor.
				if (!fromActivePrj || pep.isTypeEditor()
						||  ((DefaultEditDomain)pep.getDiagramEditDomain()).getEditorPart() instanceof PmultiPfDiagramEditor) {
					action.setEnabled(false);
					return;
				}
			}

			if (obj instanceof AbstractContainerEditPart) {
				AbstractContainerEditPart acep = ((AbstractContainerEditPart) obj);
				boolean fromActivePrj = ((AbstractContainer) ((Node) acep.getModel()).getElement()).getPage()
						.getProject().isActive();
				// The type-editor check uses the current page edit part, not the selected
				// container's page.
				if (!fromActivePrj || PageEditPart.getCurrent().isTypeEditor() ) {
					action.setEnabled(false);
					return;
				}
			}

			if (obj instanceof AspectBlockEditPart){
				AspectBlockEditPart editPart = (AspectBlockEditPart)obj;
				boolean fromActiveProject = editPart.getAbstractBlock().getProject().isActive();
				if (!fromActiveProject){
					action.setEnabled(false);
					return;
				}
				// The edit part is replaced by its block so the block-instance checks below apply
				// to it.
				obj=PmultiGUIUtil.getBlockForEditPart((AspectBlockEditPart)obj);
			}
			
			if (obj instanceof TBlockInstance){
				TBlockInstance inst = (TBlockInstance)obj;
				if (MultiModelUtils.isReadProtected(inst.getPage())){
					// No return here, so the aspect-block check below still runs for this element.
					action.setEnabled(false);
				}
			}


			if (obj instanceof TBlockInstance) {
				if (((TBlockInstance) obj).getAbstractBlock() instanceof AspectBlock){
					if (!PmultiGUIUtil.isPouPowerFlowable(((TBlockInstance) obj))){
						action.setEnabled(false);
						return;
					}
				}
			}
		}
	}

	/**
	 * Restores a hidden powerflow editor for the page if one exists. Otherwise it validates the
	 * instance and opens or reuses an editor. In both cases it leaves the powerflow editor showing
	 * the offline editor's view.
	 */
	public void run(PageDefinition pageDef, TBlockInstance pBlkInst) {
		if (_pageDef == null){
			_pageDef = pageDef;
		}

		// Stays at (0, 0) when no offline editor is open. It is read before that editor is hidden,
		// so the powerflow editor opens at the same scroll position.
		Point currentEditorPos = new Point(0, 0);
		PmultiDiagramEditor offlineDiagramEditor = PmultiDiagramEditor.getDiagramEditor(_pageDef);
		List selectedEditParts = null;
		if (offlineDiagramEditor != null) {
			currentEditorPos = offlineDiagramEditor.getCurrentLocation();
			selectedEditParts = offlineDiagramEditor.getDiagramGraphicalViewer().getSelectedEditParts();
		}

		IEditorReference ref = PmultiPfDiagramEditor.getHiddenEditor(pageDef);

		// The restore path does no validation; it hides the offline editor, shows and activates
		// the hidden powerflow editor, then unregisters it as hidden.
		if (ref != null) {
			// editor was already instantiated
			IEditorReference offlineRef = hideOfflineEditor(pageDef, offlineDiagramEditor);
			// editor was already shown and is restored
			PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow()
					.getActivePage()
					.showEditor(ref);
			// and set focus
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getPart(false));
			
			// editor is no longer hidden
			PmultiPfDiagramEditor.removeHiddenEditorReference(pageDef);

			// refresh all edit parts with current display values
			IWorkbenchPart part = ref.getPart(false);

			if (part instanceof PmultiPfDiagramEditor) {
				PmultiPfDiagramEditor editor = ((PmultiPfDiagramEditor) part);
				editor.setViewLocation(currentEditorPos);
				editor.getDiagramGraphicalViewer().getRootEditPart().refresh();
				editor.redrawRulers();
				// set instance for pep
				if (offlineDiagramEditor != null) {
					// Switches the restored editor to the instance the offline editor was showing,
					// passing no instance path.
					TBlockInstance offlineInst = offlineDiagramEditor.getPageEditPart().getTypeOrInstanceReferredTBlock();
					TypeInstDropDownAction changeInstAction = new TypeInstDropDownAction(
							offlineInst.getLink(), null, editor);
					changeInstAction.run();
				}
				// Reselects, in the powerflow editor, the block edit parts that were selected
				// offline.
				ISelection selection = PmultiMarkerNavigationService.getSelectionForBlockEditPartList(
						editor.getPep(), selectedEditParts);
				editor.getDiagramGraphicalViewer().setSelection(selection);
				editor.getDiagramGraphicalViewer().getRootEditPart().refresh();
				if (offlineRef != null) {
					// Filters are copied only when an offline editor was actually hidden.
					updateFiltering((IEditorPart) part, (IEditorPart) offlineRef.getPart(false));
				}
			}
		} else {
			// Validation messages are shown only while the workbench is running.
			boolean showMessages=PlatformUI.isWorkbenchRunning();
			boolean valid;
			if (pBlkInst != null){
				valid = PmultiVwController.getInstance().validateCanBeOpenForPowerflow(pBlkInst, showMessages);
			}
			else {
				// Without an instance, the page's root instance in its project is validated and
				// used.
				IPasProject activePrj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
				pBlkInst = MultiInstanceController.getInstance(activePrj).findRootInstance(pageDef.getPage());
				valid = PmultiVwController.getInstance().validateCanBeOpenForPowerflow(pBlkInst, showMessages);
			}
			if (!valid){
				return;
			}
			// Hidden only after validation passes, so a rejected open leaves the offline editor
			// visible.
			hideOfflineEditor(pageDef, offlineDiagramEditor);
			
			// An existing powerflow editor for this instance is reused instead of opening a second
			// one.
			IEditorPart editorPart = PmultiGUIUtil.getVWEditorByBlockInstance(pBlkInst);
			
			boolean wasOpen = false;
			if (editorPart == null){
				// not open, open new editor
				editorPart = new OpenPfPageDiagram().openDiagram(pageDef);
				try {
					// A failure to show the property sheet is only logged and does not stop the
					// open.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet", null, IWorkbenchPage.VIEW_VISIBLE);
				} catch (PartInitException e) {
					ExceptionLogger.logException((Exception) e);
				}
			}
			else {
				// editor is open or hidden
				wasOpen = true;
				
				IWorkbenchWindow wbWindow = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
				if (editorPart instanceof PmultiPfDiagramEditor){
					PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor)editorPart;
					// Clears the first selected edit part before switching the reused editor to
					// the requested instance.
					if (!editor.getViewer().getSelectedEditParts().isEmpty()){
						Object selected = editor.getViewer().getSelectedEditParts().get(0);
						editor.getViewer().deselect((EditPart)selected);
					}
					TypeInstDropDownAction changeInstAction = new TypeInstDropDownAction(
							pBlkInst.getLink(), pBlkInst.getInstancePathAsString(),
							(PmultiPfDiagramEditor) editor);
					changeInstAction.run();
				}
				wbWindow.getActivePage().activate(editorPart);
			}
			
			// The editor is cast to the powerflow type, so both the open and reuse paths must
			// yield one.
			PageEditPart pageEP = ((PageEditPart) ((PmultiPfDiagramEditor) editorPart).getDiagramEditPart());
			
			// get all instances and init pages
			if (((Diagram) pageEP.getModel()).getElement() instanceof Page) {
				Page page = ((Page) ((Diagram) pageEP.getModel()).getElement());
				IPasProject activePrj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
				// The instance may be replaced here; a null result skips caching the instance
				// list.
				pBlkInst = PmultiGUIUtil.setupMainPfInstance(pBlkInst, page, activePrj);
				
				if (pBlkInst != null && editorPart instanceof PmultiPfDiagramEditor) {
					// Compound block instances and annotation locations are cached per page edit
					// part for later powerflow display.
					List<TBlockInstance> blockInstList = PmultiGUIUtil.getAllCompoundBlockInstances(pBlkInst, activePrj, page);
					MultiPowerflowInstanceController.getInstance(pageEP).setBlockInstList(blockInstList);
					MultiPowerflowInstanceController.getInstance(pageEP).cacheAnnotationLocations(page);
					pageEP.setTypeOrInstanceReferredBlock(pBlkInst);
				}
			}

			// Only new editors take the offline filters; reused editors keep their own.
			if (!wasOpen) {
				updateFiltering(editorPart, offlineDiagramEditor);
			}

			if (editorPart instanceof PmultiPfDiagramEditor){
				PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor)editorPart;
				// Edit parts are set up before labels are filled and the editor is marked started;
				// location and selection are restored last.
				editor.setupEditparts();
				if (!editor.getViewer().getSelectedEditParts().isEmpty  ()){
					Object selected = editor.getViewer().getSelectedEditParts().get(0);
					editor.getViewer().deselect((EditPart)selected);
				}
				PmultiVwController.getInstance().pfEditorOpened((PmultiPfDiagramEditor) editor);
				editor.setAllPowerflowLabels();
				editor.setVWStarted(true);
				editor.setViewLocation(currentEditorPos);
				ISelection selection = PmultiMarkerNavigationService.getSelectionForBlockEditPartList(
						editor.getPep(), selectedEditParts);
				editor.getDiagramGraphicalViewer().setSelection(selection);
			}
		}

	}
	
	/**
	 * Returns null when no offline editor is open. Otherwise it hides the offline editor and
	 * registers it under the page definition so it can be restored later.
	 */
	private  IEditorReference hideOfflineEditor(PageDefinition pageDef,  PmultiDiagramEditor offlineDiagramEditor)  {
		IEditorReference offlineRef = null;
		// hide any offline editor
		if (offlineDiagramEditor != null) {
			offlineRef = (IEditorReference) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getReference(offlineDiagramEditor);
			PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.hideEditor(offlineRef);
			// remember editor ref
			PmultiDiagramEditor.addHiddenEditorReference(pageDef, offlineRef);	
		}
		return offlineRef;
	}

	/**
	 * Reads the block and interface-point filter types from the offline editor. Each non-null type
	 * is reapplied there and applied to the powerflow editor. The powerflow editor's title image
	 * is then refreshed.
	 */
	private void updateFiltering(IEditorPart onineEditorPart, IEditorPart offlineEditorDiagram) {
		FilterBlocksAction.FilterBlocksType parentBlockFilter = null;
		FilterInterfacePointsAction.FilterInterfacePointsType parentInterfaceFilter = null;
		if (offlineEditorDiagram instanceof PmultiDiagramEditor) {
			parentBlockFilter = ((PmultiDiagramEditor) offlineEditorDiagram).getFilterBlocksType();
			parentInterfaceFilter = ((PmultiDiagramEditor) offlineEditorDiagram).getFilterInterfacePointsType();
		}

		if (parentBlockFilter != null) {
			((PmultiDiagramEditor) offlineEditorDiagram).filterBlocks(parentBlockFilter);
			if (onineEditorPart != null && onineEditorPart instanceof PmultiPfDiagramEditor) {
				((PmultiPfDiagramEditor) onineEditorPart).filterBlocks(parentBlockFilter);
			}
		}

		if (parentInterfaceFilter != null) {
			((PmultiDiagramEditor) offlineEditorDiagram).filterInterfacePoints(parentInterfaceFilter);
			if (onineEditorPart != null && onineEditorPart instanceof PmultiPfDiagramEditor) {
				((PmultiPfDiagramEditor) onineEditorPart).filterInterfacePoints(parentInterfaceFilter);
			}
		}
		
		((PmultiPfDiagramEditor) onineEditorPart).refreshTitleImage();
	}
	
}
