/*
 * Hosts a hardware-configuration diagram editor as page 0 of a multi-page editor and adds input,
 * output and equipment-ID table pages that are loaded from an extension point. Diagram, save, undo
 * and editing-domain requests are forwarded to the diagram page. createPages must build that page
 * first, because the other pages and the project key are derived from its diagram element.
 * Workbench part activation, plugin property changes and PAS project events drive the shared
 * state: the focus flag, the last selected module ID, the project key and the editable state of
 * the table pages. Project close and pre-delete events for this editor's project close it without
 * saving.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.hwconfig.diagram.EditorDisplayType;
import com.dravera.pas.hwconfig.diagram.custom.providers.HwconfigModelAdapterFactoryLabelProvider;
import com.dravera.pas.hwconfig.diagram.editor.IFSEditor;
import com.dravera.pas.hwconfig.diagram.editor.IFS_SearchableEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.SelectEditPartCommand;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Item;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.part.MultiPageEditorSite;

/**
 * Acts as diagram workbench part, goto-marker target, property and PAS event listener and help
 * provider, mostly by forwarding to the diagram page or to the active page.
 */
public class HwconfigMultiPageEditor extends MultiPageEditorPart implements IGotoMarker, IDiagramWorkbenchPart,
		IPropertyChangeListener, IEditingDomainProvider, IPasEventListener, IContextHelpProvider {

	/**
	 * Set true when this part is activated and false when it is deactivated, and read by hasFocus;
	 * it follows part activation, not SWT keyboard focus.
	 */
	private boolean _focus = false;

	/**
	 * Sentinel position meaning a page is not added; createPages assigns it only to the outputs
	 * page.
	 */
	private static final int REMOVE = -99;

	/**
	 * Registered in init and removed in dispose; it acts only when the event's part is this
	 * editor, but refreshes the title image on every activation or deactivation of any part.
	 */
	private IPartListener _partListener = new IPartListener() {

		public void partActivated(IWorkbenchPart part) {
			// Subscribing here and unsubscribing on deactivation means module-selection events
			// from the diagram plugin reach propertyChange only while this editor is the active
			// part.
			if (part instanceof HwconfigMultiPageEditor && part == HwconfigMultiPageEditor.this) {
				HwconfigDiagramEditorPlugin.getInstance().addPropertyChangeListener(HwconfigMultiPageEditor.this);
				_focus = true;

				boolean isEnable = false;

				// A null element or an element without a project leaves isEnable false, so the
				// table pages become read-only.
				HardwareDevice hardwareDevice = ((HardwareDevice) getDiagram().getElement());

				if (hardwareDevice != null && hardwareDevice.getProject() != null) {
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
					IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
							.getPASService(IAuthenticationService.class.getName());
					isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT",
							false);
				}
				// Pages become editable only if the EDIT_FS_ST_PROJECT feature holds for the
				// device's project and the device lies in the active project; if either fails they
				// are read-only.
				if (isEnable && isHwconfigInActiveProject()) {
					updatePagesEditableState(true);
				} else {
					updatePagesEditableState(false);
				}
			}

			// Runs for any part, so the icon follows project activity changes even when another
			// editor is activated.
			updateTitleImage();

		}

		public void partBroughtToTop(IWorkbenchPart part) {
			// No need to act on this event.
		}

		public void partOpened(IWorkbenchPart part) {
			// No need to act on this event
		}

		public void partClosed(IWorkbenchPart part) {
			// No need to act on this event
		}

		public void partDeactivated(IWorkbenchPart part) {
			if (part instanceof HwconfigMultiPageEditor && part == HwconfigMultiPageEditor.this) {
				HwconfigDiagramEditorPlugin.getInstance().removePropertyChangeListener(HwconfigMultiPageEditor.this);
				// Pages are made read-only on deactivation only if the project is no longer
				// active; otherwise they keep the state set at activation.
				_focus = false;
				if (!isHwconfigInActiveProject()) {
					updatePagesEditableState(false);
				}
			}
			updateTitleImage();

		}
	};

	/**
	 * ID of the last module applied from a MODULE_SELECTION_EVENT; a repeated event for the same
	 * ID, compared case-insensitively, is ignored.
	 */
	private String _lastModuleSelectionId;

	/**
	 * The diagram editor is always page 0; getHardwareDeviceEditor, gotoMarker and
	 * isActiveEditorGMFEditor rely on this index.
	 */
	private static final int GMF_DIAGRAM_POS = 0;

