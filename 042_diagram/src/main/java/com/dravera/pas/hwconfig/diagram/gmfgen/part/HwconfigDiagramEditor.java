package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.diagram.HwConfigEditorPreferences;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.navigator.HwconfigNavigatorItem;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites.DeviceFavouritesUtil;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gmf.runtime.diagram.ui.tools.HwconfigDiagramKeyHandler;
import com.dravera.pas.hwconfig.diagram.internal.listeners.HwconfigPaletteToolTransferDropTargetListener;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;
import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.HwconfigPromptingDeleteAction;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.helper.ModuleCreationHelper;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.favourites.PASPaletteViewerKeyHandler;
import com.dravera.pas.platform.gui.palette.filter.IPaletteFilterHandler;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterEditPartFactory;
import com.dravera.pas.platform.gui.palette.filter.SliderPaletteWithFilterEditPart;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.TriggeredOperations;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteStack;
import org.eclipse.gef.ui.palette.PaletteContextMenuProvider;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerPreferences;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.rulers.RulerComposite;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.internal.parts.PaletteToolTransferDragSourceListener;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ShowInContext;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * @generated NOT
 */
public class HwconfigDiagramEditor extends DiagramDocumentEditor implements IGotoMarker, IOperationHistoryListener,
		IContextHelpProvider, IPasEventListener
{
	private TransactionalEditingDomain _transactionalEditingDomain;
	private IPartListener2 _partListener = null;
	/**
	 * @generated
	 */
	public static final String ID = "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID";

	/**
	 * @generated
	 */
	KeyHandler paletteKeyHandler = null;

	/**
	 * @generated
	 */
	MouseListener paletteMouseListener = null;

	/**
	 * HW_CONFIG_PRJ_EVENTS - List of Events for which this listener will be
	 * called.
	 */
	public final String[] HW_CONFIG_PRJ_EVENTS = {
			"CHANGE_DEVICE_OPERATION_ID",
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent" };

	/**
	 * Constant value for Default HW-Config Contexty
	 */
	public static final String CONTEXT_ID = "com.dravera.pas.hwconfig.diagram.gmfgen.ui.diagramContext";
	
	private IEditorPart _parentEditorPart = null;
	
	/**
	 * @param parentEditorPart sets the parent Editor
	 */
	public HwconfigDiagramEditor(IEditorPart parentEditorPart) {
		super(true);
		_parentEditorPart = parentEditorPart;
	}

	/**
	 * @generated
	 * @param paletteAvailable sets whether the palette is available for this editor
	 */
	public HwconfigDiagramEditor(IEditorPart parentEditorPart, boolean paletteAvailable) {
		super(paletteAvailable);
		_parentEditorPart = parentEditorPart;
	}

	/**
	 * @generated
	 */
	protected String getContextID() {
		return CONTEXT_ID;
	}

	/**
	 * @generated
	 */
	protected PreferencesHint getPreferencesHint() {
		return HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
	}
	
	/**
	 * @generated
	 */
	protected String getEditingDomainID() {
		Assert.isNotNull(_transactionalEditingDomain);
		return _transactionalEditingDomain.getID();
			
	}

	/**
	 * @generated
	 */
	public String getContributorId() {
		return "com.dravera.pas.hwconfig.diagram";
	}

	
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor
	 * @generated
	 */
	public void doSetInput(IEditorInput input, boolean releaseEditorContents)
	throws CoreException 
	{
		Assert.isTrue(input instanceof IFileEditorInput);
		_transactionalEditingDomain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(((IFileEditorInput)input).getFile());
		super.doSetInput(input, releaseEditorContents);
	}
	
	/**
	 * Returns TransactionalEditingDomain
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor
	 * @generated
	 */
	protected TransactionalEditingDomain createEditingDomain() {
		Assert.isNotNull(_transactionalEditingDomain);
		return _transactionalEditingDomain;
	}


	/**
	 * @generated NOT
	 */
	protected void initializeGraphicalViewer() {
		PasNotifier.getInstance().addListener(this, HW_CONFIG_PRJ_EVENTS);
		initializeGraphicalViewerContents();
		//Init Hwconfig Preferences
		HwConfigEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());

		String defaultZoom = PlatformUI.getPreferenceStore().getString("defaultHwZoom");
		getZoomManager().setZoomAsText(defaultZoom);

		// Drop Initializer
		getDiagramGraphicalViewer().addDropTargetListener(new HwconfigPaletteToolTransferDropTargetListener(
				getGraphicalViewer()));
		
		// Set Key handler
		IDiagramGraphicalViewer viewer = getDiagramGraphicalViewer();
		KeyHandler installedKeyHandler = viewer.getKeyHandler();
		KeyHandler hwconfigDiagramKeyHandler = new HwconfigDiagramKeyHandler(viewer);
		hwconfigDiagramKeyHandler.setParent(installedKeyHandler);
		viewer.setKeyHandler(hwconfigDiagramKeyHandler);

		// History listener
		HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
		postRemoveFromPalette();
		
		if (this._partListener == null)
		{
			this._partListener  = new IPartListener2()
			{
				public void partActivated(IWorkbenchPartReference partRef)
				{
					if (partRef.getId().equals("com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID"))
					{
						if(HwconfigDiagramEditor.this.getEditDomain().getPaletteViewer() != null)
						{
							DeviceFavouritesUtil. refreshFavouriteEntries(HwconfigDiagramEditor.this.getEditDomain()
									.getPaletteViewer());
							HwconfigDiagramEditor.this.postRemoveFromPalette(partRef);
						}
					}
				}
		
				public void partBroughtToTop(IWorkbenchPartReference partRef) { }
				public void partClosed(IWorkbenchPartReference partRef) {}
				public void partDeactivated(IWorkbenchPartReference partRef) {}
				public void partHidden(IWorkbenchPartReference partRef) {}
				public void partInputChanged(IWorkbenchPartReference partRef) {}
				public void partOpened(IWorkbenchPartReference partRef) {}
				public void partVisible(IWorkbenchPartReference partRef) {}
			};
			this.getSite().getPage().addPartListener(this._partListener);
		}
	}
	
	/**
	 * This Method iterates via the Palette Drawers and sets the visibility of the "unused" one.
	 * @param partRef
	 */
	public void postRemoveFromPalette(IWorkbenchPartReference partRef)
	{
		Diagram diagram = ((HwconfigMultiPageEditor)partRef.getPart(false)).getDiagram();
		HardwareDevice device = (HardwareDevice) diagram.getElement();
    	String variant = VariantType.DEFAULT_VARIANT.getLiteral();
    	if (device != null)
		{
			variant = ((Device) device.getParent()).getVarient();
		}
		if (variant.contains("rugged"))
		{
			postRemoveFromPalette(VariantType.RUGGED_VARIANT,diagram);
		}
		else if (variant.contains("rail"))
		{
			postRemoveFromPalette(VariantType.RAIL_VARIANT,diagram);
		}
		else if (variant.contains("default"))
		{
			postRemoveFromPalette(VariantType.DEFAULT_VARIANT,diagram);
		}
		else
		{
			HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Unsupported Variant returned from DDFService! Setting to default");
			postRemoveFromPalette(VariantType.DEFAULT_VARIANT,diagram);
		}
	}

	/**
	 * This Method iterates via the Palette Drawers and sets the visibility of the "unused" one.
	 */
	public void postRemoveFromPalette()
	{
    	if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(getDiagram().getElement()))
		{
			HardwareDevice device = (HardwareDevice) getDiagram().getElement();
	    	String variant = VariantType.DEFAULT_VARIANT.getLiteral();
	    	if (device != null)
			{
				variant = ((Device) device.getParent()).getVarient();
			}
			if (variant.contains("rugged"))
			{
				postRemoveFromPalette(VariantType.RUGGED_VARIANT,getDiagram());
			}
			else if (variant.contains("rail"))
			{
				postRemoveFromPalette(VariantType.RAIL_VARIANT,getDiagram());
			}
			else if (variant.contains("default"))
			{
				postRemoveFromPalette(VariantType.DEFAULT_VARIANT,getDiagram());
			}
			else
			{
				HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Unsupported Variant returned from DDFService! Setting to default");
				postRemoveFromPalette(VariantType.DEFAULT_VARIANT,getDiagram());
			}
		}
	}
	
	/**
	 * Shows or hides the palette entries according to the given variant and removes
	 * the entries of modules which are not supported by the device type.
	 * @param currentVariant
	 * @param diagram
	 */
	private void postRemoveFromPalette(VariantType currentVariant, Diagram diagram)
	{			
		if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(
				diagram.getElement())
				&& getEditDomain().getPaletteViewer() != null)
		{
			HardwareDevice device = (HardwareDevice) diagram.getElement();
			String deviceType = ((Device) device.getParent()).getDeviceType();
			List<Integer> supportedModules = HwconfigConfigUtil.getInstance()
					.getSupportedModules(deviceType);
			if (supportedModules.isEmpty())
			{
				return;
			}
			List<?> drawers = getEditDomain().getPaletteViewer()
					.getPaletteRoot().getChildren();
			for (Object drawerObject : drawers)
			{
				if (drawerObject instanceof PaletteDrawer)
				{
					PaletteDrawer drawer = (PaletteDrawer) drawerObject;
					List<?> list = new ArrayList<Object>(drawer.getChildren());
					for (int i = 0; i < list.size(); i++)
					{
						Object drawerEntry = list.get(i);
						if (drawerEntry instanceof PaletteStack)
						{
							PaletteStack paletteStack = ((PaletteStack) drawerEntry);
							List<?> stackList = new ArrayList<Object>(paletteStack.getChildren());
							for (Object object : stackList)
							{
								if (object instanceof PaletteEntry)
								{
	
									if (((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
											.getVariant() != currentVariant)
									{
										((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
												.hidePaletteEntry();
									}
									else if (((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
											.isShowable())
									{
										((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
												.showPaletteEntry();
									}
									Integer integer = ((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
											.getIdentifier();
									if (!supportedModules.contains(integer))
									{
										HwconfigDiagramEditorPlugin
												.getInstance()
												.getLogger()
												.trace(
														String
																.format(
																		"Remove %s? %s",
																		((PaletteEntry) object)
																				.getLabel(),
																		Boolean
																				.valueOf(paletteStack
																						.getChildren()
																						.remove(
																								object))));
										((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) object)
												.hidePaletteEntry();
									}
								}
							}
							if (paletteStack.getChildren().isEmpty())
							{
								drawer.remove(paletteStack);
							}
						}
						else if (drawerEntry instanceof PaletteEntry)
						{
							Integer integer = ((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) drawerEntry)
									.getIdentifier();
							if (((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) drawerEntry)
									.getVariant() != currentVariant)
							{
								((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) drawerEntry)
										.hidePaletteEntry();
							}
							else
							{
								((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) drawerEntry)
										.showPaletteEntry();
							}
							if (!supportedModules.contains(integer))
							{
								HwconfigDiagramEditorPlugin
										.getInstance()
										.getLogger()
										.trace(
												String.format(
														"Remove %s? %s",
														((PaletteEntry) drawerEntry)
																.getLabel(),
														Boolean
																.valueOf(drawer
																		.getChildren()
																		.remove(
																				drawerEntry))));
								((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) drawerEntry)
										.hidePaletteEntry();
							}
						}
	
					}
				}
			}
		}
		PaletteViewer paletteViewer = getPaletteViewer(); 
		if (paletteViewer != null)
		{
			EditPart  editPart = paletteViewer.getRootEditPart().getContents();
			if (editPart instanceof SliderPaletteWithFilterEditPart)
			{
				SliderPaletteWithFilterEditPart pwfPart = (SliderPaletteWithFilterEditPart) editPart;
				IPaletteFilterHandler filterHandler = pwfPart
						.getPaletteFilterHandler();
				if (filterHandler instanceof HwconfigPaletteFilter)
				{
					HwconfigPaletteFilter paletteFilter = (HwconfigPaletteFilter) filterHandler;
					paletteFilter.refreshFilter();
				}
			}
		}		
	}

	/**
	 * @generated
	 */
	protected void setDocumentProvider(IEditorInput input) {
		if ((input instanceof IFileEditorInput || input instanceof URIEditorInput)) {
			setDocumentProvider(HwconfigDiagramEditorPlugin.getInstance().getDocumentProvider());
		} else {
			super.setDocumentProvider(input);
		}
	}

	/**
	 * @see org.eclipse.ui.ide.IGotoMarker
	 * @generated
	 */
	@Override
	public void gotoMarker(IMarker marker) {
		MarkerNavigationService.getInstance().gotoMarker(this, marker);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * @generated
	 */
	public boolean isSaveAsAllowedGen() {
		return true;
	}

	/**
	 * @generated
	 */
	public void doSaveAs() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @generated
	 */
	public void doSaveAsGen() {
		performSaveAs(new NullProgressMonitor());
	}

	/**
	 * @generated
	 */
	protected void performSaveAs(IProgressMonitor progressMonitor) {
		Shell shell = getSite().getShell();
		IEditorInput input = getEditorInput();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		IFile original = input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : null;
		if (original != null) {
			dialog.setOriginalFile(original);
		}
		dialog.create();
		IDocumentProvider provider = getDocumentProvider();
		if (provider == null) {
			// editor has been closed
			return;
		}
		if (provider.isDeleted(input) && original != null) {
			String message = NLS.bind(Messages.HwconfigDiagramEditor_SavingDeletedFile, original.getName());
			dialog.setErrorMessage(null);
			dialog.setMessage(message, IMessageProvider.WARNING);
		}
		if (dialog.open() == Window.CANCEL) {
			if (progressMonitor != null) {
				progressMonitor.setCanceled(true);
			}
			return;
		}
		IPath filePath = dialog.getResult();
		if (filePath == null) {
			if (progressMonitor != null) {
				progressMonitor.setCanceled(true);
			}
			return;
		}
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IFile file = workspaceRoot.getFile(filePath);
		IEditorInput newInput = new FileEditorInput(file);
		IEditorMatchingStrategy matchingStrategy = getEditorDescriptor().getEditorMatchingStrategy();
		IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (int i = 0; i < editorRefs.length; i++) {
			if (matchingStrategy.matches(editorRefs[i], newInput)) {
				MessageDialog.openWarning(shell, Messages.HwconfigDiagramEditor_SaveAsErrorTitle, Messages.HwconfigDiagramEditor_SaveAsErrorMessage);
				return;
			}
		}
		boolean success = false;
		try {
			provider.aboutToChange(newInput);
			getDocumentProvider(newInput).saveDocument(progressMonitor, newInput,
					getDocumentProvider().getDocument(getEditorInput()), true);
			success = true;
		} catch (CoreException x) {
			ExceptionLogger.logException(x);
			IStatus status = x.getStatus();
			if (status == null || status.getSeverity() != IStatus.CANCEL) {
				ErrorDialog.openError(shell, Messages.HwconfigDiagramEditor_SaveErrorTitle, Messages.HwconfigDiagramEditor_SaveErrorMessage, x.getStatus());
			}
		} finally {
			provider.changed(newInput);
			if (success) {
				setInput(newInput);
			}
		}
		if (progressMonitor != null) {
			progressMonitor.setCanceled(!success);
		}
	}

	/**
	 * @see org.eclipse.ui.part.IShowInSource
	 * @generated
	 */
	public ShowInContext getShowInContext() {
		return new ShowInContext(getEditorInput(), getNavigatorSelection());
	}

	/**
	 * @generated
	 */
	private ISelection getNavigatorSelection() {
		IDiagramDocument document = getDiagramDocument();
		if (document == null) {
			return StructuredSelection.EMPTY;
		}
		Diagram diagram = document.getDiagram();
		IFile file = WorkspaceSynchronizer.getFile(diagram.eResource());
		if (file != null) {
			HwconfigNavigatorItem item = new HwconfigNavigatorItem(diagram, file, false);
			return new StructuredSelection(item);
		}
		return StructuredSelection.EMPTY;
	}

	public PaletteViewer getPaletteViewer() {
		return getEditDomain().getPaletteViewer();
	}

	/**
	 * @generated
	 */
	@Override
	protected PaletteViewerProvider createPaletteViewerProvider() {
		super.createPaletteViewerProvider();
		return new PaletteViewerProvider(getEditDomain()) {

			@Override
			public PaletteViewer createPaletteViewer(Composite parent) {
				PaletteViewer pViewer = constructPaletteViewer();
				PaletteViewerPreferences paletteViewerPreferences = pViewer.getPaletteViewerPreferences();
				paletteViewerPreferences.setSupportedLayoutModes(new int[] { 3, 1, 0 });
				pViewer.createControl(parent);
				configurePaletteViewer(pViewer);
				hookPaletteViewer(pViewer);
				return pViewer;
			}

			/**
			 * @generated
			 */
			@Override
			protected void configurePaletteViewer(PaletteViewer viewer) 
			{
				super.configurePaletteViewer(viewer);
				viewer.getKeyHandler().setParent(getPaletteKeyHandler());
				viewer.getControl().addMouseListener(getPaletteMouseListener());
				viewer.addDragSourceListener(new PaletteToolTransferDragSourceListener(viewer));
				viewer.setKeyHandler(new PASPaletteViewerKeyHandler(viewer));
				viewer.setContextMenu(new PaletteContextMenuProvider(viewer)
				{

					@Override
					public void buildContextMenu(IMenuManager menu) {
						super.buildContextMenu(menu);
						FavouritesUtil.contributeRemoveAllAction(menu, getPaletteViewer());
						DeviceFavouritesUtil.contributeActions(menu, getPaletteViewer());						
					}
					
				});
				PaletteWithFilterEditPartFactory factory = 
				new PaletteWithFilterEditPartFactory() 
				{
					private HwconfigPaletteFilter filter = null;
					
					public IPaletteFilterHandler getPaletteFilterHandler(PaletteViewer pv)
					{
						if(this.filter == null)
						{
							this.filter = new HwconfigPaletteFilter(pv);
						}
						return this.filter;
					}
				};
				viewer.setEditPartFactory(factory);
			
			}

			/**
			 * Returns the palette key handler, creating it on first use.
			 * 
			 * @return the key handler
			 * @generated
			 */
			private KeyHandler getPaletteKeyHandler() {
				if (paletteKeyHandler == null) {
					paletteKeyHandler = new KeyHandler() {

						@Override
						public boolean keyReleased(KeyEvent event) {
							if (event.keyCode == SWT.CR) {
								Tool tool = getPaletteViewer().getActiveTool().createTool();
								if (toolSupportsAccessibility(tool)) {
									tool.keyUp(event, getDiagramGraphicalViewer());
									getPaletteViewer().setActiveTool(null);
									return true;
								}
							}
							return super.keyReleased(event);
						}
					};
				}
				return paletteKeyHandler;
			}

			/**
			 * Return a MouseListener.
			 * 
			 * @return the mouse listener
			 * @generated
			 */
			private MouseListener getPaletteMouseListener() {
				if (paletteMouseListener == null) {
					paletteMouseListener = new MouseListener() {
						private boolean clearActiveTool = false;
						int i=0;
						public void mouseDoubleClick(MouseEvent e) {
							Tool tool = getPaletteViewer().getActiveTool().createTool();

								
								if (toolSupportsAccessibility(tool)) {
									tool.setViewer(getDiagramGraphicalViewer());
									tool.setEditDomain(getDiagramGraphicalViewer().getEditDomain());
									tool.mouseDoubleClick(e, getDiagramGraphicalViewer());
									clearActiveTool = true;
								}
						}

						public void mouseDown(MouseEvent e) 
						{
						}

						public void mouseUp(MouseEvent e) {
							if (clearActiveTool) {
								getPaletteViewer().setActiveTool(null);
								clearActiveTool = false;
							}
						}
					};
				}
				return paletteMouseListener;
			}

		
		};
	}

	/**
	 * @generated
	 */
	protected void createGraphicalViewer(Composite parent) 
	{
		setRulerComposite(new RulerComposite(parent, SWT.NONE));
		GraphicalViewer sGViewer = new HwconfigGraphicalViewer();
		sGViewer.createControl(getRulerComposite());
		setGraphicalViewer(sGViewer);
		hookGraphicalViewer();
		configureGraphicalViewer();
		initializeGraphicalViewer();
		//set rulers
		getRulerComposite().setGraphicalViewer((ScrollingGraphicalViewer) getGraphicalViewer());
	}

	/**
	 * @generated
	 */
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		DiagramEditorContextMenuProvider provider = new DiagramEditorContextMenuProvider(this,
				getDiagramGraphicalViewer());
		getDiagramGraphicalViewer().setContextMenu(provider);
		getSite().registerContextMenu("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", //$NON-NLS-1$
				provider, getDiagramGraphicalViewer());
		IAction action = new HwconfigPromptingDeleteAction(this);
		action.setText(DiagramUIMessages.DiagramEditor_Delete_from_Diagram);
		getActionRegistry().registerAction(action);
		getSelectionActions().add(action.getId());
		getKeyHandler().put(KeyStroke.getPressed(SWT.DEL, 127, 0),
				getActionRegistry().getAction(ActionFactory.DELETE.getId()));
	}

	/**
	 * Returns adapter according to the input type
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class type) {
		if (type == IContentOutlinePage.class) {
			return null;
		}

		if (type == IPropertySheetPage.class) {
			return new HwconfigPropertiesBrowserPage(this);
		}
		return super.getAdapter(type);
	}

	/**
	 * @generated
	 */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		if ((input instanceof IFileEditorInput || input instanceof URIEditorInput)) {
			return HwconfigDiagramEditorPlugin.getInstance().getDocumentProvider();
		}
		return super.getDocumentProvider(input);
	}

	/**
	 * Gets the transactional editing domain for this EditorPart
	 * @return transactional editing domain
	 */
	public TransactionalEditingDomain getEditingDomain() {
		Assert.isNotNull(_transactionalEditingDomain);
		return _transactionalEditingDomain;
	}

	private IUndoContext _undoContext = null;

	public static class HWUndoContext extends UndoContext
	{
	}

	public IUndoContext getUndoContext()
	{
		if (this._undoContext == null)
		{
			this._undoContext = new HWUndoContext();
		}
		return this._undoContext;
	}

	/**
	 * Listens to {@link OperationHistoryEvent}s to refresh the palette, the visuals
	 * and the validation of this editor.
	 */
	public void historyNotification(final OperationHistoryEvent event)
	{
		if (PlatformUI.isWorkbenchRunning())
		{
			Display display = PlatformUI.getWorkbench().getDisplay();
			display.syncExec(new Runnable()
			{
				public void run()
				{
					if (event.getEventType() == OperationHistoryEvent.OPERATION_ADDED
							&& event
									.getOperation()
									.getLabel()
									.equalsIgnoreCase(
											"CHANGE_DEVICE_OPERATION_ID"))
					{

						postRemoveFromPalette();
						EditPart editParts = getDiagramGraphicalViewer().getRootEditPart().getRoot();
						refreshVisuals(editParts);
						doCallValidate();
					}

					IUndoableOperation iop = event.getOperation();
					if ((event.getEventType() == OperationHistoryEvent.OPERATION_ADDED
							|| event.getEventType() == OperationHistoryEvent.UNDONE || event.getEventType() == OperationHistoryEvent.REDONE)
							&& iop.hasContext(getUndoContext()))
					{
						HardwareDevice hardwareDevice = HwconfigGMFEditorUtils
								.getHardwareDeviceFromEditor(HwconfigDiagramEditor.this);
						if (hardwareDevice != null)
						{
							HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
						}
						HwconfigDiagramEditor.this.doCallValidate();
					}

				}
			});
		}
	}

	/**
	 * Recursively refreshes the given EditPart and its children.
	 * 
	 * @param editPart
	 *            the EditPart to refresh visuals for.
	 */
	private void refreshVisuals(EditPart editPart)
	{
		if (editPart.getChildren() != null)
		{
			for (Object childEditPart : editPart.getChildren())
			{
				if (childEditPart instanceof EditPart)
				{
					refreshVisuals((EditPart) childEditPart);
				}
			}
		}
		if (editPart instanceof AbstractModuleEditPart)
		{
			((AbstractModuleEditPart)editPart).refreshVisuals();
		}
		else
		{
			editPart.refresh();
		}
	}
    
	public Resource getResource()
	{
		try 
		{
			FileEditorInput fileEditorInput = (FileEditorInput) this.getEditorInput();
			IPath fullPath = fileEditorInput.getFile().getFullPath();
			org.eclipse.emf.common.util.URI semanticResourceURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(fullPath,true);
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(fileEditorInput.getFile());
			Resource resource = DeviceResourceUtils.getResourceLoadingIfNeccessary(semanticResourceURI, pasProject);
			return resource;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			HwconfigDiagramEditorPlugin.getInstance().getLogger().error(e.getMessage(), e);
		}
		return null;
	}

	protected IOperationHistoryListener createHistoryListener() {
		HwconfigDiagramEditorPlugin.getInstance().getLogger().trace(String.format("Hwconfig does create a History Listener.."));
		
		return new IOperationHistoryListener() {
			public void historyNotification(OperationHistoryEvent event) {
				if (event.getEventType() == OperationHistoryEvent.DONE) {
					IUndoableOperation operation = event.getOperation();

					if (shouldAddUndoContext(operation)) {
						operation.addContext(getUndoContext());
					}
				}
			}
		};
	}
	
	/**
	 * Tests if a given operation is associated with the Editors UndoContext
	 * @param operation the operation to test for
	 * @return true, if the operation context related to Hwconfig, false otherwise
	 */
	protected boolean shouldAddUndoContext(IUndoableOperation operation) {
		boolean result = false;
		if (operation instanceof TriggeredOperations) {
			TriggeredOperations triggeredOperations = (TriggeredOperations) operation;
			Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(triggeredOperations
					.getTriggeringOperation());
			if (affectedResources.contains(getResource())) {
				result = true;
			}
		} else {
			
			// Initial parameters
			int noOfContexts = operation.getContexts().length;
			int resourceUndoContexts = 0;
			boolean hasThisEditorsContext = false;
			
			// Count affected resource and whether it has Hwconfig Editor context
			for (int i = 0; i < noOfContexts; i++) {
				IUndoContext context = operation.getContexts()[i];
				if (context instanceof ResourceUndoContext) {
					resourceUndoContexts++;
				}
				if (context instanceof HWUndoContext
						&& context == getUndoContext()) {
					hasThisEditorsContext = true;
				}
			}
			
			// If no resource undo context, or already has Editor context then return
			if(resourceUndoContexts == 0 && hasThisEditorsContext) {
				operation.removeContext(getUndoContext());
				return false;
			}
			if(hasThisEditorsContext) {
				return false;
			}

			EditingDomain domain = getEditingDomain();
			if (domain != null) {
				Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(operation);
				if (!affectedResources.isEmpty()) {
					Resource res = getResource();
					if (affectedResources.contains(res) && noOfContexts >= 1) {
						//check if context is already present
						int contextCount = noOfContexts;
						for (int i = 0; i < contextCount; i++) {
							IUndoContext context = operation.getContexts()[i];
							if (context instanceof HWUndoContext) {
								return false;
							}
						}
						result = true;
					}
				}
			}
			if (operation.hasContext(getUndoContext()) && operation instanceof DeleteCommand) {
				operation.removeContext(getUndoContext());
			}
		}
		return result;
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection)
	{
		if (part instanceof HwconfigMultiPageEditor)
		{
			updateActions(super.getSelectionActions());
		}
		else
		{
			super.selectionChanged(part, selection);
		}
	}

	public void doSave(IProgressMonitor progressMonitor)
	{
		HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(this);
		
		if (HwconfigModelUtils.syncSlotNumbers(hardwareDevice))
		{
			if (hardwareDevice.getParentLink() != null && hardwareDevice.getParentLink().getParent() instanceof Device)
			{
				// update lastModificationDate for corresponding device and save device resource
				final Device device = (Device) hardwareDevice.getParentLink().getParent();
				
				NoUndoEMFOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager()//
						.getWorkspaceEditingDomain(), "...")
				{
					
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{
						device.setLastModificationDate(new Date());
						return Status.OK_STATUS;
					}
				};
				try
				{
					operation.execute(null, null);
				} catch (ExecutionException e)
				{
					ExceptionLogger.logException(e);
				}
				PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
			}

		// get the project before saving
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
		((PASOperationHistory) HwconfigWEDUtils.getInstance().getOperationHistory()).clearStack(this.getUndoContext());
		super.doSave(progressMonitor);
		
			String deviceName = hardwareDevice.getName();
			
			// remove from cache
			SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), deviceName, 3);

			// notify that the hwconfig link of the device has changed
			Link hwconfigLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName, Link.Domain.HW_CONFIG);
			List<Link> delta = Collections.singletonList(hwconfigLink);
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
			
			// send mapping update event
			PasNotifier.getInstance().sendEvent(new PasEvent(
	        		"com.dravera.pas.platform.interaspect.mapping.update", 
	        		pasProject));
		}
	}

	/**
	 * @generated NOT
	 */
	public void saveNotationalOnly(IProgressMonitor nullProgressMonitor)
	{
		HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(this);
	   	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
		IPath semanticPath = WorkspaceSynchronizer.getFile(((EObject)hardwareDevice).eResource()).getFullPath();
		URI notationalResourceURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(semanticPath, false);
	    Resource notationalResource = DeviceResourceUtils.getResourceLoadingIfNeccessary(notationalResourceURI, pasProject);
	    try
		{
			notationalResource.save(null);
		} catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void dispose() {
		PasNotifier.getInstance().removeListener(this, HW_CONFIG_PRJ_EVENTS);
		
		HardwareDevice hardwareDevice = (HardwareDevice) this.getResource().getContents().get(0);
		((PASOperationHistory) HwconfigWEDUtils.getInstance().getOperationHistory()).clearStack(getUndoContext());
		HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
		this.getSite().getPage().removePartListener(this._partListener);
		this._partListener = null;
		this._parentEditorPart = null;
		this._transactionalEditingDomain = null;
		this.paletteKeyHandler = null;
		this.paletteMouseListener = null;
		super.dispose();
		
		// validate the hardware device without the editor
		FileEditorInput fei = (FileEditorInput) this.getEditorInput();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(fei.getFile());
		HwconfigGMFEditorUtils.validateHardwareDeviceNoEditor(hardwareDevice, pasProject, true);
		
		DeviceUiUtils.refreshDeviceTree(pasProject);
	}

	/**
	 * Validate the Diagram() 
	 */
	public void doCallValidate()
	{
		
		if ((PlatformUI.isWorkbenchRunning() == true) && (PlatformUI.getWorkbench() != null)
				&& (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
				&& (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null))
		{
			try
			{
				IEditorPart f_editorPart = this.getParentPart();
				if (f_editorPart instanceof HwconfigMultiPageEditor)
				{
					HwconfigMultiPageEditor f_hwMultiPageEditor = ((HwconfigMultiPageEditor) f_editorPart);
					if ((this != null) && (f_hwMultiPageEditor.getHardwareDeviceEditor() == this))
					{
						Assert.isTrue(this.getDiagramEditPart() instanceof HardwareDeviceEditPart);
						HardwareDeviceEditPart f_hardwareDeviceEditPart = (HardwareDeviceEditPart) this.getDiagramEditPart();
						ValidateAction.runValidation(f_hardwareDeviceEditPart, f_hardwareDeviceEditPart.getDiagramView());
						f_hwMultiPageEditor.updateTitleImage();
						ProjectViewManager.getCommonViewer().refresh();
					}
				}
			} catch (Exception e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * @return the parent Part of the Editor
	 */
	public IEditorPart getParentPart()
	{
		return this._parentEditorPart;
	}

	@Override
	public String getHelpID() {
		String helpID = null;
		if(isPaletteInFocus())
		{
			// Palette focus
			if(getEditDomain().getPaletteViewer().getActiveTool() instanceof HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry)
			{
				HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry paletteEntry = (HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) getEditDomain().getPaletteViewer().getActiveTool();
				String entryName = ((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) paletteEntry).getLabel();
				try {
					Module module = ModuleCreationHelper.getInstance().getModule(new StringBuffer(entryName));
					helpID = module.getProductClass();
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
				
			}
			else
			{
				helpID = getHelpIdFromEditor(helpID);
			}
		}
		else
		{
			// Editor focus	
			helpID = getHelpIdFromEditor(helpID);
		}
		
		if(helpID == null)
		{
			if(HwconfigIP67Util.isPSS67(((Device)((HardwareDevice)getDiagram().getElement()).getParent())))
			{
				helpID = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID_67";
			}
			else
			{
				helpID = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID";
			}
		}
		
		return helpID;
	}

	private String getHelpIdFromEditor(String helpID) {
		IStructuredSelection selection = (IStructuredSelection)getSite().getWorkbenchWindow().getSelectionService().getSelection();
		if(selection.size() == 1 && selection.getFirstElement() instanceof AbstractModuleEditPart)
		{
			AbstractModuleEditPart moduleEditPart = (AbstractModuleEditPart) selection.getFirstElement();
			Module module = (Module) moduleEditPart.resolveSemanticElement();
			if(HwconfigIP67Util.isPSS67(module))
			{
				helpID = (HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(module))).getProductClass();
			}
			else
			{
				helpID = module.getProductClass();
			}
		}
		return helpID;
	}

	private boolean isPaletteInFocus() {
		if(getEditDomain().getPaletteViewer() != null && getEditDomain().getPaletteViewer().getControl() != null && getEditDomain().getPaletteViewer().getControl().isFocusControl())
		{
			return true;
		}
		return false;
	}
	
	public void handleEvent(IPasEvent event) {
		
		
		if (event.getType().equals("CHANGE_DEVICE_OPERATION_ID")) 
		{
			Display display = PlatformUI.getWorkbench().getDisplay();
			display.syncExec(new Runnable()
			{
				public void run()
				{
		
					HwconfigDiagramEditor.this.postRemoveFromPalette();
					EditPart editParts = getDiagramGraphicalViewer().getRootEditPart().getRoot();
					refreshVisuals(editParts);
					doCallValidate();
				}
			});
		}
		
		if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent"))
		{
			// get HardwareDevice
			HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(this);
			if (hardwareDevice != null)
			{
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
				if (event.getProject() == pasProject)
				{
					if (event instanceof ObjectsRefactoredEvent && ((ObjectsRefactoredEvent) event).getDomain() == Link.Domain.DEVICE)
					{
						IFile oldFile = ((FileEditorInput) this.getEditorInput()).getFile();
						resetEditorInputForRename(event, oldFile);
					}
				}
			}
		}
	}

	/**
	 * Sets the renamed file as new editor input, if there is one.
	 * @param event
	 * @param oldFile
	 */
	private void resetEditorInputForRename(IPasEvent event, IFile oldFile)
	{
		IFile newFile = DeviceUiUtils.getNewFileForEditorInputAfterRename(event, oldFile);
		if (newFile != null)
		{
			
			Display display = PlatformUI.getWorkbench().getDisplay();
			display.syncExec(new Runnable()
			{
				public void run()
				{
					HwconfigDiagramEditor.this.setInput(new FileEditorInput(newFile));
				}
			});
		}
	}
	
	@Override
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot)
	{
	if(existingPaletteRoot == null)	
	{
		PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
		return root;
	}
	else
	{
		return existingPaletteRoot;
	}
	}


}
