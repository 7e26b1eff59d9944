package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.PowerflowCheckForEmptySourceVisitor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceTooltipFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction.FilterBlocksType;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.PfTBlockKey;
import com.dravera.pas.pmulti.pmultiModel.ast.PfTblockTreeCacheController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.DeviceLocationInformationBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class PmultiGUIUtil {

	public static InterfaceMappingState calculateMappingState(
			TInterfaceInstance interfaceInstance, boolean cacheOnLine) {
		InterfaceMappingState mappingState = InterfaceMappingState.NONE;
		if (interfaceInstance != null) {
			// An open powerflow editor supplies the mapping state unless cacheOnLine is set;
			// otherwise the state is worked out from the model, with FULL taking precedence over
			// PARTIAL.
			if (PmultiPfDiagramEditor.getCurrent() != null && !cacheOnLine) {
				mappingState = PmultiPfDiagramEditor.getCurrent()
						.getBiiMappingState(interfaceInstance);
			} else {
				if (StructUtils.isMapped(interfaceInstance.getDomainObject(),
						true)) {
					mappingState = InterfaceMappingState.FULL;
				} else if (StructUtils.isPartiallyMapped(interfaceInstance
						.getMultiDomainObject())) {
					mappingState = InterfaceMappingState.PARTIAL;
				} 
			}
		}
		return mappingState;
	}
	
	public static boolean isShowExecutionOrderOn() {
		// The preference holds a string, and only the exact value "TRUE" switches the execution
		// order on.
		String showExeOrder = PlatformUI.getPreferenceStore().getString("SHOWEXEORDER");
		boolean bShowExeOrder = showExeOrder != null && showExeOrder.equals("TRUE");
		// In the powerflow editor the preference alone decides; in the page editor the sequence
		// numbers must also be calculated and no reset may be pending.
		if (PmultiPfDiagramEditor.getCurrent() != null && bShowExeOrder) {
			return true;
		} else if (PageEditPart.getCurrent() != null && bShowExeOrder && 
				!MultiUtils.isResetExeSequenceNumberPending() && 
				PageEditPart.getCurrent().isExecutionSeqNumCalculatedAlready()) {
			return true;
		} else {
			return false;
		}
	}
	
	public static void saveSubTypes(CompoundBlock pCompoundBlock) {
		
		// A compound block without a type has nothing below it to save.
		if (pCompoundBlock.getCbType() == null) {
			return;
		}
		PageDefinition pageDefBelow = pCompoundBlock.getCbType().getWrappedObject();
		Page pageBelow = pageDefBelow.getPage();
		
		// Nested compound blocks are saved first, depth first, so inner type pages are written
		// before the page that contains them.
		for (AbstractBlock block : pageBelow.getFunctionBlocks()) {
			if (block instanceof CompoundBlock) {
				saveSubTypes((CompoundBlock) block);
			}
		}
		
		if (isGuiOn()) {
			PmultiDiagramEditor editor = getOpenEditorWithGivenPage(pageBelow);
			// A dirty open editor saves its own state first, so the page save that follows writes
			// the editor's changes.
			if (editor != null && editor.isDirty()) {
				editor.doSingleSave(null);
			}
		}
		MultiModelUtils.savePage(pageBelow);
		
	}
	
	public static org.eclipse.swt.graphics.Image setWhiteToTransparent(org.eclipse.swt.graphics.Image img) {
		ImageData imageData = img.getImageData();
		// The palette index of pure white becomes the transparent pixel. This relies on the image
		// having an indexed palette that contains white.
		imageData.transparentPixel = imageData.palette
				.getPixel(new RGB(255, 255, 255));
		return new org.eclipse.swt.graphics.Image(Display.getDefault(),
				imageData);
	}
	

	
	/**
	 * Saves the given pages, through their open editor if there is one
	 * @param pages
	 */
	public static void savePagesContainingInstances(List<Page> pages) {
		
		// Duplicate pages are collapsed, so each page is saved once.
		Set<Page> pageToSave = new HashSet<Page>();
		pageToSave.addAll(pages);
		
		for (Page page : pageToSave) {
			PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(page);
			if (pageDef != null) {
				PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(pageDef.getPage());
				// An open editor saves only when it is dirty; without an editor the page model is
				// saved directly.
				if (editor != null) {
					if (editor.isDirty()) {
						editor.doSave(null);
					}
				} else {
					MultiModelUtils.savePage(page);
				}
			}
		}
		
	}
	
	public static PasMultiProgram getPasMultiProgram() {

		PasMultiProgram multiRoot = null;

		// Returns the first PasMultiProgram among the active project's children, or null when
		// there is none.
		EList<PBaseObject> objs = PlatformUIPlugin.getProjectManager()
				.getActivePasProject().getModel().getChildren();
		for (Iterator<PBaseObject> iterator = objs.iterator(); iterator
				.hasNext();) {
			PBaseObject obj = iterator.next();
			if (obj instanceof PasMultiProgram) {
				multiRoot = (PasMultiProgram) obj;
				break;
			}
		}
		return multiRoot;
	}
	
	/**
	 * Displays a dialog saying the autosave, and returns the selection
	 * 
	 * @param cbt
	 *            the component block type being edited
	 * @return true if the user wants to continue, false if not
	 */
	public static boolean displayEditingInstanceTypeMessage(
			ComponentBlockType cbt) {

		IPreferenceStore store = PmultiDiagramEditorPlugin
				.getInstance().getPreferenceStore();

		boolean preference = store
				.getBoolean(DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE);
		if (preference) {
			// if preference set
			MessageDialogWithToggle mdwt = new MessageDialogWithToggle(
					Display.getCurrent().getActiveShell(),
					PASmultiMessages.ComponentTypeInst_TitleWarningDialog, null,
					NLS.bind(
							PASmultiMessages.ComponentTypeInst_Editing_WarningMessage,
							new Object[] { cbt.getName() }),
					MessageDialog.WARNING, new String[] {
							IDialogConstants.YES_LABEL,
							IDialogConstants.CANCEL_LABEL }, 0,
					PASmultiMessages.warning_ToggleButton, false);
			mdwt.open();
			// if not answered Yes, do not continue
			if (mdwt.getReturnCode() != 2) {
				return false;
			}
			// if checked the checkbox
			if (mdwt.getToggleState()) {
				// store the preference for next time
				store.setValue(
						DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE,
						false);
			}
		}
		return true;
	}
	
	
	public static IEditorPart getCurrentEditorReferenceForPage(Page page) {
		
		IEditorPart editorPart = null;
		
		if (page != null) {
			// The project id is used so that editors of pages with the same id in other projects
			// are not matched.
			editorPart = getOpenEditorWithGivenPage(page, page.getProject().getIdUniquePerInstance());
		}
		
		return editorPart;
	}
	
	public static PmultiDiagramEditor getOpenEditorWithGivenPage(Page page) {
		PmultiDiagramEditor result = null;

		if (page != null) {
			IEditorPart editorPart = getCurrentEditorReferenceForPage(page);
			// If the page is shown in the powerflow editor, the hidden multi editor for the same
			// definition is returned, or null when there is none.
			if (editorPart instanceof PmultiPfDiagramEditor) {
				// if the instance is already open in the PFTB diagram editor
				// open it in the instance mode
				IEditorReference ref = PmultiDiagramEditor
						.getHiddenEditor(page.getPageDefinition());
				if (ref != null) {
					// if this page is already open the instance editor get hold
					// of it.
					result = (PmultiDiagramEditor) ref.getPart(false);
				}
			} else if (editorPart instanceof PmultiDiagramEditor) {
				result = (PmultiDiagramEditor) editorPart;
			}
		}
		return result;
	}
	
	/**
	 * Get an OPEN multi editor by its associated page.
	 * 
	 * @param page
	 *            the page
	 * @param projectId
	 *            the unique per instance id of the page's project
	 * @return the open multi or PFTB editor of the page. Will return null if no
	 *         multi editor matches or no multi editors are open.
	 */
	public static IEditorPart getOpenEditorWithGivenPage(Page page, String projectId) {
		// Without a running workbench there are no editors, so null is returned.
		if (!PlatformUI.isWorkbenchRunning()) {
			// no editors if workbench is not running
			return null;
		}
		if (page == null) {
			return null;
		}
		String pageID = page.getId();
		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow();
		// When no window is active, as can happen during a background job, the first workbench
		// window is used.
		if (wbWindow == null) {
			wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
					.getWorkbenchWindows()[0];
		}
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor || part instanceof PmultiPfDiagramEditor) {
				EditorPart editorPart = (EditorPart) part;
				IEditorInput editorInput = editorPart.getEditorInput();
				// Every multi or powerflow editor is assumed to hold a MultiDiagramEditorInput.
				PageDefinition pageDef = ((MultiDiagramEditorInput) editorInput)
						.getPageDefinition();
				Project editorsProject = pageDef.getProject();
				// A match needs both the page id (of the input's page: a page definition has an id
				// of its own) and the unique per instance project id.
				if (pageDef.getPage().getId().equals(pageID)	&& projectId.equals(editorsProject.getIdUniquePerInstance())) {
					return (IEditorPart) part;
				}
			}
		}
		return null;
	}
	
	public static boolean isAnyMultiEditorOpen() {
		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow();
		if (wbWindow == null) {
			wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
					.getWorkbenchWindows()[0];
		}
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor || part instanceof PmultiPfDiagramEditor) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Updates the open editors for the new address/ link value needed for
	 * addressable items.
	 * 
	 * @param oldAddress
	 *            the old address for the used {@link PBaseObject} to be found
	 *            and replaced
	 * @param newAddress
	 *            the new address for the used {@link PBaseObject} to be found
	 *            and replaced
	 * @param renameProject
	 *            for which project has the changes been made.
	 */
	public static void updateOpenMultiEditorsAfterRename(Link oldAddress, Link newAddress,
			Project renameProject) {

		if (!PlatformUI.isWorkbenchRunning()) {
			// no editors if workbench is not running
			return;
		}
		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		if (wbWindow == null) {
			wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
					.getWorkbenchWindows()[0];
		}
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);

			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				IEditorInput editorInput = editor.getEditorInput();
				PageDefinition pageDef = ((MultiDiagramEditorInput) editorInput)
						.getPageDefinition();
				Project editorsProject = pageDef.getProject();
				DiagramEditPart diagramEP = editor.getDiagramEditPart();
				// Projects are compared by identity, so only editors of this exact project object
				// are updated.
				if (editorsProject == renameProject
						&& diagramEP instanceof PageEditPart) {
					PageEditPart pep = (PageEditPart) diagramEP;
					pep.updateReferredAddressForType(oldAddress, newAddress);
					refreshEditor(editor);
				}
			}
		}
	}
	
	public static IEditorPart getVWEditorByBlockInstance(TBlockInstance bi) {

		
		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		if (wbWindow == null) {
			wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
					.getWorkbenchWindows()[0];
		}
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiPfDiagramEditor) {
				PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) part;
				if (editor.getDiagramEditPart() instanceof PageEditPart) {
					PageEditPart ep = (PageEditPart) editor.getDiagramEditPart();
					// The editor's referred block page is compared with the instance's page
					// through equals.
					if (((Object) ep.getTypeOrInstanceReferredTBlock().getPage()).equals(bi.getPage())) {
						return (IEditorPart) part;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Refresh all open editors of the Multi type. Can only be called by the UI
	 * thread.
	 */
	public static void refreshMultiEditors() {

		// Nothing is done when no GUI or active window exists.
		if (!isGuiOn() || (PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow() == null)) {
			// no gui, no updates
			return;
		}

		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				refreshEditor(editor);
			}
		}
		return;
	}
	
	/**
	 * Repaint all open editors of the Multi type. Can only be called by the UI
	 * thread.
	 */
	public static void repaintAllEditors() {

		if (!isGuiOn()
				|| (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)) {
			// no gui, no updates
			return;
		}

		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();		
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				// The diagram edit part is cast to PageEditPart directly, so these editors must
				// have a page edit part at their root.
				refreshAnnotation((PageEditPart) editor.getDiagramEditPart());
				editor.getDiagramGraphicalViewer().getRootEditPart().refresh();				
			} else if (part instanceof PmultiPfDiagramEditor) {
				PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) part;
				refreshAnnotation((PageEditPart) editor.getDiagramEditPart());
				editor.getDiagramGraphicalViewer().getRootEditPart().refresh();				
			}
		}
		return;
	}
	
	public static void refreshAnnotation(PageEditPart editPart) {
		List<Object> containerList = new ArrayList<Object>();
		// The children are copied first, so the list is stable while the annotations are
		// refreshed.
		containerList.addAll(editPart.getChildren());
		for (Object container : containerList) {
			// Each top-level child is assumed to be a container, and its first child is the block.
			AbstractContainerEditPart cep = (AbstractContainerEditPart) container;
			if (cep.getChildren().size() != 0
					&& cep.getChildren().get(0) instanceof AbstractBlockEditPart) {
				AbstractBlockEditPart bep = (AbstractBlockEditPart) cep
						.getChildren().get(0);
				IFigure primaryShape = bep.getPrimaryShape();
				if (primaryShape instanceof AbstractFigureWithAnnotation) {
					((AbstractFigureWithAnnotation) bep.getPrimaryShape())
							.refreshAnnotationFigure();
				}
			}
		}
	}
	
	/**
	 * Refresh all open multi editors associated with a {@link Project}. Can only
	 * be called by the UI thread.
	 * 
	 * @param project
	 *            the project those editors might refresh.
	 */
	public static void refreshMultiEditorsForProject(Project project, String eventType) {

		if (!isGuiOn()
				|| (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)
				|| (project == null)) {
			// no gui, no updates needed or no project given
			return;
		}

		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				if (editor.getPage() != null && editor.getPage().getProject() != null
						&& project.getId().equals(
								editor.getPage().getProject().getId())) {
					// refresh only those editors that are associated with
					// this project
					refreshEditor(editor);
					// deselect after an inactive finalisation
					if (eventType.equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
						editor.getViewer().deselectAll(); 
					}
				}
			}
		}
		return;
	}
	
	public static void refreshDiagStatusForMultiEditors() {
		
		if (!isGuiOn()
				|| (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)) {
			// no gui, no updates needed
			return;
		}

		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				DiagramEditPart diagramEP = editor.getDiagramEditPart();
				// A non-page diagram ends the whole loop, so editors later in the list are not
				// refreshed.
				if (diagramEP == null || !(diagramEP instanceof PageEditPart)) {
					return;
				}
				PageEditPart pep = (PageEditPart) diagramEP;
				pep.refreshNavigationBar();
			}
		}
	}
	
	public static void refreshCurrentMultiEditor() {
		
		if (!isGuiOn()) {
			return;
		}
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		if (editor != null) {
			refreshEditor(editor);
		}
	}
	
	public static void refreshEditorForPage(Page page) {
		
		PmultiDiagramEditor edi = getOpenEditorWithGivenPage(page);
		if (edi != null) {
			refreshEditor(edi);
		}
	}
	
	/**
	 * Refresh the palettes of all open editors of the Multi type. Can only be
	 * called by the UI thread.
	 */
	public static void refreshPalette() {

		if (!isGuiOn()	|| (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)) {
			// no gui, no updates
			return;
		}

		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				editor.refreshPalette();
			}
		}
		return;
	}
	
	/**
	 * Reloads and refreshes the GEF model for the given editor. See
	 * {@link DiagramEditPart#refreshChildren()}
	 * 
	 * @param editor
	 *            external editor. Cannot be null.
	 */
	public static void refreshEditor(PmultiDiagramEditor editor) {
		
		// Refreshing is skipped while a paste or a block independence action runs, so the model
		// changes those actions make are not redrawn halfway through.
		if (MultiModelUtils.isPastingAction()) {
			// no refresh while pasting
			return;
		}
	
		if (MultiModelUtils.isBlockIndependenceAction()) {
			// no refresh while a block independence action is running
			return;
		}

		// Get the GEF model.
		DiagramEditPart diagramEP = editor.getDiagramEditPart();
		if (diagramEP == null || !(diagramEP instanceof PageEditPart)) {
			// should have been a PageEditPart if not return
			return;
		}

		// storing the state
		FilterBlocksType blocksFilter = editor.getFilterBlocksType();
		FilterInterfacePointsType interfaceFilter = editor
				.getFilterInterfacePointsType();
		// setting the filter to default before refresh
		editor.filterBlocks(FilterBlocksType.DEFAULT_FILTER);
		editor.filterInterfacePoints(FilterInterfacePointsType.DEFAULT_FILTER);

		// removing all the negation figures too
		IFigure negationLayer = ((DiagramRootEditPart) diagramEP
				.getRoot()).getLayer(PmultiDiagramEditor.NEGATION_FIGURES_LAYER);
		// Negation figures are dropped before the blocks are rebuilt, so stale figures do not stay
		// on the layer.
		negationLayer.getChildren().clear();
		
		PageEditPart pep = (PageEditPart) diagramEP;
		pep.refreshBlocks();
		pep.relayout();
		
		// resetting the state
		editor.filterBlocks(blocksFilter);
		editor.filterInterfacePoints(interfaceFilter);
		// reset the title image of the editor
		editor.refreshTitleImage();
		editor.refreshRulers();
		// Routing and validation run after the filters are applied again, so connections are laid
		// out against the interfaces that are actually shown.
		pep.forceRouting();
		pep.getFigure().validate();
		refreshAnnotation(pep);
	}
	
	public static void refreshLadderPointsOfEditorsOfType(ComponentBlockType type) {
		
		IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IWorkbenchPart part = editorRef.getPart(false);
			if (part instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
				// Get the GEF model.
				DiagramEditPart diagramEP = editor.getDiagramEditPart();
				if (diagramEP != null && diagramEP instanceof PageEditPart) {
					PageEditPart pep = (PageEditPart) diagramEP;
					Page page = (Page) ((Diagram) pep.getModel()).getElement();
					// Only the editor of the type's own page is refreshed fully; in every editor
					// the input and output multis are updated.
					if (page == type.getWrappedObject().getPage()) {
						pep.refresh();
					}
					List<EditPart> children = pep.getChildren();
					for (EditPart child : children) {
						if (child instanceof InputContainerEditPart) {
							InputContainerEditPart cep = (InputContainerEditPart) child;
							List<EditPart> contained = cep.getChildren();
							if (contained != null && contained.size() > 0) {
								if (contained.get(0) instanceof InputMultiEditPart) {
									((InputMultiEditPart) contained.get(0))
											.updateEditPart();
								}
							}
						} else if (child instanceof OutputContainerEditPart) {
							OutputContainerEditPart cep = (OutputContainerEditPart) child;
							List<EditPart> contained = cep.getChildren();
							if (contained != null && contained.size() > 0) {
								if (contained.get(0) instanceof OutputMultiEditPart) {
									((OutputMultiEditPart) contained.get(0))
											.updateEditPart();
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Calls the refresh on the all properties tabs that require its text content is
	 * updated if the name of any object changes
	 */
	public static void refreshEditorsAfterRename() {
		
		// refresh the labels of the active properties view
		TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
		if (activePropertySheet != null) {
			activePropertySheet.labelProviderChanged(null);
		}
		// refresh the project explorer
		ProjectViewManager.refreshViewer();
		
		// This assumes an active workbench window; there is no check for the GUI here.
		IEditorReference[] editorRefs = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences();
		if (editorRefs != null) {
			for (IEditorReference ref : editorRefs) {
				IEditorPart part = ref.getEditor(false);
				if ((part instanceof PmultiDiagramEditor)) {
					PmultiDiagramEditor multiEditor = (PmultiDiagramEditor) part;
					PageEditPart dep = (PageEditPart) multiEditor.getDiagramEditPart();
					multiEditor.update(((Page) ((Diagram) dep.getModel()).getElement())
							.getPageDefinition());
					// Editors are saved after the update so the renamed labels are stored.
					if (multiEditor.isDirty()) {
						multiEditor.doSave(null);
					}
					
					updateTitleImages();
					multiEditor.refreshTypeInstanceLayer();
					
					dep.relayout();
				}
			}
		}
	}
	
	public static void updateTitleImages() {
		
		if (!isGuiOn()	|| (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)) {
			// no gui, no updates needed
			return;
		}
		
		IEditorReference[] editorRefs = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IEditorPart editor = editorRef.getEditor(false);
			if (editor instanceof PmultiDiagramEditor) {
				PmultiDiagramEditor multiEditor = (PmultiDiagramEditor) editor;
				multiEditor.refreshTitleImage();
			}
		}
	}
	
	public static Object unwrapEditPartForProperties(AbstractBlockEditPart abep) {
		Object toBeReturned = null;
		// the properties view cannot handle the
		// block directly thus we return we unwrap
		// it in the following case.
		IFigure blkFig = abep.getPrimaryShape();
		if (blkFig instanceof AbstractBlockFigure) {
			// The instance is only used when the edit part has a viewer; otherwise, or when there
			// is no instance, the plain block is returned.
			if (abep.getViewer() != null) {
				toBeReturned = ((AbstractBlockFigure) blkFig)
						.getTBlockInstance();
			}
			if (toBeReturned == null) {
				toBeReturned = ((AbstractBlockFigure) blkFig).getBlock();
			}
		}
		return toBeReturned;
	}
	
	/**
	 * Updates the input/output multis in all the editors
	 */
	public static void refeshInputOutputLabelColors() {
		
		if (PlatformUI.isWorkbenchRunning() && PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow() != null) {
			IEditorReference[] references = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
			if (references == null || references.length <= 0)
				return;
			IEditorReference[] refs = references;
			for (IEditorReference editorRef : refs) {
				// Editors are picked by their registered id; every part in the viewer's registry
				// is visited.
				if (editorRef.getId().equals("com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID")) {
					IEditorPart editor = editorRef.getEditor(false);
					if (editor == null) {
						continue;
					}
					PmultiDiagramEditor target = (PmultiDiagramEditor) editor;
					Object[] editorsMap = target.getViewer().getEditPartRegistry().values().toArray();
					for (Object mapObj : editorsMap) {
						EditPart newPart = (EditPart) mapObj;
						if (newPart instanceof InputMultiEditPart) {
							((InputMultiEditPart) newPart).refereshLabelAndColor();
						} else if (newPart instanceof OutputMultiEditPart) {
							((OutputMultiEditPart) newPart).refereshLabelAndColor();
						}
						if (newPart instanceof AbstractBlockEditPart) {
							((AbstractBlockEditPart) newPart).refresh();
						}
					}
				}
			}
		}
	}
	
	public static boolean isFileModified(IResourceDelta delta, String filePath) {
		// A null delta or path counts as not modified.
		if(delta == null || filePath == null)
		{
			return false;
		}
		IPath relativepath = delta.getProjectRelativePath();
		if (relativepath != null) {
			// The path is compared as a project-relative string, and children are searched
			// recursively until one matches.
			if (relativepath.toString().equals(filePath)) {
				return true;
			}
		}

		IResourceDelta[] children = delta.getAffectedChildren();
		if(children != null && children.length != 0)
		{
			for (IResourceDelta child : children) {
				if(isFileModified(child, filePath))
				{
					return true;
				}
			}
		}
		else
		{
			return false;
		}

		return false;
	}
	
	public static boolean isGuiOn() {
		// A null pointer during the lookup counts as no GUI and is logged.
		try {
			if(ProjectViewManager.getCommonViewer() != null)
			{
				return true;
			}
			
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
			return false;
		}
		
		return false;
	}
	
	/**
	 * Finds in and out interfaces of connected links to the given Multi block
	 * interfaces.
	 *
	 * @param block For a Multi, find the interfaces of connected links
	 * @return List of interfaces connected to the Multi and to its interfaces in all instances of its component type. */
	public static List<BlockInterface> getOtherEndConnectedInterfacesForLadder(AbstractBlock block) {
		
		// The multi's own connections come first, then those of same-name interfaces in every
		// instance of the enclosing type.
		List<BlockInterface> connectedInterfaces = getConnectedInterfaces(block);
		
		// now find the component type where this multi is used
		// then call getConnectedInterfaces on each of the
		// component block instances
		ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(block);
		if (cbt != null) {
			BlockInterface blockInterface = null;
			if (block instanceof InputMulti) {
				blockInterface = ((InputMulti) block).getOutput();
			} else if (block instanceof OutputMulti) {
				blockInterface = ((OutputMulti) block).getInput();
			}
			List<CompoundBlock> compoundBlocks = cbt.getComponentBlocks();
			if (compoundBlocks !=null && compoundBlocks.size()>0) {
				for (CompoundBlock compoundBlock : compoundBlocks) {					
					// blockInterface stays null when the block is neither an InputMulti nor an
					// OutputMulti; it is passed on as is.
					List<BlockInterface> componentInterfaces = ComponentUtils.getAllSameNameInterfacesFromAllCBInstances(blockInterface, compoundBlock);
					connectedInterfaces.addAll(getConnectedInterfaces(componentInterfaces));
				}
			} else {
				return connectedInterfaces;
			}
		} 
		return connectedInterfaces;
	}
	
	/**
	 * Gets the list of {@link BlockInterface} that are connected to the supplied interfaces.
	 *
	 * @param blockInterfaces the block interfaces to find connected blockinterfaces.
	 * @return the list of connected blockinterface instances found
	 */
	private static List<BlockInterface> getConnectedInterfaces(List<BlockInterface> blockInterfaces) {
		List<BlockInterface> connectedInterfaces = new ArrayList<BlockInterface>();
		if (blockInterfaces == null) {
			return connectedInterfaces;
		}
		for (BlockInterface blockInterface : blockInterfaces) {
			connectedInterfaces.addAll(getConnectedInterfaces(blockInterface));
		}
		return connectedInterfaces;
	}
	
	/**
	 * Gets the list of {@link BlockInterface} that are connected to the supplied Multi.
	 *
	 * @param block the Multi block to find connected blockinterfaces.
	 * @return the list of interfaces connected to the input of an OutputMulti or to the output of an InputMulti
	 */
	private static List<BlockInterface> getConnectedInterfaces(AbstractBlock block) {
		List<BlockInterface> connectedInterfaces = new ArrayList<BlockInterface>();
		if (block instanceof OutputMulti) {
			InputInterface input = ((OutputMulti) block).getInput();
			connectedInterfaces.addAll(getConnectedInterfaces(input));
		} else {				
			// Every block that is not an OutputMulti is cast to InputMulti, so callers must pass
			// one of these two multi kinds.
			OutputInterface out = ((InputMulti) block).getOutput();
			connectedInterfaces.addAll(getConnectedInterfaces(out));
		}	
		return connectedInterfaces;
	}
	
	/**
	 * Gets the list of displayable interfaces who have a connection with supplied blockinterface.
	 * <ul><li> If the supplied interface is InputInterface, then either zero or one interface;</li>
	 * <li> If the supplied interface is OutputInterface, then more than one in interfaces</li>
	 *
	 * @param bi the bi
	 * @return the list of connected interface instances found
	 */
	private static List<BlockInterface> getConnectedInterfaces(BlockInterface bi) {
		List<BlockInterface> connectedInterfaces = new ArrayList<BlockInterface>();
		// A null interface fails the instanceof test and falls through to the else branch, where
		// the null check returns an empty list.
		if (bi instanceof OutputInterface) {
			OutputInterface out = (OutputInterface) bi;
			if (out != null && !out.getConnections().isEmpty()) {
				for (Connection connection : out.getConnections()) {
					connectedInterfaces.add(connection.getInputInterface());
				}
			}
		} else {				
			InputInterface in = (InputInterface) bi;
			if (in != null && in.getConnection() != null) {
				Connection connection = in.getConnection();
				connectedInterfaces.add(connection.getOutputInterface());
			} 
		}	
		return connectedInterfaces;
	}
	
	/**
	 * Finds whether the given interface point is connected or actually mapped or not.
	 * 
	 * @param selectedObj the selected obj
	 * @return true, if is connected
	 */
	public static boolean isConnected(AbstractInterfaceEditPart selectedObj) {
		
		// Mapping is checked even when there is no connection; an instance is needed first.
		EditPart pBlockEP = selectedObj;
		
		TInterfaceInstance imInterface = getInterfaceInstance(pBlockEP);
		if (imInterface == null) {
			return false;
		}
		
		if (selectedObj instanceof InputInterfaceEditPart) {
			InputInterfaceEditPart iIface = (InputInterfaceEditPart) selectedObj;
			// Only input interfaces are checked for connections; other kinds depend on the mapping
			// check alone.
			List connections = iIface.getSourceConnections();
			if (connections != null && connections.size() > 0) {
				return true;
			}
			connections = iIface.getTargetConnections();
			if (connections != null && connections.size() > 0) {
				return true;
			}
		}
		
		// now check if the interface is "actually mapped"
		if (StructUtils.isMappedAtAnyLevel(imInterface.getMultiDomainObject())) {
			return true;
		}
		return false;
	}

	public static TInterfaceInstance getInterfaceInstance(EditPart pBlockEP) {
		// There are possible scenarios
		// 1. The edit part was the block. Then it should have the property set
		// for the block
		// 2. This was the individual interface border item points. Then it
		// should pass the individual border item to be populated.
		
		if (pBlockEP == null) {
			return null;
		}
		
		TInterfaceInstance blockInterface = null;
		if (pBlockEP instanceof AbstractBlockEditPart) {
			AbstractBlockEditPart abep = (AbstractBlockEditPart) pBlockEP;
			Node node = (Node) abep.getModel();
			AbstractBlock block = (AbstractBlock) node.getElement();
			
			// Any block that is not an InputMulti is cast to OutputMulti, so this branch only
			// supports the two multi block kinds.
			if (block instanceof InputMulti) {
				blockInterface = ComponentUpdater.getInterfaceInstance((InputMulti) block, null);
			} else {
				blockInterface = ComponentUpdater.getInterfaceInstance((OutputMulti) block, null);
			}
		} else if (pBlockEP instanceof AbstractInterfaceEditPart) {
			// The normal multi editor is preferred; the powerflow editor is consulted only when no
			// multi editor is current.
			AbstractPmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent() == null ? PmultiPfDiagramEditor.getCurrent() : PmultiDiagramEditor.getCurrent()  ;
			if (editor != null) {
				PageEditPart pep = (PageEditPart) editor.getDiagramEditPart();
				Node node = (Node) pBlockEP.getModel();
				
				TInterfaceInstance tInfInst = ComponentUpdater.getInterfaceInstance((BlockInterface) node.getElement(), pep.getTypeOrInstanceReferredTBlock());
				if (tInfInst != null) {
					blockInterface = tInfInst;
				}
			}
		}
		return blockInterface;
	}
	
	/**
	 * Method getToolTipLocationInformation returns a Map<Content, Tooltip> 
	 * 
	 * - String Mapping
	 * 
	 * - IMInterface Link
	 * 
	 * @param project Project
	 * @param linkResults List<LinkResult>
	 * @return Map<String,String>
	 */
	public static Map<String, String> getToolTipLocationInformation(Project project, List<LinkResult> linkResults) {
		Map<String, String> mappingLocationInfoMap = new HashMap<String, String>();
		if (linkResults != null && linkResults.size() > 0) {
			String mapping = null;
			String locationInfo = null;
			LocationInformationBean bean = null;
			DeviceLocationInformationBean deviceBean = null;
			ILocationInformation locationService = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName());
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			LinkResolverService service = LinkResolverService.getInstance();
			for (LinkResult linkResult : linkResults) {
				mapping = service.getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.USER_PRG, linkResult.getLink());
				IMInterface connectedInterface = linkResult.getInterface();
				if (connectedInterface == null) {
					// When the link has no interface, the mapping is stored together with whatever
					// locationInfo the previous link left behind, which is null for the first entry
					// or after a link without location information.
					mappingLocationInfoMap.put(mapping, locationInfo);
					continue;
				}
				// The label column is the longest label plus one space. For example, with labels
				// of length 8, 20, 6 and 10 every label is padded to 21 characters, so the values
				// line up.
				final int EXTRA_SPACE = 1;
				int formattingLength = longestLabel(PASmultiMessages.InterfacePointTooltip_EquipId, 
					PASmultiMessages.InterfacePointTooltip_LocationDesc, 
					PASmultiMessages.InterfacePointTooltip_Device, 
					PASmultiMessages.InterfacePointTooltip_TestPulse) + EXTRA_SPACE;
				// A null bean leaves locationInfo null, so no location details are stored for this
				// mapping.
				locationInfo = null;
				bean = locationService.getLocationInformation(project, LocationKey.MAPPING, connectedInterface.getLink());
				if (bean != null) {
					locationInfo = new StringBuilder(String.valueOf(PASmultiMessages.InterfacePointTooltip_InputLocationInfo)).append("\n     ")
						.append(padRight(PASmultiMessages.InterfacePointTooltip_EquipId, formattingLength))
						.append(bean.getEquipmentId()).append("\n     ")
						.append(padRight(PASmultiMessages.InterfacePointTooltip_LocationDesc, formattingLength))
						.append(bean.getLocationDescription()).append("\n     ")
						.append(padRight(PASmultiMessages.InterfacePointTooltip_Device, formattingLength))
						.append(bean.getTextFor()).toString();
					if (bean instanceof DeviceLocationInformationBean) {
						deviceBean = (DeviceLocationInformationBean) bean;
						// The device bean is non-null after the instanceof check; the test pulse
						// line is only added when the pulse text is not empty.
						if (deviceBean != null && !deviceBean.getTestPulse().isEmpty()) {
							locationInfo = new StringBuilder(locationInfo).append("\n     ")
								.append(padRight(PASmultiMessages.InterfacePointTooltip_TestPulse, formattingLength))
								.append(deviceBean.getTestPulse()).toString();
						}
					}
				}
				// Keys are display strings, so two links with the same displayable format share
				// one entry and the later one wins.
				mappingLocationInfoMap.put(mapping, locationInfo);
			}
			return mappingLocationInfoMap;
		} else {
			return mappingLocationInfoMap;
		}
	}
	
	public static int longestLabel(String... label) {
		// Returns the length of the longest label. With no arguments the stream is empty and get()
		// throws NoSuchElementException, so at least one label is required.
		return Arrays.asList(label).stream().map(e -> e.length()).max(Integer::compare).get();
	}
	
	public static String padRight(String s, int n) {
		// Builds a format such as "%-12s", which left-aligns s and pads it with spaces to n
		// characters; a string longer than n is not cut. n must be at least 1, because "%-0s" is
		// rejected by String.format.
		return String.format(new StringBuilder("%-").append(n).append("s").toString(), s);
	}
	
	public static String getEquipId(IMInterface ioPoint) {
		String equipId = "";
		ILocationInformation locationService = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName());
		LocationInformationBean bean = locationService.getLocationInformation(ioPoint.getProject(), LocationKey.MAPPING, ioPoint.getLink());
		if (bean != null) {
			equipId = bean.getEquipmentId();
		} 
		return equipId;
	}

	/**
	 * Reads a field by reflection from the object's own class only; fields inherited from
	 * superclasses are not searched. Returns null when no field has that name or when reading it
	 * fails, so a null result cannot be told apart from a field holding null.
	 */
	private static Object fieldValue(Object object, String fieldName) {
		Field ofInterest = null;
		for (Field field : object.getClass().getDeclaredFields()) {
			if (field.getName().equals(fieldName)) {
				ofInterest = field;
				break;
			}
		}
		if (ofInterest != null) {
			try {
				// The field is private in the workbench class, so access checks must be switched
				// off before get() can read it.
				ofInterest.setAccessible(true);
				return ofInterest.get(object);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.logException(e);
			}
		}
		return null;
	}
	
	/**
	 * Selects the project in the project view, opens the property sheet and then switches it to
	 * the library tab, which has to be reached through private fields of the tabbed page.
	 */
	private static void showLibraryTabOn(IPasProject pasProject) {

		// select the project in the project view interact manager
		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pasProject));
		// now show the library tab
		try {
			IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().showView("com.dravera.pas.PropertySheet");

			if (part instanceof PropertySheet) {
				IPage propertyPage = ((PropertySheet) part).getCurrentPage();
				// the tabs of the library properties are only reachable
				// through private fields, so they are read by reflection
				if (propertyPage instanceof TabbedPropertySheetPage) {
					Object viewer = PmultiGUIUtil.fieldValue(propertyPage,
							"tabbedPropertyViewer");
					if (viewer instanceof StructuredViewer) {
						StructuredViewer tabbedPropertyViewer = (StructuredViewer) viewer;
						Object elements = fieldValue(tabbedPropertyViewer,
								"elements");
						if (elements instanceof List) {
							if (((List) elements).size() > 0) {
								Iterator tabIterator = ((List) elements)
										.iterator();
								// Every descriptor is visited even after a match, so if two tabs
								// share the library id the last one becomes the selection.
								while (tabIterator.hasNext()) {
									ITabDescriptor tabDescriptor = (ITabDescriptor) tabIterator
											.next();
									if (tabDescriptor.getId() != null
											&& tabDescriptor.getId().equals("property.tab.ProjectLibraryTab")){
										tabbedPropertyViewer.setSelection(new StructuredSelection(tabDescriptor), true);
									}
								}
							}
						}
					}
				}
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException((Exception) e);
		}
	}
	
	/**
	 * A response of 0 is the index of the single OK button; closing the dialog any other way does
	 * not open the library tab.
	 */
	public static void notifyRequiresR2Library(PBaseObject object) {


		MessageDialog dialog = new MessageDialog(Display.getCurrent()
				.getActiveShell(),
				PASmultiMessages.LibraryUpgradeRequiredTitle, null,
				PASmultiMessages.LibraryUpgradeRequiredDescription,
				MessageDialog.INFORMATION, new String[] { "OK" }, 0);
		int response = dialog.open();
		if (response == 0) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(object);

			showLibraryTabOn(pasProject);
		}
	}
	
	/**
	 * Create delete commands to remove any cross references for the
	 * {@link AbstractBlock} being deleted. Then delete the instance itself.
	 * 
	 * @param block
	 * @param compositeCommand
	 */
	public static void createBlockDeleteCommands(AbstractBlock block, CompositeCommand compositeCommand) {

		List<Page> pages = new ArrayList<Page>();
		Project project = block.getProject();
		// actual destroy element command
		pages.add(MultiModelUtils.getPageFromChild(block));

		// the required destroy element command to delete the element
		DestroyElementRequest destroy = new DestroyElementRequest(
				MultiModelUtils.getTransactionalEditingDomain(project), block, false);
		PMultiDestroyElementCommand command = new PMultiDestroyElementCommand(
				destroy);
		compositeCommand.add(command);
		// If it is a CompoundBlock also save the definition page of its type
		List<Page> pagesToSave = new ArrayList<Page>();
		pagesToSave.addAll(pages);
		// A compound block's type page is saved as well, since the deleted instance changes what
		// that type is used by.
		if (block instanceof CompoundBlock
				&& ((CompoundBlock) block).getCbType() != null) {
			pagesToSave.add(((CompoundBlock) block).getCbType()
					.getWrappedObject().getPage());
		}
		// save the affected pages after the deletion
		compositeCommand.add(new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(project),
				"savePagesContainingInstances", null) {

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				savePagesContainingInstances(pagesToSave);
				// Returning null as the command result leaves the outcome unreported.
				return null;
			}
		});
	}
	
	public static PmultiDiagramEditor getPmultiDiagramEditor() {
		IEditorPart edi = PlatformUIPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		if (edi instanceof PmultiDiagramEditor) {
			return (PmultiDiagramEditor) edi;
		}
		return null;
	}
	
	public static PageEditPart getPepForPage(Page page) {

		IEditorPart editor = PmultiGUIUtil.getCurrentEditorReferenceForPage(page);
		if (editor instanceof PmultiPfDiagramEditor) {
			return ((PmultiPfDiagramEditor) editor).getPep();
		}
		// When no editor is open, or the editor is of another kind, the cast gives null and
		// getMultiPageEditPart returns null.
		return PmultiGUIUtil.getMultiPageEditPart((PmultiDiagramEditor) editor);
		
	}
	
	public static PageEditPart getMultiPageEditPart(
			PmultiDiagramEditor pmde) {
		if (pmde != null) {
			// The page edit part is taken as the first child of the root edit part; any other
			// first child gives null.
			Object pep = pmde.getViewer().getRootEditPart()
					.getChildren().get(0);
			if (pep instanceof PageEditPart) {
				return (PageEditPart) pep;
			}
		}
		return null;
	}
	
	/**
	 * This will log the generated PLC code
	 */
	public static void logResults(IPOUCodeContainer results) {

		if (!MultiModelUtils.shouldWriteToLog()) {
			return;
		}

		try {
			// Create file
			FileWriter fstream = new FileWriter("PASMulti_Code_Gen_"
					+ new Date().getTime() + ".txt");
			BufferedWriter out = new BufferedWriter(fstream);
			Iterator<Task> tasks = results.getTasks();
			try {
				while (tasks.hasNext()) {
					Task task = tasks.next();
					System.out.println("=========== Code for task "
							+ task.getName() + " ===========");
					out.write("=========== Code for task " + task.getName()
							+ " ===========" + "\n");
					for (IRuntimeProgram rtp : results.getRTPs(task)) {
						IPOUSource source = rtp.getChannelASource();
						System.out.println(">>>>> RTP " + rtp.getName() + " : "
								+ rtp.getTypeName());
						System.out.println("vvvvv Source vvvvv\n"
								+ source.getSource());
						System.out.println("^^^^^ Source ^^^^^\n");
						out.append(">>>>> RTP " + rtp.getName() + " : "
								+ rtp.getTypeName() + "\n");
						out.append("vvvvv Source vvvvv\n" + source.getSource());
						out.append("^^^^^ Source ^^^^^\n" + "\n");
					}

				}
			} catch (SafetyCheckException safetyEx) {
				ExceptionLogger.logException((Exception) safetyEx);
				out.append("\n\n" + "SAFETY CHECK FAILED, Diverse Printer Output >>>>"
						+ "\n\n\n");
				out.append(safetyEx.getMessage() + "<<<<<< " + "\n\n\n");
				System.out.println("\n\n" + "SAFETY CHECK FAILED, Diverse Printer Output >>>>"
						+ "\n\n\n");
				System.out.println("\n " + safetyEx.getMessage());
			}
			// Close the output stream
			out.close();

		} catch (Exception e) {

			ExceptionLogger.logException(e);
			e.printStackTrace();
			System.err.println("Error: " + e.getMessage());

		}

	}
	
	public static TBlockInstance getBlockForEditPart(
			AbstractBlockEditPart editPart) {

		TBlockInstance blockInstance = null;
		if (editPart == null) {
			return null;
		}
		Node node = (Node) editPart.getModel();
		if (node == null) {
			return null;
		}
		AbstractBlock block = (AbstractBlock) node.getElement();
		Page page = (Page) block.getParent();
		PageEditPart pep = PmultiGUIUtil.getPepForPage(page);

		// Block instances are matched to children of the page's referred block by name, ignoring
		// case; if no child matches, null is returned.
		TBlockInstance inst = pep.getTypeOrInstanceReferredTBlock();
		if (inst == null) {
			return null;
		}
		// find the child instance of the block with the same name
		for (TBlockInstance bi : inst.getBlockInstances()) {
			if (bi.getAbstractBlock().getName()
					.equalsIgnoreCase(block.getName())) {
				blockInstance = bi;
				break;
			}
		}
		
		return blockInstance;
	}
	
	public static boolean showSaveDialog() {
		// check if the save all action is enabled. 
		// if enabled, then tell the user that the changes need saving
		PASSaveAllAction saveAllAction = PASSaveAllAction
				.getInstance(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow());
		// The dialog is shown only when Save All is enabled, that is when there are unsaved
		// changes; the return value says whether it was shown.
		if (saveAllAction.isEnabled()) {
			MessageDialog md = new MessageDialog(Display.getCurrent()
					.getActiveShell(),
					PASmultiMessages.SaveRequiredDialog_TITLE,
					null,
					PASmultiMessages.SaveRequiredDialog_MESSAGE_UserSaveChanges,
					MessageDialog.INFORMATION,
					new String[] { IDialogConstants.CLOSE_LABEL }, 0);

			md.open();
			return true;
		}
		return false;
	}
	
	/**
	 * Resets the project execution order for all the tblocks in the project
	 * for the given IPaSProject
	 * 
	 * @param pasProject
	 */
	public static void resetProjectExeOrder(IPasProject pasProject) {
		
		// reset the cache of execution order
		MultiUtils.resetProjectExeOrder(pasProject);
		// after resetting the exe order remove the inter resource filters
		clearInterResourceInterfaceFilters();
		
	}
	
	/**
	 * Resets the project execution order but leaves the block instance cache.
	 * 
	 * @param pasProject
	 */
	public static void resetProjectExeOrderLeaveInstanceCache(IPasProject pasProject) {
		
		// reset the execution order, keeping the instance cache
		MultiUtils.resetProjectExeOrderLeaveInstanceCache(pasProject);
		// after resetting the exe order remove the inter resource filters
		clearInterResourceInterfaceFilters();
	}
	
	public static void clearInterResourceInterfaceFilters() {
		// also update the filtering is any editors have inter resource filters
		if (PlatformUI.isWorkbenchRunning() && PlatformUIPlugin.getDefault() != null 
			&& PlatformUIPlugin.getDefault().getWorkbench() != null
			&& PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow() != null) {
			
			IWorkbenchWindow wbWindow = (IWorkbenchWindow) PlatformUIPlugin
					.getDefault().getWorkbench().getActiveWorkbenchWindow();			
			IEditorReference[] editorRefs = wbWindow.getActivePage()
					.getEditorReferences();
			if (editorRefs == null) {
				return;
			}
			for (IEditorReference editorRef : editorRefs) {
				IWorkbenchPart part = editorRef.getPart(false);
				if (part instanceof PmultiDiagramEditor) {
					PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
					// Only the inter resource filter is reset; other filter choices stay.
					if (editor.getFilterInterfacePointsType() == FilterInterfacePointsType.SHOW_INTER_RES_FILTER) {
						editor.filterInterfacePoints(FilterInterfacePointsType.DEFAULT_FILTER);
					}
				} else if (part instanceof PmultiPfDiagramEditor) {
					PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) part;
					if (editor.getFilterCPsType() == FilterInterfacePointsType.SHOW_INTER_RES_FILTER) {
						editor.filterInterfacePoints(FilterInterfacePointsType.DEFAULT_FILTER);
					}
				}
			}
		}
	}

	public static void resortPowerflowBlockInterfaces(CompoundBlock block) {
		
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		interfaces.addAll(block.getInputInterfaces());
		interfaces.addAll(block.getOutputInterfaces());
		
		// move the interfaces into their sorted order
		int inputPosition = 0;
		int outputPosition = 0;
		// The interfaces are sorted across both kinds and then moved one by one into the next free
		// slot of their own list, so inputs and outputs each end up in sorted order.
		interfaces = MultiModelUtils.getSortedInterfaces(interfaces, block);
		for (BlockInterface blkInterface : interfaces) {
			if (blkInterface instanceof InputInterface) {
				block.getInputInterfaces()
					.move(inputPosition++, (InputInterface) blkInterface);
			} else if (blkInterface instanceof OutputInterface) {
				block.getOutputInterfaces()
					.move(outputPosition++, (OutputInterface) blkInterface);
			}
		}
	}
	
	/**
	 * filters all the interface points in the given edit parts
	 * 
	 * @param allEditParts
	 * @param filterType
	 */
	public static void filterInterfacePointsInEditor(Collection<?> allEditParts, FilterInterfacePointsType filterType) {
		

		List<AbstractBlockEditPart> blocks = new ArrayList<AbstractBlockEditPart>();
		List<ConnectionEditPart> connections = new ArrayList<ConnectionEditPart>();
		Iterator<?> editPartIterator = allEditParts.iterator();
		while (editPartIterator.hasNext()) {
			EditPart newPart = (EditPart) editPartIterator.next();
			if (newPart instanceof AbstractBlockEditPart) {
				blocks.add((AbstractBlockEditPart) newPart);
			} else if (newPart instanceof ConnectionEditPart) {
				connections.add((ConnectionEditPart) newPart);
			}
		}
		// connections are only filtered when the execution order is shown
		// and the inter resource filter is selected
		boolean shouldApplyFilter = PmultiGUIUtil.isShowExecutionOrderOn() && 
				filterType == FilterInterfacePointsType.SHOW_INTER_RES_FILTER;
		
		for (ConnectionEditPart conEP : connections) {
			conEP.setFilterOnConnection(shouldApplyFilter);
		}
		for (AbstractBlockEditPart blockEP : blocks) {
			blockEP.filterInterfacePointsByType(filterType);
			blockEP.redrawInterfaces();
		}
		
		// update the title image 
		updateTitleImages();
	}

	public static boolean isPouPowerFlowable(TBlockInstance blockInstance) {
		boolean canPfPou = true;
		AspectBlock aspectBlock = (AspectBlock) blockInstance.getAbstractBlock();
		if (aspectBlock != null) {
			if (aspectBlock.getPOU() == null) {
				canPfPou = false;
			}
		}
		// aspectBlock is dereferenced here even when it was null above, so the caller must pass an
		// instance whose abstract block is an AspectBlock.
		if (aspectBlock.getType() instanceof IEC1131BlockType && !((IEC1131BlockType) aspectBlock.getType()).isPowerflowable()) {
			canPfPou = false;
		}
		// add the check to see if the code box contains anything at all or not
		if (canPfPou) {
			POU pou = aspectBlock.getPOU();
			PowerflowCheckForEmptySourceVisitor visitor = new PowerflowCheckForEmptySourceVisitor();
			PSection pouNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());
			pouNode.apply(visitor);
			if (visitor.isEmpty()) {
				canPfPou = false;
			}
		}
		return canPfPou;
	}

	public static void relayoutForBiggerLibraryElements(IPasProject pasProject) {

		TypesController controller = TypesController.getInstance(pasProject.getModel());
		EList<AbstractBlock> blocksToUpdate = controller.getAllBlocks(
				"FS_AbsoluteEncoder", pasProject.getModel());
		blocksToUpdate.addAll(controller.getAllBlocks("FS_AnalogueInputDual",
				pasProject.getModel()));
		blocksToUpdate.addAll(controller.getAllBlocks("FS_AnalogueInputSingle",
				pasProject.getModel()));
		for (String iec1131Type : controller.getIEC1131TypesUsed()) {
			blocksToUpdate.addAll(controller.getAllBlocks(iec1131Type, pasProject.getModel()));
		}
		// now go through the list of all the blocks and refresh them
		Collection<Page> pagesToSave = new HashSet<Page>();
		for (AbstractBlock blockToUpdate : blocksToUpdate) {
			// Only pages where a block's rows actually changed are saved, once each.
			boolean isUpdated = PageUpdater.updateRowsForBlock(blockToUpdate, false);
			if (isUpdated) {
				pagesToSave.add(blockToUpdate.getPage());
			}
		}
		for (Page pageToSave : pagesToSave) {
			MultiModelUtils.savePage(pageToSave);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void updateLadderSubElements(IPasProject pasProject) {

		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(pasProject.getXModel()), 
				"updateLadderSubElements", Collections.EMPTY_LIST) {

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				Collection<Page> pagesToSave = new HashSet<Page>();
				
				PasMultiProgram prog = (PasMultiProgram) pasProject
						.getModel().getChild(
								PasMultiProgram.class);
				for (PBaseObject pbo : prog
						.getComponentBlockTypesContainer()
						.getChildren()) {
					if (pbo instanceof ComponentBlockType) {
						ComponentBlockType cbt = (ComponentBlockType) pbo;
						Page page = cbt.getWrappedObject().getPage();
						for (Iterator iterator = page.getInputBlocks()
								.iterator(); iterator.hasNext();) {
							InputMulti inputMulti = (InputMulti) iterator
									.next();
							BlockInterface inputInterface = inputMulti.getOutput();
							if (!updateStructChildren(pagesToSave, page, inputInterface)) {
								// A false result only skips this interface; the others are still
								// updated and the changed pages saved.
								continue;
							}
						}
						for (Iterator iterator = page.getOutputBlocks().iterator(); iterator.hasNext();) {
							OutputMulti outputMulti = (OutputMulti) iterator
									.next();
							BlockInterface outputInterface = outputMulti.getInput();
							if (!updateStructChildren(pagesToSave, page,outputInterface)) {
								continue;
							}
						}							
					} // only component block types
				}
				// Link and library notifications are switched off while the pages and the types
				// file are saved, and switched on again afterwards. An unchecked exception thrown
				// in between would leave them off.
				MultiModelUtils.turnOffLinkNotification();
				MultiModelUtils.turnOffLibraryNotification();
				// first save all the pages that have been updated
				for (Page pageToSave : pagesToSave) {
					MultiModelUtils.savePage(pageToSave, false);
				}
				PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(pasProject);
				// save the CompBlockTypes file
				if (multiRoot != null) {
					ComponentBlockTypesContainer cbtc = multiRoot
							.getComponentBlockTypesContainer();

					try {
						cbtc.eResource().save(MultiModelUtils.getSaveOptions());
					} catch (IOException e) {

						ExceptionLogger.logException(e);
					}
				}
				// turn linking notifications back on
				MultiModelUtils.turnOnLinkNotification();
				MultiModelUtils.turnOnLibraryNotification();
				// The instance tree is rebuilt only when at least one page was changed.
				if (!pagesToSave.isEmpty()) {
					MultiInstanceController.getInstance(pasProject).refreshTree();
				}
				return null;
			}
			
			// Adds sub interfaces to a struct or DDT interface that has none yet, and marks the
			// page for saving. Only an interface whose struct type already has sub interfaces
			// returns false; an interface that is not a struct also returns true.
			private Boolean updateStructChildren(Collection<Page> pagesToSave,Page page,BlockInterface blockInterface) {
				Boolean isUpdateRequired = true;
				if (StructUtils.isStruct(blockInterface.getDatatype())
						|| StructUtils.isDDT(blockInterface.getDatatype())) {
					if (!blockInterface.getSubInterfaces().isEmpty()) {
						isUpdateRequired = false;
				}
				if (isUpdateRequired) {				
					StructUtils.addSubInterfaces(blockInterface);
					pagesToSave.add(page);
				}				
			}
				return isUpdateRequired;
			}			
		};

		try {
			// The command runs directly with no monitor and no info argument; an
			// ExecutionException is logged and not passed on.
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
		}
	}
	
	public static IFigure createToolTip(BlockInterface blockIF, DefaultBorderItemFigure figure) {
		FilterInterfacePointsType editorInterfaceFilter = null;
		// ensures that only interfaces matching the editor's interface filter can be shown
		if (PmultiDiagramEditor.getCurrent() != null) {
			editorInterfaceFilter = PmultiDiagramEditor.getCurrent().getFilterInterfacePointsType();
		} else if (PmultiPfDiagramEditor.getCurrent() != null) {
			editorInterfaceFilter = PmultiPfDiagramEditor.getCurrent().getFilterCPsType();
		}
		// With a non default filter, interfaces of another category get no tooltip.
		if (editorInterfaceFilter != null && !editorInterfaceFilter.equals(FilterInterfacePointsType.DEFAULT_FILTER)) {
			// with a non default filter, no tooltip for interfaces of another category
			if (!blockIF.getCategory().equals(editorInterfaceFilter.getInterfaceCategory())) {
				return null;
			}
		}		
			
		TInterfaceInstance blkInterfaceInst = null;
		InterfaceTooltipFigure tooltip = null;
		if (figure != null) {
			blkInterfaceInst = figure.getInterfaceInstance();
			Link infLink = null;
			IPasProject project = null;
			String onlineValue = null;
			DefaultBorderItemFigure defaultBorderItemFigure = figure;
			BlockInterface blockInf = defaultBorderItemFigure.getBlockInterface();
			// An instance gives the link, project and online value; without one the block
			// interface's own link is used and there is no online value.
			if (blkInterfaceInst != null) {
				infLink = blkInterfaceInst.getLink();
				project = blkInterfaceInst.getProject();
				if (defaultBorderItemFigure.getPowerflowFigure() != null) {
					onlineValue = defaultBorderItemFigure.getPowerflowFigure().getOrigText();
				}
			} else {
				infLink = blockInf.getLink();
				project = PlatformLogicPlugin.getProjectManager().getPasProject(blockInf);
			}
			tooltip = new InterfaceTooltipFigure(infLink, project, onlineValue, blockInf);
		}
		return tooltip;
	}
	
	public static TBlockInstance setupMainPfInstance(TBlockInstance pBlkInst, Page page, IPasProject activePrj) {
		// get a new tree structure for the target page
		TBlockInstance origBlock = pBlkInst;
		// The top page has no enclosing instance, so a new root instance is created and cached
		// directly instead of being copied from a parent.
		if (page.isTopPage()) {
			// create a new block instance for the main page
			pBlkInst = new TBlockInstance(page, activePrj);
			// now set the address of this instance
			pBlkInst.setAddress(origBlock.getAddress());
			pBlkInst.setLink(origBlock.getLink());
			// create the cache
			PfTBlockKey key = new PfTBlockKey(page);
			pBlkInst.setParentPfTbInstance(key);
			PfTblockTreeCacheController.getInstance(key).createCachedTree(pBlkInst);
		} else {
			// instance if not main page - get the copy of the block instance
			pBlkInst = getInstanceCopy(pBlkInst, pBlkInst.getAbstractBlock().getPage(), page);
		}
		// use the same link that the actual instance has
		pBlkInst.setLink(origBlock.getLink());
		pBlkInst.setAddress(origBlock.getAddress());
		// now copy the execution order also from the outer instance to the new instance
		MultiInstanceController.getInstance(activePrj).copyExecutionOrder(pBlkInst, origBlock);
		return pBlkInst;
	}

	public static List<TBlockInstance> getAllCompoundBlockInstances(TBlockInstance pBlkInst, IPasProject activePrj, Page page) {
		List<TBlockInstance> blockInstList = new ArrayList<TBlockInstance>();
		if (pBlkInst.getAbstractBlock() instanceof CompoundBlock) {
			// instance if compound block
			blockInstList.add(pBlkInst);
			// get all the other instances of this type
			ComponentBlockType typeDef = ((CompoundBlock) pBlkInst.getAbstractBlock()).getCbType();
			for (CompoundBlock cmpBlock : typeDef.getComponentBlocks()) {
				// get the block instances that are in all the different compound blocks
				for (TBlockInstance blk : MultiInstanceController.getInstance(cmpBlock.getProject())
					.findAbstractBlockInstances(cmpBlock)) {
					// Instances are compared through the string form of their links, so the given
					// instance is not added a second time as a copy.
					if (!pBlkInst.getLink().toString().equals(blk.getLink().toString())) {
						// the given instance has been added - now add copies of the others
						Page newPage = page;
						// On the top page every copy is built against the given page; otherwise
						// each copy uses the page of its own abstract block.
						if (!newPage.isTopPage()) {
							newPage = blk.getAbstractBlock().getPage();
						}
						TBlockInstance copyInst = getInstanceCopy(blk, newPage, page);
						copyInst.setLink(blk.getLink());
						copyInst.setAddress(blk.getAddress());
						// now copy the execution order also from the outer instance to the new instance
						MultiInstanceController.getInstance(activePrj).copyExecutionOrder(copyInst, blk);
						blockInstList.add(copyInst);
					}
				}
			}
		} else if (pBlkInst.getPage() != null) {
			blockInstList.add(pBlkInst);	
		}
		return blockInstList;
	}

	/**
	 * Builds a fresh parent instance, registers it in the powerflow tree cache keyed by the
	 * powerflow page, and returns the child whose block name matches case-insensitively. If no
	 * child matches, the original instance is returned unchanged.
	 */
	private static TBlockInstance getInstanceCopy(TBlockInstance pBlkInst, Page page, Page pfPage) {
		String blockName = pBlkInst.getBlockName();
		TBlockInstance parentBlockInst = new TBlockInstance(page, pBlkInst
				.getProject());
		// The new parent takes the address and link of the original parent, so the child found
		// below resolves to the same place in the tree.
		parentBlockInst.setAddress(pBlkInst.getParent().getAddress());
		parentBlockInst.setLink(pBlkInst.getParent().getLink());
		// lets cache this instance for performance.
		PfTBlockKey key = new PfTBlockKey(pfPage);
		parentBlockInst.setParentPfTbInstance(key);
		PfTblockTreeCacheController.getInstance(key).createCachedTree(
				parentBlockInst);

		for (TBlockInstance childInstance : parentBlockInst
				.getBlockInstances()) {
			if (childInstance.getBlockName().equalsIgnoreCase(blockName)) {
				pBlkInst = childInstance;
				break;
			}
		}
		return pBlkInst;
	}

	public static InterfaceToolTipData getInterfaceToolTipData(BlockInterface blockInf) {
		String type = "";
		// A missing datatype gives an empty type string.
		if (blockInf.getDatatype() != null) {
			type = DatatypeUtilities.getStringForDatatype(
					Safetytype.SAFE == blockInf.getSafetytype(),
					blockInf.getDatatype());
		}
		return new InterfaceToolTipData(blockInf.getDisplayName(), type);
	}

	public static InterfacePfValueFigure getPowerflowLabelAt(AbstractBlockEditPart abstractBlockEditPart, Point point) {
		if (abstractBlockEditPart != null) {
			for (Object childEditPart : abstractBlockEditPart.getChildren()) {
				if (childEditPart instanceof AbstractInterfaceEditPart) {
					DefaultBorderItemFigure childFigure = ((AbstractInterfaceEditPart) childEditPart).getBorderFigure();
					InterfacePfValueFigure powerflowLabel = childFigure.getPowerflowFigure();
					// The first powerflow label whose bounds contain the point is returned.
					if (powerflowLabel != null && powerflowLabel.getBounds().contains(point)) {
						return powerflowLabel;
					}
				}
			}
		} else {
			return null;
		}
		return null;
	}

	public static boolean shouldContinueWithAutosave() {
		
		// Autosave needs the user to be authorised.
		if (!MultiUtils.isUserAuthorised()) {//User should be in Authorised state to perform Autosave
			return false;
		}
		
		// a page that is not the top page belongs to a component block type
		boolean isCbType = true;
		// A page other than the top page belongs to a component block type and uses the type
		// warning preference.
		Page page = (Page) ((Diagram) PageEditPart.getCurrent().getModel()).getElement();
		if (page.isTopPage()) {
			isCbType = false;
		}
		IPreferenceStore store = PmultiDiagramEditorPlugin
				.getInstance().getPreferenceStore();
		String prefString = "";
		if (isCbType) {
			prefString = DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE;
		} else {
			prefString = DefaultActions.PREFERENCE_AUTOSAVE_PROGRAM;
		}
		boolean preference = store.getBoolean(prefString);
		if (preference) {
			// if preference set
			String dialogTitle = "";
			String message = "";
			if (isCbType) {
				dialogTitle = PASmultiMessages.ComponentTypeInst_TitleWarningDialog;
				message = NLS.bind(PASmultiMessages.ComponentTypeInst_Editing_WarningMessage,
						new Object[] { page.getCbType().getName() });
			} else {
				dialogTitle = PASmultiMessages.MultiHistoryListener_AutosaveRequired;
				message = PASmultiMessages.MultiHistoryListener_SaveRelatedEditorsMessage;
			}
			
			MessageDialogWithToggle mdwt = new MessageDialogWithToggle(
					Display.getCurrent().getActiveShell(), dialogTitle, null,
					message,
					MessageDialog.WARNING, new String[] {
							IDialogConstants.YES_LABEL,
							IDialogConstants.CANCEL_LABEL }, 0,
					PASmultiMessages.warning_ToggleButton, false);
			mdwt.open();
			// if not answered Yes, do not continue
			if (mdwt.getReturnCode() != 2) {
				return false;
			}
			// if checked the checkbox
			if (mdwt.getToggleState()) {
				// store the preference for next time
				store.setValue(prefString, false);
			}
		}
		return true;
	}

	/**
	 * After an input or output block is placed on a component page, asks which kind of component
	 * interface it is (connection point, process image point or - for inputs - parameter point)
	 * and gives its interface that category. Other blocks, and blocks on program pages, are left
	 * as they are; closing the dialog keeps the category the block was created with.
	 */
	public static void createBlockCategoryDialog(AbstractBlock block) {
		if (!(block instanceof com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock) || !isGuiOn()) {
			return;
		}
		ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(block);
		if (cbt == null) {
			return;
		}
		boolean isInput = block instanceof com.dravera.pas.pmulti.pmultiModel.InputMulti;
		com.dravera.pas.pmulti.pmultiModel.BlockInterface iface = isInput
				? ((com.dravera.pas.pmulti.pmultiModel.InputMulti) block).getOutput()
				: ((com.dravera.pas.pmulti.pmultiModel.OutputMulti) block).getInput();
		if (iface == null) {
			return;
		}
		String[] options = isInput
				? new String[] { PASmultiMessages.Input_Connection_point, PASmultiMessages.Input_PI_point,
						PASmultiMessages.Input_Parameter_point }
				: new String[] { PASmultiMessages.Output_Connection_point, PASmultiMessages.Output_PI_point };
		MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE,
				null, block.getName(), MessageDialog.QUESTION, options, 0);
		int choice = dialog.open();
		// the options are in the order of the interface categories
		if (choice < 0 || choice >= options.length
				|| com.dravera.pas.pmulti.pmultiModel.InterfaceCategory.get(choice) == iface.getCategory()) {
			return;
		}
		com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper.updateInterfaceCategory(cbt,
				iface.getType(), com.dravera.pas.pmulti.pmultiModel.InterfaceCategory.get(choice), iface.getSafetytype(),
				(com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock) block, isInput);
	}
}