//TODO: refactor this
	private int INPUT_FS_EDITOR_POS = 1;

	/**
	 * Reassigned in createPages to either 2 or REMOVE.
	 */
	private int OUTPUT_FS_EDITOR_POS = 2;

	/**
	 * Becomes 3 when the outputs page is present and 2 otherwise; activateEquipIdPage switches to
	 * it.
	 */
	private int EQUIP_ID_EDITOR_POS = 3;

	public static final String ID = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID";//$NON-NLS-1$

	private IFSEditor _outputsPage;

	private IFSEditor _inputsPage;

	/**
	 * Created through getPage and cast, so the extension registered as equipIdEditor must
	 * implement IFS_SearchableEditor or createPages fails with a ClassCastException.
	 */
	private IFS_SearchableEditor _equipIDPage;

	/**
	 * Project key built from the model ID followed by the project name; set in createPages,
	 * compared in isSameProject and cleared in dispose.
	 */
	private String _myProjectId;

	@Override
	public String getTitleToolTip() {
		// Requires the diagram element to be a HardwareDevice whose project the project manager
		// can resolve.
		HardwareDevice hardwareDevice = ((HardwareDevice) getDiagram().getElement());
		String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice).getName();

		return DeviceMarkerManager.getDeviceDomainAddress(pasProjectName);
	}

	@Override
	public void setFocus() {
		// Focus goes to the tab folder as a whole rather than to the current page's control.
		getTabFolder().setFocus();
	}

	public boolean hasFocus() {
		return _focus;
	}

	public IFSEditor getEquipIDEditor() {
		return _equipIDPage;
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// The part listener, the PAS project-event listener and the device GUI plugin listener are
		// added after super.init and all removed again in dispose.
		super.init(site, input);
		getSite().getPage().addPartListener(_partListener);
		PasNotifier.getInstance().addListener(this, DeviceUiUtils.PRJ_EVENTS);

		DeviceGUIPlugin.getDefault().addPropertyChangeListener(this);
	}

	@Override
	protected void createPages() {
		// Must run first: getDiagram and getHardwareDeviceEditor below read page 0.
		createHwconfigMultiPageEditorDesignPage();

		// The input must be a HwconfigMultiEditorInput whose first nested input is a
		// HwconfigFileEditorInput; any other input causes a ClassCastException.
		HwconfigFileEditorInput hwconfigEditorInput = ((HwconfigFileEditorInput) ((HwconfigMultiEditorInput) getEditorInput())
				.getInput()[0]);
		boolean isPSS67Editor = hwconfigEditorInput.getDisplayType().equals(EditorDisplayType.PSS67);

		EObject contextObj = null;
		// TODO: refactor and make it more generic
		if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(getDiagram().getElement())) {
			// Table pages and the project key are set up only when the diagram root is a
			// HardwareDevice; otherwise the editor has just the design page and _myProjectId stays
			// null.
			HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(getHardwareDeviceEditor());

			IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
			// For example, model ID "M1" and project name "Plant" give the key "M1Plant".
			_myProjectId = currentProject.getModel().getId() + currentProject.getName();

			contextObj = hardwareDevice;

			// Inputs FS Editor
			_inputsPage = getPage("fsInputsEditor"); //$NON-NLS-1$
			// True whenever the inputs extension was found; its branch assigns the same positions
			// that the output check below then sets again, so the final layout is decided by
			// hasOutputPageDefined.
			boolean hasInputPageDefined = _inputsPage != null || _inputsPage != null && isPSS67Editor;
			
			// Outputs FS Editor
			_outputsPage = getPage("fsOutputsEditor"); //$NON-NLS-1$
			// The outputs page is left out for PSS67 editors or when no outputs extension is
			// registered.
			boolean hasOutputPageDefined = _outputsPage != null && !isPSS67Editor;

			// Equipment ID Editor
			_equipIDPage = (IFS_SearchableEditor) getPage("equipIdEditor"); //$NON-NLS-1$

			if (hasInputPageDefined) {
				INPUT_FS_EDITOR_POS = 1;
				OUTPUT_FS_EDITOR_POS = 2;

				EQUIP_ID_EDITOR_POS = 3;
			}

			// With outputs the layout is inputs 1, outputs 2, equipment ID 3; without them outputs
			// becomes REMOVE and equipment ID moves to 2, so the indices passed to addPage stay
			// contiguous.
			if (hasOutputPageDefined) {
				INPUT_FS_EDITOR_POS = 1;
				OUTPUT_FS_EDITOR_POS = 2;

				EQUIP_ID_EDITOR_POS = 3;
			} else {
				INPUT_FS_EDITOR_POS = 1;
				OUTPUT_FS_EDITOR_POS = REMOVE;

				EQUIP_ID_EDITOR_POS = 2;
			}

			// Pages are added in ascending index order so each addPage index is valid; each page
			// is initialised with the container and device before its control is passed to
			// addPage.
			if (INPUT_FS_EDITOR_POS != REMOVE) {
				_inputsPage.init(getContainer(), hardwareDevice, this);
				addPage(INPUT_FS_EDITOR_POS, _inputsPage.getControl());
				setPageText(INPUT_FS_EDITOR_POS, PluginTexts.HwconfigDiagramEditor_LABEL_InputsTab);
			}

			if (OUTPUT_FS_EDITOR_POS != REMOVE) {
				_outputsPage.init(getContainer(), hardwareDevice, this);
				addPage(OUTPUT_FS_EDITOR_POS, _outputsPage.getControl());
				setPageText(OUTPUT_FS_EDITOR_POS, PluginTexts.HwconfigDiagramEditor_LABEL_OutputsTab);
			}

			if (EQUIP_ID_EDITOR_POS != REMOVE) {
				_equipIDPage.init(getContainer(), hardwareDevice, this);
				addPage(EQUIP_ID_EDITOR_POS, _equipIDPage.getControl());
				setPageText(EQUIP_ID_EDITOR_POS, PluginTexts.HwconfigDiagramEditor_LABEL_EquipIDTab);
			}
		}
		// Runs after the pages exist so the name is taken from the device that owns the diagram's
		// HardwareDevice.
		initialSetPartName();

		if (contextObj != null) {
			IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(contextObj);
			// For a project that is active, only the notational (diagram layout) data is saved,
			// with no progress reporting.
			if (iPasProject.isActive()) {
				getHardwareDeviceEditor().saveNotationalOnly(new NullProgressMonitor());
			}
		}
	}

	/**
	 * Set part name.
	 */
	private void initialSetPartName() {
		HwconfigDiagramEditor diagramEditor = getHardwareDeviceEditor();
		// The null and type checks prevent cast failures; PSS67 devices get their own label
		// format.
		if (diagramEditor != null && diagramEditor.getDiagram() != null
				&& diagramEditor.getDiagram().getElement() != null
				&& HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(diagramEditor.getDiagram().getElement())) {
			// The device is the parent of the HardwareDevice diagram element.
			Device device = (Device) ((PBaseObject) diagramEditor.getDiagram().getElement()).getParent();
			if (HwconfigIP67Util.isPSS67(device)) {
				setPartName(NLS.bind(PluginTexts.PSS67_HwconfigDiagramEditor_TABLABEL_ExtensionWithContext,
						device.getName()));
			} else {
				setPartName(NLS.bind(PluginTexts.HwconfigDiagramEditor_TABLABEL_ExtensionWithContext, device.getName()));
			}
		}
	}

	@SuppressWarnings("nls")
	private IFSEditor getPage(String extensionId) {
		// Scans the fsConfigEditors extension point for elements whose name matches extensionId
		// case-insensitively and instantiates their "class" attribute. If several match, the last
		// successful one wins; a failing one is logged and leaves any earlier result. Returns null
		// when the point or a match is missing.
		IFSEditor result = null;

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.hwconfig.diagram.fsConfigEditors");

		if (extensionPoint != null) {
			IConfigurationElement configElements[] = extensionPoint.getConfigurationElements();
			for (IConfigurationElement configurationElement : configElements) {
				if (extensionId.equalsIgnoreCase(configurationElement.getName())) {
					try {
						result = (IFSEditor) configurationElement.createExecutableExtension("class");
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	private void createHwconfigMultiPageEditorDesignPage() {
		try {
			HwconfigFileEditorInput hwconfigEditorInput = ((HwconfigFileEditorInput) ((HwconfigMultiEditorInput) getEditorInput())
					.getInput()[0]);

			// GENERAL and PSS67 both build a HwconfigDiagramEditor, differing only in the boolean
			// flag; any other display type throws. A PartInitException from addPage is logged and
			// the design page is not added.
			switch (hwconfigEditorInput.getDisplayType()) {
			case GENERAL:
				addPage(GMF_DIAGRAM_POS, new HwconfigDiagramEditor(this, true), hwconfigEditorInput);
				break;
			case PSS67:
				addPage(GMF_DIAGRAM_POS, new HwconfigDiagramEditor(this, false), hwconfigEditorInput);
				break;
			default:
				throw new IllegalStateException("Type unknown "+hwconfigEditorInput.getDisplayType()); //$NON-NLS-1$
			}

			setPageText(GMF_DIAGRAM_POS, PluginTexts.HwconfigDiagramEditor_LABEL_DesignTab);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Saving goes only through the diagram page; the table pages have no save of their own
		// here.
		getHardwareDeviceEditor().doSave(monitor);
	}

	@Override
	public void doSaveAs() {
		getHardwareDeviceEditor().doSaveAs();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return getHardwareDeviceEditor().isSaveAsAllowed();
	}

	public void gotoMarker(final IMarker marker) {
		// Switches to the diagram page and forwards to its IGotoMarker adapter, which must not be
		// null.
		setActivePage(0);
		IGotoMarker gotoMarker = (IGotoMarker) getHardwareDeviceEditor().getAdapter(IGotoMarker.class);
		gotoMarker.gotoMarker(marker);
	}

	/**
	 * The diagram page gets a nested site that reports the standalone diagram editor ID and uses
	 * this editor's selection provider; other pages get the default nested site.
	 */
	protected IEditorSite createSite(IEditorPart page) {
		IEditorSite site = null;
		if (page instanceof HwconfigDiagramEditor) {
			site = new MultiPageEditorSite(this, page) {
				@Override
				public String getId() {
					return "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID"; //$NON-NLS-1$
				}
			};
			site.setSelectionProvider(getSite().getSelectionProvider());
		} else {
			site = super.createSite(page);
		}
		return site;
	}

	public HwconfigDiagramEditor getHardwareDeviceEditor() {
		return (HwconfigDiagramEditor) getEditor(GMF_DIAGRAM_POS);
	}

	public Diagram getDiagram() {
		return getHardwareDeviceEditor().getDiagram();
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return getHardwareDeviceEditor().getDiagramEditDomain();
	}

	public DiagramEditPart getDiagramEditPart() {
		return getHardwareDeviceEditor().getDiagramEditPart();
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return getHardwareDeviceEditor().getDiagramGraphicalViewer();
	}

	@Override
	public void dispose() {
		// Listeners are removed before super.dispose; each table page is then disposed only if its
		// control exists and is not yet disposed, and its field is cleared.
		DeviceGUIPlugin.getDefault().removePropertyChangeListener(this);
		PasNotifier.getInstance().removeListener(this, DeviceUiUtils.PRJ_EVENTS);
		getSite().getPage().removePartListener(_partListener);
		super.dispose();

		if (_outputsPage != null && _outputsPage.getControl() != null && !_outputsPage.getControl().isDisposed()) {
			_outputsPage.dispose();
			_outputsPage = null;

		}
		if (_inputsPage != null && _inputsPage.getControl() != null && !_inputsPage.getControl().isDisposed()) {

			_inputsPage.dispose();
			_inputsPage = null;
		}
		if (_equipIDPage != null && _equipIDPage.getControl() != null && !_equipIDPage.getControl().isDisposed()) {
			_equipIDPage.dispose();
			_equipIDPage = null;
		}
		_myProjectId = null;
	}

	/**
	 * Resolves a page through its tab item's data. Control pages such as the table pages carry no
	 * editor, so they map to the diagram editor and getActiveEditor returns it when a table tab is
	 * shown. Returns null when there is no item.
	 */
	protected IEditorPart getEditor(int pageIndex) {
		Item item = getItem(pageIndex);
		if (item != null) {
			Object data = item.getData();
			if (data instanceof IEditorPart) {
				return (IEditorPart) data;
			}
			return getEditor(GMF_DIAGRAM_POS);
		}
		return null;
	}

	private CTabItem getItem(int pageIndex) {
		return getTabFolder().getItem(pageIndex);
	}

	private CTabFolder getTabFolder() {
		return (CTabFolder) super.getContainer();
	}

	public void propertyChange(final PropertyChangeEvent event) {
		// Events without a property are ignored.
		if (event == null || event.getProperty() == null) {
			return;
		}

		// Module selection compares the property case-insensitively, whereas the device events
		// below need an exact match.
		if ("MODULE_SELECTION_EVENT".equalsIgnoreCase(event.getProperty())) { //$NON-NLS-1$
			if (HwconfigPackage.eINSTANCE.getModule().isInstance(event.getNewValue())) {
				
				if (_lastModuleSelectionId != null
						&& _lastModuleSelectionId.equalsIgnoreCase(((Module) event.getNewValue()).getId())) {
					return;
				} else {
					// The ID is stored before selection, so a selection that fails is not retried
					// for the same module.
					_lastModuleSelectionId = ((Module) event.getNewValue()).getId();
				}
				
				selectModule((Module) event.getNewValue());
			}
		} else if (event.getProperty().compareTo("DEVICE_NAME_CHANGE") == 0) {
			HardwareDevice hardwareDevice = (HardwareDevice) getDiagram().getElement();
			Device localDevice = HwconfigModelUtils.getDevice(hardwareDevice);

			// The device GUI plugin is shared by all editors, so only events whose new value is
			// this editor's device rename the tab, refresh the tooltip and revalidate.
			if (localDevice != null && localDevice.equals(event.getNewValue())) {
				setEditorName(localDevice);
				getHardwareDeviceEditor().doCallValidate();
			}
		} else if (event.getProperty().compareTo("DEVICE_VERSION_CHANGE") == 0) {
			HardwareDevice hardwareDevice = (HardwareDevice) getDiagram().getElement();
			Device localDevice = HwconfigModelUtils.getDevice(hardwareDevice);

			if (localDevice != null && localDevice.equals(event.getNewValue())) {
				// Nothing to do here
			}
		}
	}

	/**
	 * Selects the module's edit part by its index in its container's module list; for example, the
	 * third module gives index 2. A null module or missing container does nothing. An OK status is
	 * traced, and an ExecutionException goes to both the exception logger and the plugin logger.
	 */
	public void selectModule(Module module) {
		if (module != null) {
			ModuleContainer moduleContainer = HwconfigModelUtils.getModuleContainer(module);

			if (moduleContainer != null) {
				SelectEditPartCommand selectEditPartCommand = new SelectEditPartCommand(HwconfigModelUtils
						.getModuleContainer(module), moduleContainer.getModules().indexOf(module));

				try {
					IStatus status = selectEditPartCommand.execute(new NullProgressMonitor(), null);

					if (status.getCode() == IStatus.OK) {
						HwconfigDiagramEditorPlugin.getInstance().getLogger()
								.trace("Successfully ran select edit part command."); //$NON-NLS-1$
					}
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					HwconfigDiagramEditorPlugin.getInstance().getLogger().error(e.getMessage(), e);
				}
			}
		}
	}

	public void updateTitleImage() {
		// Returns without change when the diagram has no element or the element has no project.
		HardwareDevice hardwareDevice = (HardwareDevice) getDiagram().getElement();
		if (hardwareDevice == null || hardwareDevice.getProject() == null) {
			return;
		}
		// An active project shows the device's label-provider icon; an inactive one shows the
		// bundled "zzz" image.
		if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(hardwareDevice.getProject())) {
			setTitleImage(new HwconfigModelAdapterFactoryLabelProvider().getImage(hardwareDevice));
		} else {
			setTitleImage(ContainerEditPlugin.INSTANCE.getBundledImage("gif/zzz")); //$NON-NLS-1$
		}
	}

	public EditingDomain getEditingDomain() {
		return getHardwareDeviceEditor().getEditingDomain();
	}

	public boolean isActiveEditorGMFEditor() {
		// True only while the diagram tab is selected.
		if (getActivePage() == GMF_DIAGRAM_POS) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The title refresh and validation are posted to the UI thread, while the editable state is
	 * computed on the calling thread. The feature check uses the event's project, but the
	 * active-project check uses this editor's device.
	 */
	public void activateProjectInitialisation(final IPasProject pasProject) {
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				updateTitleImage();
				HwconfigDiagramEditor hardwareDeviceEditor = getHardwareDeviceEditor();
				if (hardwareDeviceEditor != null) {
					hardwareDeviceEditor.doCallValidate();
				}
			}
		});

		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		if (isEnable && isHwconfigInActiveProject()) {
			updatePagesEditableState(true);
		} else {
			updatePagesEditableState(false);
		}
	}

	/**
	 * Acts only on this editor's project and only while the workbench runs and the container is
	 * alive. Dirty changes are discarded by clearing the undo stack for this editor's context and
	 * reloading the resource from disk. The editor is then closed without a save prompt through
	 * the active window's active page.
	 */
	private void forceCloseEditorNoSave(final IPasProject pasProject) {
		if (isSameProject(pasProject)) {
			if (PlatformUI.isWorkbenchRunning() && !getContainer().isDisposed()) {
				if (isDirty()) {
					final IOperationHistory iOperationHistory = HwconfigWEDUtils.getInstance().getOperationHistory();
					((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());
					DeviceResourceUtils.reloadResourceFromDisk(getHardwareDeviceEditor().getResource());
				}
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);
			}
		}
	}

	private boolean isSameProject(final IPasProject pasProject) {
		// These assertions throw when the editor has no project key, as when the diagram root is
		// not a HardwareDevice, or when the project or its model is null.
		Assert.isNotNull(_myProjectId);
		Assert.isNotNull(pasProject);
		Assert.isNotNull(pasProject.getModel());

		// Built in the same way as _myProjectId, so for example "M1" and "Plant" match the key
		// "M1Plant" exactly.
		String betaProjectId = pasProject.getModel().getId() + pasProject.getName();

		if (_myProjectId.compareTo(betaProjectId) == 0) {
			return true;
		}

		return false;
	}

	public void resetToolTip() {
		// Firing the title property makes the workbench query getTitleToolTip again.
		firePropertyChange(IWorkbenchPart.PROP_TITLE);
	}

	/**
	 * Chooses the label format in the same way as initialSetPartName and also refreshes the
	 * tooltip.
	 */
	public void setEditorName(Device device) {
		if (HwconfigIP67Util.isPSS67(device)) {
			setPartName(NLS.bind(PluginTexts.PSS67_HwconfigDiagramEditor_TABLABEL_ExtensionWithContext,
					device.getName()));
		} else {
			setPartName(NLS.bind(PluginTexts.HwconfigDiagramEditor_TABLABEL_ExtensionWithContext, device.getName()));
		}

		setTitleToolTip(getTitleToolTip());
	}

	public IUndoContext getUndoContext() {
		return getHardwareDeviceEditor().getUndoContext();
	}

	/**
	 * Dispatches on the event type string. Close and pre-delete use syncExec, so the editor is
	 * closed before the handler returns, while activation, new and inactive-finalisation events
	 * refresh the title image asynchronously.
	 */
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
			activateProjectInitialisation(event.getProject());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) { //$NON-NLS-1$
			final IPasProject pasProject = event.getProject();

			getSite().getShell().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					forceCloseEditorNoSave(pasProject);
				}
			});
		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) { //$NON-NLS-1$
			getSite().getShell().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					updateTitleImage();
				}
			});
			// Runs on the calling thread; isHwconfigInActiveProject switches to the UI thread
			// itself to read the diagram.
			if (!isHwconfigInActiveProject()) {
				updatePagesEditableState(false);
			}
		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) { //$NON-NLS-1$
			getSite().getShell().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					updateTitleImage();
				}
			});
		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) { //$NON-NLS-1$
			final IPasProject pasProjectDeleted = event.getProject();
			getSite().getShell().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					forceCloseEditorNoSave(pasProjectDeleted);
				}
			});
		}
	}

	/**
	 * Returns true if hardware configuration of this editor instance is in the
	 * active project
	 * 
	 * @return true if hardware configuration of this editor instance is in the
	 *         active project
	 */
	private boolean isHwconfigInActiveProject() {
		// The one-element array carries the diagram element out of the runnable; syncExec blocks
		// until it is set, so the method works from non-UI threads.
		final HardwareDevice[] hardwareDevice = new HardwareDevice[1];

		getSite().getShell().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				hardwareDevice[0] = ((HardwareDevice) getDiagram().getElement());
			}
		});

		// A missing element or project logs an error and counts as not active.
		if (hardwareDevice[0] != null && hardwareDevice[0].getProject() != null) {
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(hardwareDevice[0]);
		} else {
			// If some serious problem happens!
			HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
					"Couldn't get device from active project!"); //$NON-NLS-1$

			return false;
		}
	}

	/**
	 * Applies the same flag to all three table pages, so all three must have been created.
	 */
	private void updatePagesEditableState(boolean editable) {
		_inputsPage.setWidgetsEditable(editable);
		_outputsPage.setWidgetsEditable(editable);
		_equipIDPage.setWidgetsEditable(editable);
	}

	@Override
	public String getHelpID() {
		// Returns the active editor's help ID, or null when it provides none; because table tabs
		// map to the diagram editor, they show the diagram editor's help.
		String helpID = null;
		if(getActiveEditor() instanceof IContextHelpProvider){
			IContextHelpProvider activeEditor=(IContextHelpProvider)getActiveEditor();
			helpID = activeEditor.getHelpID();
		}
		return helpID;
	}

	@Override
	public void setActivePage(int pageIndex) {
		// Overriding with public visibility lets other code switch tabs directly.
		super.setActivePage(pageIndex);
	}
	
	public void updateTableAfterSearch() {
		// Refreshes the equipment-ID table contents.
		_equipIDPage.updateTable();
	}
	
	public void updateTableAfterSearch(Object io) {
		// Refreshes the table first, then highlights the given object in it.
		updateTableAfterSearch();
		_equipIDPage.updateTableHighlight(io);
	}
	
	public void activateEquipIdPage(){
		// Uses the position computed in createPages, 3 or 2.
		setActivePage(EQUIP_ID_EDITOR_POS);
	}
}
