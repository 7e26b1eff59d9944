package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.actions.CopyAction;
import com.dravera.pas.modbus.ui.actions.CutAction;
import com.dravera.pas.modbus.ui.actions.DeleteAction;
import com.dravera.pas.modbus.ui.actions.PasteAction;
import com.dravera.pas.modbus.ui.actions.SelectAllAction;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.provider.ModbusTreeAdapterFactoryLabelNavigatorProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.emf.workspace.EMFCommandOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.internal.PopupMenuExtender;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Master Details Modbus form editor
 */
public class ModbusFormEditor extends FormEditor implements
		IPropertyChangeListener, IPasEventListener, IEditingDomainProvider {

	public static final String ID = "com.dravera.pas.modbus.ui.ModbusEditorID";

	private ModbusConnectionMasterDetailsPage _modbusConnectionMasterDetailsPage;

	private CopyAction _copyAction;

	private DeleteAction _deleteAction;

	private SelectAllAction _selectAllAction;

	private PasteAction _pasteAction;

	private CutAction _cutAction;
	private ResourceManager _jfaceResoucerMgr = new LocalResourceManager(
			JFaceResources.getResources());

	private IUndoContext _undoContext;
	
	private ModbusConfiguration _modbusConfiguration;
	private IPasProject _iPasProject;

	
	private int _dirtyCounter = 0; 

	protected HeaderForm _headerForm;

	private static class HeaderForm extends ManagedForm {
		public HeaderForm(FormEditor editor, ScrolledForm form) {
			super(editor.getToolkit(), form);
			setContainer(editor);
			if (editor.getEditorInput() != null)
				setInput(editor.getEditorInput());
		}

		private FormEditor getEditor() {
			return (FormEditor) getContainer();
		}

		public void dirtyStateChanged() {
			getEditor().editorDirtyStateChanged();
		}

		public void staleStateChanged() {
			refresh();
		}
	}

	@Override
	protected Composite createPageContainer(Composite parent) {
		parent = super.createPageContainer(parent);
		parent.setLayout(new FillLayout());
		ScrolledForm scform = getToolkit().createScrolledForm(parent);
		// Flags the outer form's body so it is ignored; the pages place their content into this
		// body, returned as the page container.
		scform.getForm().setData("__ignore_body__", Boolean.TRUE);
		_headerForm = new HeaderForm(this, scform);
		createHeaderContents(_headerForm);
		return _headerForm.getForm().getBody();
	}

	/**
	 * Creates the content of the master form header: the title and a
	 * separator used as head client.
	 * 
	 * @param headerForm
	 *            the managed form of the header
	 */
	protected void createHeaderContents(IManagedForm headerForm) {
		setEditorPageTitle(headerForm);
		createHeaderFiller(headerForm);
	}

	private void createHeaderFiller(IManagedForm headerForm) {
		FormToolkit toolkit = headerForm.getToolkit();
		Form form = headerForm.getForm().getForm();
		toolkit.decorateFormHeading(form);

		Color headerColor = form.getHead().getBackground();

		final Label separator = new Label(form.getHead(), SWT.HORIZONTAL
				| SWT.SEPARATOR | SWT.SHADOW_NONE);
		separator.setForeground(headerColor);
		form.setHeadClient(separator);
	}

	public void setEditorPageTitle(IManagedForm headerForm) {
		headerForm.getForm().setText(
				NLS.bind(PluginTexts.MODBUS_CONNECTIONS_MASTER_FORM_TITLE, getDeviceName()));
		headerForm.getForm().setImage(
				ContainerEditPlugin.INSTANCE
						.getBundledImage("full/general/standardConfig.png"));
	}

	/**
	 * Returns the header form so the sub pages can set content for the hidden
	 * body.
	 * 
	 * @return the header form
	 */
	public IManagedForm getHeaderForm() {
		return _headerForm;
	}
	
	/**
	 * Simple Constructor.
	 */
	public ModbusFormEditor() {
		// Get notified of device property changes (version or name) so the
		// open editor can be refreshed.
		DeviceGUIPlugin.getDefault().addPropertyChangeListener(this);
	}


	/**
	 * Initialise the Editor including the Undo Context and the history listener.
	 * @param site
	 * @param input
	 * @throws PartInitException
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		getOperationHistory().addOperationHistoryListener(_historyListener);
		initialiseUndoContext();
	}
	
	/**
	 * Cache some important objects independently of page addition.
	 */
	private void cacheImportantData() {
		//We know the input at init.
		IFile file =  ((IFileEditorInput)getEditorInput()).getFile();
		
		//Need the IPasProject.
		_iPasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
		_modbusConfiguration = getModbusConfigurationFromEditorInput();
		
	}
	
	private void initialiseUndoContext() {
		_undoContext = new ObjectUndoContext(this, "IP Connections UndoContext");
	}
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusFormEditor.class);
	}

	
	@Override
	public void doSave(IProgressMonitor monitor) {
		//We have updated our model now save to disk.
		final ModbusSaveJob modbusSaveJob = new ModbusSaveJob(this);
		if (runSaveProgressDialog(modbusSaveJob)) {
			getLogger().trace("Saved Modbus Domain - clear the history!");
			// A successful save resets the net-edit count to zero and throws away this editor's
			// undo history, so undo cannot step back past the saved state; a fresh undo context is
			// then created for later edits.
			_dirtyCounter = 0;
			getOperationHistory().dispose(getUndoContext(), true, true, true);
			firePropertyChange(IEditorPart.PROP_DIRTY);
			
			initialiseUndoContext();
			
			//After saving we also should ensure that the ModbusConnection Logical Address will
			//reflect any changes in either a rename or any indirected changes to Symbols 
			Link modbusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(getDeviceName(), Link.Domain.MODBUS);
			// After a save the Modbus link of this device is broadcast as changed, so logical
			// addresses that depend on it pick up renames or symbol changes.
			List<Link> delta = Collections.singletonList(modbusLink);		
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(ModbusUtils.getIPasProject(getModbusConfiguration()), Link.Domain.DEVICE, delta);
			
			setViewForProjectActiveState(true);

			
		}
	}

	/**
	 * Get the underlying model resource.
	 * @return the resource of the Modbus configuration
	 */
	public Resource getResource() {
		return getModbusConfiguration().eResource();
	}
	
	/**
	 * Returns false without saving when the project is inactive or the device lacks Modbus
	 * support; doSave then leaves the dirty state and history untouched. An interrupted run also
	 * returns false, while a failure inside the job is rethrown.
	 */
	private boolean runSaveProgressDialog(ModbusSaveJob modbusSaveJob) {
		Shell shell = Display.getDefault().getActiveShell();
		try {
			if (!isProjectActiveAndModbusSupported()) {
				return false;
			}
			// The two false arguments run the save job in the UI thread and without a cancel
			// option, so the save either completes or fails.
			new NoCancelButtonProgressMonitor(shell).run(false,
			false, modbusSaveJob);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			return false;
		}

		return true; 
	}

	@Override
	public void doSaveAs() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	protected void addPages() {
		// Cached here rather than in init because the editor input is known by now and the page,
		// title and listeners below all need the configuration and project.
		cacheImportantData();
		//Listen to project events.
		PasNotifier.getInstance().addListener(this, DeviceUiUtils.PRJ_EVENTS);

		
		_modbusConnectionMasterDetailsPage = new ModbusConnectionMasterDetailsPage(this, getDeviceName());
		try {
			// First page position
			_modbusConnectionMasterDetailsPage.setIndex(0);
			// The master details page must sit at index 0; pageChange only reapplies view and
			// listener state for index 0.
			addPage(_modbusConnectionMasterDetailsPage);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}

		// Set Editor Title Image
		updateTitleImage(isProjectActive());
		// Set Editor Name
		setPartName(NLS.bind(PluginTexts.ModbusEditor_SUBHEADINGLABEL_ExtensionWithContext, getDeviceName()));

	}

	public String getDeviceName() {		
		return ModbusModelUtils.getDevice(
				getModbusConfigurationFromEditorInput()).getName();
	}

	public ModbusConfiguration getModbusConfiguration() {
		return _modbusConfiguration;
	}

	
	/**
	 * Retrieve the Modbus Configuration as the current editor contents
	 * 
	 * @return ModbusConfiguration
	 */
	private ModbusConfiguration getModbusConfigurationFromEditorInput() {
		final IFile file = ((IFileEditorInput) getEditorInput()).getFile();
		return ModbusFormEditorUtil.getModbusConfiguration(file);
	}

	/**
	 * Determines if the current project is active and has Modbus supported on the configuration device.
	 * @return boolean. True if Modbus supported and project is active otherwise false
	 */
	public boolean isProjectActiveAndModbusSupported() {
		if (!isModbusSupportedOnDevice()) {
			return false;
		}

		return isProjectActive();
	}

	/**
	 * Is the project containing project for the device active?
	 * @return boolean; true is active else false.
	 */
	private boolean isProjectActive() {
		return ProjectManagmentProviderGetter.getSingletonProvider()
				.isActive(getModbusConfiguration().getProject());
	}
	
	/**
	 * Does the device for this configuration support Modbus
	 * @return False is not supported
	 */

	public boolean isModbusSupportedOnDevice() {
		final Device device = ModbusModelUtils.getDevice(getModbusConfiguration());
		if (device != null) {
			return ModbusUtils.deviceSupportsModbus(device);
		} else {
			return false;
		}
	}

	@Override
	protected void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		boolean isActive = isProjectActiveAndModbusSupported();
		//Due to the fact that the project may have been inactive at init the 
		//editor may be disabled. Therefore if the master page is displayed, at
		//every page change we must reapply the view and listener state.
		if(newPageIndex == 0) {	
			// Listeners are removed first and only re-added when active, so edits made while the
			// view switches state never reach the model, and re-adding never registers listeners
			// twice.
			_modbusConnectionMasterDetailsPage.setModifyListenersForState(false);
			_modbusConnectionMasterDetailsPage.setViewForActiveProjectState(isActive);
			_modbusConnectionMasterDetailsPage.setModifyListenersForState(isActive);
		}
	}
	
	
	/**
	 * Sets the editor title image depending on whether the project is active.
	 */
	public void updateTitleImage(boolean isProjActive) {
		if (isProjActive) {
			setTitleImage(new ModbusTreeAdapterFactoryLabelNavigatorProvider().getImage(getModbusConfiguration()));
		} else {
			setTitleImage(ContainerEditPlugin.INSTANCE.getBundledImage("gif/zzz")); //$NON-NLS-1$
		}
	}
	
	@Override
	public boolean isDirty() {
		// Dirty exactly when the net number of done operations since the last save is non-zero.
		if (_dirtyCounter != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	private IOperationHistory getOperationHistory() {
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}
	
	@Override
	public String getTitleToolTip() {
		final String pasProjectName =  PlatformLogicPlugin.getProjectManager().getPasProject(ModbusModelUtils.getDevice(getModbusConfiguration())).getName();
		return  new StringBuilder(String.valueOf(DeviceMarkerManager.getDeviceDomainAddress(pasProjectName))).append(File.separator).append(getDeviceName()).toString();
	}


	@Override
	public void dispose() {
		if (_jfaceResoucerMgr != null) {
			_jfaceResoucerMgr.dispose();
		}

		
		getOperationHistory().removeOperationHistoryListener(_historyListener);
		// Disposing this editor's undo context removes its operations from the shared workspace
		// history so they cannot be undone after the editor is gone.
		getOperationHistory().dispose(getUndoContext(), true, true, true);
		
		// Detaches the shared action bar contributor if it still points at this editor, so it
		// keeps no reference to a disposed part.
		if (getActionBarContributor().getActiveEditor() == this) {
			getActionBarContributor().setActiveEditor(null);
		}

		
		_modbusConfiguration = null;
		super.dispose();
		if (ProjectViewManager.getCommonViewer() != null) {
			ProjectViewManager.getCommonViewer().refresh();
		}
		DeviceGUIPlugin.getDefault().removePropertyChangeListener(this);	
		//Remove the listener
		PasNotifier.getInstance().removeListener(this, DeviceUiUtils.PRJ_EVENTS);
	}
	
	/**
	 * Get the Modbus Action Bar contributor contributes to the toolbar and menu bar
	 */
	protected ModbusActionBarContributor getActionBarContributor() {
		return (ModbusActionBarContributor) getEditorSite()
				.getActionBarContributor();
	}
	
	/**
	 * Init the Menu. Required to set the context menu. 
	 * @param viewer
	 */
	protected void createContextMenuFor(StructuredViewer viewer) {
		MenuManager menuMgr = new MenuManager("#PopupMenu") { //$NON-NLS-1$
			// Refusing PopupMenuExtender listeners keeps other plug-ins' contributions out of this
			// context menu; only the actions added here and the additions separator appear.
			public void addMenuListener(IMenuListener listener) {
				if (listener instanceof PopupMenuExtender) {
					return;
				}
				super.addMenuListener(listener);
			}
		};

		_copyAction = new CopyAction(viewer, this);
		_pasteAction = new PasteAction(viewer, this);
		_deleteAction = new DeleteAction(viewer, this);
		_cutAction = new CutAction(viewer, this);
		_selectAllAction = new SelectAllAction(viewer, this);
		
		menuMgr.add(_cutAction);
		menuMgr.add(_copyAction);
		menuMgr.add(_pasteAction);
		menuMgr.add(_deleteAction);
		menuMgr.add(_selectAllAction);

		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				manager.add(new Separator("additions")); //$NON-NLS-1$
			}
		  
		});

		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);

		getSite().registerContextMenu(menuMgr,
				new UnwrappingSelectionProvider(viewer));

		getEditorSite().setSelectionProvider(viewer);

	}

	/**
	 * Get the Master Details page that implements views and actions for the
	 * Server Details
	 * 
	 * @return the master details page
	 */
	public ModbusConnectionMasterDetailsPage getModbusConnectionMasterDetailsPage() {
		return _modbusConnectionMasterDetailsPage;
	}

	public CopyAction getCopyAction() {
		return _copyAction;
	}

	public DeleteAction getDeleteAction() {
		return _deleteAction;
	}

	public SelectAllAction getSelectAllAction() {
		return _selectAllAction;
	}

	public PasteAction getPasteAction() {
		return _pasteAction;
	}

	public CutAction getCutAction() {
		return _cutAction;
	}
	
	public void setEditorName(String deviceName) {
		setPartName(NLS.bind(PluginTexts.ModbusEditor_SUBHEADINGLABEL_ExtensionWithContext, deviceName)); 
		setEditorPageTitle(_headerForm);
		setPageText(0, NLS.bind(PluginTexts.MODBUS_CONNECTIONS_MASTER_FORM_TITLE, getDeviceName()));
		setTitleToolTip(getTitleToolTip());
	}
	
	

	public void inactiveProjectFinalisation(final IPasProject pasProject) {
		// Posted asynchronously to the UI thread because project events may arrive on other
		// threads; the checks run again when the runnable executes.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (isEditorOpen()) {
					if (isSameProject(pasProject, _iPasProject)) {
						updateTitleImage(false);					
						setViewForProjectActiveState(false);
					}
				}
			}
		});
	}
	
	public void activateProjectInitialisation(final IPasProject pasProject) {
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (isEditorOpen()) {
					if (isSameProject(pasProject, _iPasProject)) {
						if (pasProject.isActive()) {
							updateTitleImage(true);
							if (isProjectActiveAndModbusSupported()) {
								setModifyListenersForState(true);
								setViewForProjectActiveState(true);
							} else {
								setModifyListenersForState(false);
								setViewForProjectActiveState(false);
							}
						}				
					}
				}
			}
		});
	}
	
	private void forceCloseEditorNoSave(final IPasProject pasProject) {
		if (!isSameProject(_iPasProject, pasProject)) {
			return;
		}
		if (PlatformUI.isWorkbenchRunning()) {
			// A dirty editor is rolled back to the file on disk before closing, since closing
			// without saving would otherwise leave unsaved edits in the shared model. The history
			// is cleared first so its undo entries cannot refer to a model that has been reloaded.
			if (!getContainer().isDisposed()) {
				getSite().getShell().getDisplay().syncExec(new Runnable() {
					public void run() {
						//When we close the editor we lose the model. Therefore we must "roll back" the model to what is on disk
						if (isDirty()) {
							//Before reloading we must clear the opreation history otherwise the undos and redos in the disk version will be ambigious.
							IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
							((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());
							
							//Now reload the model.
							DeviceResourceUtils.reloadResourceFromDisk(getResource());
						}	
						// Closing with save=false means the user is never prompted, which is
						// required when the project is being closed or deleted.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(ModbusFormEditor.this, false);
					}

				});

			}

		}
	}

	/**
	 * Two project objects can be distinct instances for the same resource, so when identity fails
	 * they are compared by model id joined with name. Both arguments must be non-null past the
	 * identity check.
	 */
	private boolean isSameProject(IPasProject pasProject, IPasProject pasProject2) {
		if(pasProject == pasProject2) {
			return true;
		}
		
		// Compare projects via ID as each proj model could be different instance
		// but encapsulating the same resource
		String pid = new StringBuilder(
				String.valueOf(pasProject.getModel().getId())).append(
				pasProject.getName()).toString();

		String pid2 = new StringBuilder(
				String.valueOf(pasProject2.getModel().getId())).append(
				pasProject2.getName()).toString();

		//Id's and names brings us closer to the resource.
		if (pid.compareTo(pid2) == 0) {
			return true; 
		} else {
			return false;
		}
	}

	/**
	 * Changes the state of the view. 
	 * If not active, the modify listeners are removed first so the user cannot modify the view.
	 * Finally the view is updated for the given state.
	 *
	 * @param active
	 */
	private void setViewForProjectActiveState(boolean active) {
		// Only the inactive case removes the listeners here; activation leaves re-adding them to
		// the caller, as activateProjectInitialisation does.
		if(!active) {
			setModifyListenersForState(active);
		}
		_modbusConnectionMasterDetailsPage.setViewForActiveProjectState(active);
	}
	
	/**
	 * 	Add or remove the modify listeners depending on state parameter.
	 *
	 * @param state
	 */
	private void setModifyListenersForState(boolean state) {
		_modbusConnectionMasterDetailsPage.setModifyListenersForState(state);
	}
	
	
	private boolean isEditorOpen() {
		// Whenever this editor is not the active part it is treated as open; only when it is
		// active is the workbench page searched for an editor on its file.
		if(this != getSite().getPage().getActivePart()) {
			return true;
		}
		final IFileEditorInput ifei = (IFileEditorInput) getEditorInput();
		if(ifei.getFile() instanceof IFile) {
			IWorkbenchPage page = getSite().getPage();
			IEditorPart editor = ResourceUtil.findEditor(page, ifei.getFile());
			if(editor != null) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}
	
	public void propertyChange(final PropertyChangeEvent event) {
		if(event != null && event.getProperty() != null) {
			if ("DEVICE_VERSION_CHANGE".compareTo(event.getProperty()) == 0) { //$NON-NLS-1$
				final Device localDevice = ModbusUtils.getDevice(getModbusConfiguration());
				// Reacts only when the changed device is this configuration's device; events for
				// other devices are ignored.
				if(localDevice.equals(event.getNewValue())) {
					if(this.isModbusSupportedOnDevice()) {
						this.activateProjectInitialisation(_iPasProject);
					} else { //Device version must have changed to one not supporting Modbus. 
						this.inactiveProjectFinalisation(_iPasProject);
					}
					//The second thread which may start synch the UI after the first thread fires. 
					getSite().getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							updateTitleImage(_iPasProject.isActive());
						}
					});
				}
			} else if ("DEVICE_NAME_CHANGE".compareTo(event.getProperty()) == 0) {
				final Device localDevice = ModbusUtils.getDevice(getModbusConfiguration());
				if(localDevice.equals(event.getNewValue())) {
					setEditorName(localDevice.getDisplayName());
				}
			}
		}
	}
	
	public void handleEvent(IPasEvent event) {
		String type = event.getType();
		// Switching on the string's hash first and then checking equals() inside each case mimics
		// a switch on strings; the equals() guard is what actually decides, so a hash collision
		// with another event type falls through harmlessly. Each hash constant must match its
		// string exactly, or that case can never fire.
		switch (type.hashCode()) {
		case -1258358755://Project Activate
			if (type.equals("com.dravera.pas.platform.logic.project.activate")) {
				this.activateProjectInitialisation(event.getProject());
			}
			break;
		case -1261982593://Project Login
			if (type.equals("com.dravera.pas.platform.logic.project.login")) {
				this.activateProjectInitialisation(event.getProject());
			}
			break;
		case -1396709416://User management save
			if (type.equals("com.dravera.pas.platform.usermanagement.save")) {
				this.activateProjectInitialisation(event.getProject());
			}
			break;
		case 83604534://PredefinedPasEventTypes.PRJ_NEW
			if (type.equals("com.dravera.pas.platform.logic.project.new")) {
				this.inactiveProjectFinalisation(event.getProject());
			}
			break;
		case 443641322://PredefinedPasEventTypes.PROJECT_INACTIVE_FINALISATION
			if (type.equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
				this.inactiveProjectFinalisation(event.getProject());
			}
			break;
		// Unlike the other cases this one returns instead of breaking; there is nothing after the
		// switch, so the effect is the same, but any code later added after the switch would be
		// skipped for pre-delete events.
		case -1910262748:
			//If we cannot perform a save back then we cannot ask the user. Hence we force close without save and do 
			//not allow the user to access an editor with modified but unsaved content.
			//Pre delete - force close editor without save as opposed to prompting the user -
			if (type.equals("com.dravera.pas.platform.logic.project.predelete")) {
				this.forceCloseEditorNoSave(event.getProject());
			}
			return;
		case -1270375666://Project close
			if (type.equals("com.dravera.pas.platform.logic.project.close")) {
				this.forceCloseEditorNoSave(event.getProject());
			}
			break;
		// The rename case has no break on the outer level of its if/else chain beyond the inner
		// breaks; every branch breaks explicitly so control never falls into default.
		case 1533019243:
			//If the editor is old for this file renamed then change the input for this editor. Essential for
			//the case that the rename occurs and then a save is required.
			if(type.equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")
					&& event instanceof ObjectsRefactoredEvent) {
				ObjectsRefactoredEvent ore = (ObjectsRefactoredEvent) event;
				if(ore.getDomain() == Link.Domain.DEVICE) {
					// The input is assumed to be a FileEditorInput here; on a device rename the
					// input is switched to the renamed file so a later save writes to the right
					// file.
					IFile oldFile = ((FileEditorInput)getEditorInput()).getFile();
					resetEditorInputForRename(event,oldFile);
					break;
				} else {
					break;
				}
			} else {
				break;
			}
		default:
			break;
		}
	}

	private void resetEditorInputForRename(IPasEvent event, IFile oldFile) {
		final IFile newFile  = DeviceUiUtils.getNewFileForEditorInputAfterRename(event, oldFile);
		if(newFile != null) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			// setInput is run synchronously on the UI thread, so the new input is in place before
			// the event handler returns.
			display.syncExec(new Runnable() {
			    public void run() {
			    	setInput(new FileEditorInput(newFile));
			    }
			});
		}
	}

	public EditingDomain getEditingDomain() {
		// Needs _iPasProject, which is only set in addPages; calling this earlier dereferences
		// null.
		return _iPasProject.getTransactionalEditingDomain();
	}
	
	public IUndoContext getUndoContext() {
		return _undoContext;
	}
	
	/**
	 * @return the undo context for {@link IUndoContext}, otherwise the result
	 *         of the super implementation
	 */
	@Override
	public Object getAdapter(Class key) {
		if (key.equals(IUndoContext.class)) {
			return _undoContext;
		}
		return super.getAdapter(key);
	}

	private final IOperationHistoryListener _historyListener = new IOperationHistoryListener() {
		public void historyNotification(OperationHistoryEvent event) {
			Set<Resource> affectedResources = ResourceUndoContext
					.getAffectedResources(event.getOperation());

			switch (event.getEventType()) {

				case OperationHistoryEvent.DONE:
					if (affectedResources.contains(getResource())) {

						//After a Paste action from the clipboard the undo and redo stack may refer to
						//Resources in the Clipboards temporary project instead of in the ip connections project.
						//Therefore move the operation into this editor's undo context.
						IUndoableOperation operation = event.getOperation();
						// The operation is moved out of the command stack's default context into
						// this editor's own context, so undo/redo in this editor acts on it and
						// disposing this editor's context also discards it.
						operation.removeContext(((IWorkspaceCommandStack) getEditingDomain().getCommandStack()).getDefaultUndoContext());
						operation.addContext(getUndoContext());
						
						// The dirty counter counts net done operations on this resource: DONE and
						// REDONE add one, UNDONE subtracts one. For example, two edits and one
						// undo leave 1, so the editor stays dirty; undoing both returns it to 0
						// and clean.
						_dirtyCounter = _dirtyCounter + 1;
					}
					break;
				case OperationHistoryEvent.UNDONE:
					if (affectedResources.contains(getResource())) {
						_dirtyCounter = _dirtyCounter - 1;
						final EMFCommandOperation emfOperation = (EMFCommandOperation) event.getOperation();
						PlatformCorePlugin
								.getUserActionsLogger()
								.log(Level.toLevel("USER_ACTION"),
										String.format(
												"User has 'Undone' '%s'.",
												emfOperation.getCommand().getLabel()));
						getSite().getShell().getDisplay()
								.asyncExec(new Runnable() {
									public void run() {
										selectAffectedObjects(emfOperation.getCommand()
												.getAffectedObjects());
									}
								});
					}
					break;
				case OperationHistoryEvent.REDONE:
					if (affectedResources.contains(getResource())) {
						_dirtyCounter = _dirtyCounter + 1;
						final EMFCommandOperation emfOperation = (EMFCommandOperation) event.getOperation();
						PlatformCorePlugin
								.getUserActionsLogger()
								.log(Level.toLevel("USER_ACTION"),
										String.format(
												"User has 'Redone' '%s'.",
												emfOperation.getCommand().getLabel()));
						getSite().getShell().getDisplay()
								.asyncExec(new Runnable() {
									public void run() {
										selectAffectedObjects(emfOperation.getCommand()
												.getAffectedObjects());
									}
								});
					}
					break;
				default:
					// Other history events (e.g. about-to-execute or operation removed) return
					// here so they neither change the counter nor fire a dirty notification.
					return;
			}
			//After undoable command setDirty should be set otherwise it is not.
			if (affectedResources.contains(getResource())) {			
				getSite().getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						firePropertyChange(IEditorPart.PROP_DIRTY);
						//Remember to notify. Especially necessary to reflect the project Navigator under the Modbus Node.
						Activator.getDefault().notifyPropertyChangeListeners(getModbusConfiguration().getId());
					}
				});
			}
		}

		// A single affected ModbusConfiguration is treated as a deletion of its children
		// (revalidate and refresh after delete); any other set is filtered into connections and
		// server ranges and treated as additions. Objects of other types are ignored. An empty
		// collection does nothing.
		private void selectAffectedObjects(Collection<?> affectedObjects) {
				if (affectedObjects.isEmpty()) {		
					return;
				} else if (affectedObjects.size() == 1
						&& ModbusPackage.eINSTANCE.getModbusConfiguration()
								.isInstance(affectedObjects.iterator().next())) {
					Object nextObject = affectedObjects.iterator().next();
					ModbusGUIValidator.performBatchValidationViaSemantic((ModbusConfiguration) nextObject);
					ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) getModbusConnectionMasterDetailsPage()
							.getModbusConnectionMaster();
					modbusConnectionMaster.updateEditorsAfterDelete();
					return;
				} else {
					List<Connection> connections = new ArrayList<Connection>();
					List<ModbusServerRange> dataRanges = new ArrayList<ModbusServerRange>();
					Iterator<?> iterator = affectedObjects.iterator();
					while (iterator.hasNext()) {
						Object next = iterator.next();
						if (ModbusPackage.eINSTANCE.getConnection().isInstance(next)) {
							connections.add((Connection) next);
						} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(next)) {
							dataRanges.add((ModbusServerRange) next);
						}
					}
					ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) getModbusConnectionMasterDetailsPage()
							.getModbusConnectionMaster();
					modbusConnectionMaster.updateEditorsAfterAdd(connections);
					modbusConnectionMaster.getModbusServerConnectionDetailsPage().updateEditorAfterDataRangesChange(dataRanges);
				}
		}
	};


}
