/*
 * A read-only diagram editor for a page instance: save, rulers and palette do nothing, and it is
 * never dirty. Static helpers find such editors in the workbench, either as the active editor or
 * by an editor input flagged as variable-watch input for a page. A static map keeps the references
 * of hidden editors per page. setupEditparts puts the page edit part on screen and registers the
 * editor with PmultiVwController. setVWStarted then adds or removes the value labels, and dispose
 * unregisters the editor.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The power flow (online) editor of a multi page: the page of an instance of a deployed program,
 * without palette and not changed here; beside each interface it shows the interface's online
 * value while the variable watch runs.
 */
public class PmultiPfDiagramEditor extends AbstractPmultiDiagramEditor implements IBlockInterfaceInstanceFinder {

	/**
	 * The id under which the online editor is registered; OpenPfPageDiagram opens editors with it.
	 */
	public static final String ID = "com.dravera.pas.pmulti.diagram.part.PmultiPfDiagramEditorID"; //$NON-NLS-1$

	/**
	 * Static and shared by all editors; an entry stays until removeHiddenEditorReference drops it.
	 */
	private static final Map<PageDefinition, IEditorReference> hiddenEditors = new HashMap<PageDefinition, IEditorReference>();

	/**
	 * Kept so that getFilterInterfacePointsType can report the last filter applied.
	 */
	private FilterInterfacePointsType filterInterfacePointsType = FilterInterfacePointsType.DEFAULT_FILTER;

	/**
	 * False until setVWStarted reports a running variable watch; while it is false no value labels
	 * are shown.
	 */
	private boolean vwStarted;

	public PmultiPfDiagramEditor() {
		super(false);
	}

	/**
	 * @return the power flow editor that is the active editor, or null
	 */
	public static PmultiPfDiagramEditor getCurrent() {
		// Each level is checked, since without a running workbench, an active window or an active
		// page there is no active editor.
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null) {
			return null;
		}
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		return editor instanceof PmultiPfDiagramEditor ? (PmultiPfDiagramEditor) editor : null;
	}

	/**
	 * @return the power flow editor of the page, or null
	 */
	public static PmultiPfDiagramEditor getDiagramEditor(PageDefinition pageDef) {
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
			return null;
		}
		for (IEditorReference ref : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
			try {
				IEditorInput input = ref.getEditorInput();
				// Only inputs flagged as variable-watch inputs count, so a normal editor of the
				// same page is never returned.
				if (input instanceof MultiDiagramEditorInput && ((MultiDiagramEditorInput) input).isVW()
						&& pageDef.equals(((MultiDiagramEditorInput) input).getPageDefinition())) {
					// Passing true restores an editor that is only referenced and not yet created.
					IEditorPart editor = ref.getEditor(true);
					if (editor instanceof PmultiPfDiagramEditor) {
						return (PmultiPfDiagramEditor) editor;
					}
				}
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
			}
		}
		return null;
	}

	public static void addHiddenEditorReference(PageDefinition pageDef, IEditorReference ref) {
		hiddenEditors.put(pageDef, ref);
	}

	public static void removeHiddenEditorReference(PageDefinition pageDef) {
		// The key set is copied so entries can be removed while iterating. Keys match by link and
		// by the same project instance, so every other PageDefinition object of the same page
		// matches too, and all such entries are removed.
		for (PageDefinition def : new ArrayList<PageDefinition>(hiddenEditors.keySet())) {
			if (def.getLink().equals(pageDef.getLink()) && def.getProject() == pageDef.getProject()) {
				hiddenEditors.remove(def);
			}
		}
	}

	public static IEditorReference getHiddenEditor(PageDefinition pageDef) {
		for (Map.Entry<PageDefinition, IEditorReference> entry : hiddenEditors.entrySet()) {
			// Keys match as in removeHiddenEditorReference, by link and project identity; the
			// first matching entry wins.
			if (entry.getKey().getLink().equals(pageDef.getLink()) && entry.getKey().getProject() == pageDef.getProject()) {
				return entry.getValue();
			}
		}
		return null;
	}

	@Override
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		return PmultiDiagramEditorPlugin.getInstance().getDocumentProvider();
	}

	@Override
	protected void setDocumentProvider(IEditorInput input) {
		setDocumentProvider(PmultiDiagramEditorPlugin.getInstance().getDocumentProvider());
	}

	@Override
	public String getContributorId() {
		// The contributor id is the project view's, so this editor shares the property
		// contributions made under that id.
		return "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$
	}

	/**
	 * @return the page edit part of the editor
	 */
	public PageEditPart getPep() {
		// Null before the viewer has its root edit part, or if the root part is of another kind.
		return getDiagramEditPart() instanceof PageEditPart ? (PageEditPart) getDiagramEditPart() : null;
	}

	@Override
	public Page getPage() {
		// The diagram's element is cast to Page; the result is null while no diagram is loaded.
		return getDiagram() == null ? null : (Page) getDiagram().getElement();
	}

	/**
	 * The blocks of a page shown online cannot be changed: it is never dirty.
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void doSingleSave(IProgressMonitor progressMonitor) {
		// nothing to save
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		// nothing to save
	}

	@Override
	public void refreshTitleImage() {
		setTitleImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet.gif")); //$NON-NLS-1$
	}

	@Override
	public void refreshRulers() {
		// the online editor has no rulers
	}

	public void redrawRulers() {
		// the online editor has no rulers
	}

	@Override
	public void refreshPalette() {
		// the online editor has no palette
	}

	@Override
	public void refreshTypeInstanceLayer() {
		// The navigation bar is refreshed only when a page edit part exists.
		PmultiGUIUtil.updateTitleImages();
		if (getPep() != null) {
			getPep().refreshNavigationBar();
		}
	}

	@Override
	public void filterInterfacePoints(FilterInterfacePointsType filterType) {
		filterInterfacePointsType = filterType;
		// The filter is applied to every edit part registered in the viewer.
		PmultiGUIUtil.filterInterfacePointsInEditor(getViewer().getEditPartRegistry().values(), filterType);
	}

	@Override
	public FilterInterfacePointsType getFilterInterfacePointsType() {
		return filterInterfacePointsType;
	}

	/**
	 * Makes the edit parts show the instance: the page edit part shows the editor's page on screen.
	 */
	public void setupEditparts() {
		// With no page edit part yet, only the registration with PmultiVwController happens.
		PageEditPart pep = getPep();
		if (pep != null) {
			pep.setState(PageEditPart.State.ONSCREEN);
			pep.refreshBlocks();
		}
		// Registering lets PmultiVwController reach this editor; dispose undoes the registration.
		PmultiVwController.getInstance().pfEditorOpened(this);
	}

	/**
	 * @param started whether the variable watch of the page runs
	 */
	public void setVWStarted(boolean started) {
		vwStarted = started;
		// The labels follow the flag at once: true adds them, false removes them all.
		setAllPowerflowLabels();
	}

	public boolean isVWStarted() {
		return vwStarted;
	}

	/**
	 * Shows the online value labels of the interfaces that have an instance on the page while the
	 * variable watch runs, and removes them when it stops. The values are those the variable watch
	 * reports (none before its first report).
	 */
	public void setAllPowerflowLabels() {
		if (getViewer() == null || getPep() == null) {
			return;
		}
		TBlockInstance pageInstance = getPep().getTypeOrInstanceReferredTBlock();
		// The registry's values are copied, so changes to the registry during the loop do not
		// disturb it.
		for (Object part : new ArrayList<Object>(getViewer().getEditPartRegistry().values())) {
			if (part instanceof AbstractInterfaceEditPart) {
				AbstractInterfaceEditPart interfacePart = (AbstractInterfaceEditPart) part;
				// With the watch stopped no instance is looked up, so every label is removed.
				TInterfaceInstance instance = vwStarted ? findBII(interfacePart.getBlockInterface(), pageInstance) : null;
				if (instance == null) {
					interfacePart.getBorderFigure().setPowerflowValue(null);
				} else if (interfacePart.getBorderFigure().getPowerflowFigure() == null) {
					interfacePart.getBorderFigure().setPowerflowValue(""); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Shows the blocks and the values again (after a filter changed).
	 */
	public void displayAllPfElements() {
		for (Object part : new ArrayList<Object>(getViewer().getEditPartRegistry().values())) {
			if (part instanceof AbstractBlockEditPart) {
				((AbstractBlockEditPart) part).redrawInterfaces();
			}
		}
		// The labels are set after all interfaces are redrawn, so they attach to the redrawn
		// interface parts.
		setAllPowerflowLabels();
	}

	/**
	 * @return how far the interface instance is mapped to I/O points
	 */
	public InterfaceMappingState getBiiMappingState(TInterfaceInstance interfaceInstance) {
		return PmultiGUIUtil.calculateMappingState(interfaceInstance, true);
	}

	public TInterfaceInstance findBII(BlockInterface blockInterface, TBlockInstance tParentBlock) {
		// Without a parent instance there is nothing to search, so the result is null.
		return tParentBlock == null ? null : ComponentUpdater.getInterfaceInstance(blockInterface, tParentBlock);
	}

	public Point getCurrentLocation() {
		if (getDiagramGraphicalViewer() != null && getDiagramGraphicalViewer().getControl() instanceof FigureCanvas) {
			return ((FigureCanvas) getDiagramGraphicalViewer().getControl()).getViewport().getViewLocation();
		}
		// Without a figure canvas the origin (0, 0) is reported.
		return new Point(0, 0);
	}

	public void setViewLocation(Point p) {
		if (getDiagramGraphicalViewer() != null && getDiagramGraphicalViewer().getControl() instanceof FigureCanvas) {
			((FigureCanvas) getDiagramGraphicalViewer().getControl()).getViewport().setViewLocation(p);
		}
	}

	public void close(final boolean save) {
		if (getSite() != null && getSite().getShell() != null) {
			// syncExec runs the close on the display thread and waits for it, so this method may
			// be called from any thread.
			getSite().getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					getSite().getPage().closeEditor(PmultiPfDiagramEditor.this, save);
				}
			});
		}
	}

	@Override
	public void dispose() {
		// The editor unregisters from PmultiVwController before the parent disposes it.
		PmultiVwController.getInstance().pfEditorClosed(this);
		super.dispose();
	}
}
