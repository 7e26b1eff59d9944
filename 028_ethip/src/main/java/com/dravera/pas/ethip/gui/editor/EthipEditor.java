package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.propertiesSheet.PropertySheetPageEthip;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;
import com.dravera.pas.ethip.logic.providers.EthipTreeAdapterFactoryLabelNavigatorProvider;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.TriggeredOperations;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;

/**
 * <p>
 * Extends FormEditor to provide the content for the form editor. The editor
 * should in turn comprise forms, headed forms and other components.
 * 
 */
public class EthipEditor extends FormEditor implements IPasEventListener, IEditingDomainProvider, ISelectionProvider,
		IMenuListener, IViewerProvider, IPropertyChangeListener {

	private static final String CONTEXT_ID = "com.dravera.pas.ethip.editor.ui.context";

	/**
	 * undo contexts
	 */
	public class EthipUndoContext extends UndoContext {
	}

	// Undo context for this editor, renewed after every save
	private IUndoContext _undoContext = null;

	/**
	 * This keeps track of the active content viewer.
	 */
	private Viewer _currentViewer;

	/**
	 * This keeps track of the active viewer pane, in the book.
	 */
	private ViewerPane _currentViewerPane;

	/**
	 * The transactional editing domain of the project.
	 */
	private AdapterFactoryEditingDomain _workspaceEditingDomain;

	/**
	 * <p>
	 * The currently selected element in this editor.
	 * <p>
	 */
	private ISelection _editorSelection = StructuredSelection.EMPTY;

	/**
	 * The select all action of the context menu.
	 */
	private CommandActionHandler _selectAllAction;

	/**
	 * The delete action of the context menu.
	 */
	private CommandActionHandler _deleteAction;

	/**
	 * Counter set during creation and then after saves
	 */
	private int _dirtyCounter = 0;

	/**
	 * String containing the projectId and project name, set when the editor is
	 * initialised. This is needed to compare with the project sending the
	 * project events
	 */
	private String _myProjectId;

	private EthipConfiguration _ethipConfiguration;
	private PropertySheetPageEthip _propertySheetPage;
	private ISelectionChangedListener _selectionChangedListener;
	private IContextActivation _uiContext;
	private IPartListener _partListener = new EthipEditorPartListener();
	private Collection<ISelectionChangedListener> _selectionChangedListeners = new ArrayList<>();
	private EthipForm _ethipForm;

	/**
	 * private class to handle the creation of a form
	 * 
	 */
	private static class HeaderForm extends ManagedForm {

		/**
		 * @param formEditor The editor containing the form
		 * @param form       The scrolled form to be managed
		 */
		public HeaderForm(FormEditor formEditor, ScrolledForm form) {
			super(formEditor.getToolkit(), form);
			setContainer(formEditor);
			if (formEditor.getEditorInput() != null) {
				setInput(formEditor.getEditorInput());
			}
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

	/**
	 * Title area to be shown above the tabs
	 */
	protected HeaderForm _headerForm;

	/**
	 * Creation of the container for the pages (and header area), needs to be
	 * overriden in order to apply custom layout to the body of the form editor.
	 *
	 * Simply create another HeaderForm instance
	 */
	@Override
	protected Composite createPageContainer(Composite parent) {
		// The super container gets a FillLayout holding a scrolled form. Pages go into that form's
		// body, so the header sits above the tabs.
		parent = super.createPageContainer(parent);

		parent.setLayout(new FillLayout());

		ScrolledForm scform = getToolkit().createScrolledForm(parent);
		// This data flag is set on the header form; the code shows only the flag being set.
		scform.getForm().setData("__ignore_body__", Boolean.TRUE); //$NON-NLS-1$

		_headerForm = new HeaderForm(this, scform);
		createHeaderContents(_headerForm);

		return _headerForm.getForm().getBody();
	}

	/**
	 * The header area creation
	 * 
	 * @param headerForm
	 */
	protected void createHeaderContents(IManagedForm headerForm) {
		setEditorPageImage(headerForm);
		createHeaderFiller(headerForm);
	}

	/**
	 * Creation of the form header area: decorates the heading and adds a
	 * separator in the header's background colour as head client
	 * 
	 * @param headerForm
	 */
	private void createHeaderFiller(IManagedForm headerForm) {
		FormToolkit toolkit = headerForm.getToolkit();
		Form form = headerForm.getForm().getForm();
		toolkit.decorateFormHeading(form);
		Color headerColor = form.getHead().getBackground();
		Label l = new Label(form.getHead(), 290);
		l.setForeground(headerColor);
		form.setHeadClient(l);
	}

	/**
	 * Sets title for the editor page<br>
	 * Has to be overriden if {@link #createHeaderContents(IManagedForm)} is
	 * overriden
	 * 
	 * @param headerForm
	 * @param title
	 */
	public void setEditorPageTitle(IManagedForm headerForm, String title) {

		headerForm.getForm().setText(title);
	}

	/**
	 * Sets image for the editor page<br>
	 * Has to be overriden if {@link #createHeaderContents(IManagedForm)} is
	 * overriden
	 * 
	 * @param headerForm
	 */
	public void setEditorPageImage(IManagedForm headerForm) {

		headerForm.getForm()
				.setImage(ContainerEditPlugin.INSTANCE.getBundledImage("full/general/standardConfig.png"));
	}

	/**
	 * Getter for form created in order to show header above editor page<br>
	 * Could be used in order to add widgets to base area of header but consider
	 * some custom layout<br>
	 * Pay attent to not to replace image and text with new ones!<br>
	 * Use {@link #setEditorPageImage()} and {@link #setEditorPageTitle()} instead
	 * 
	 * @return
	 */
	public IManagedForm getHeaderForm() {
		return _headerForm;
	}

	/**
	 * Registers the editor for property changes of the device GUI plugin.
	 * 
	 */
	public EthipEditor() {
		DeviceGUIPlugin.getDefault().addPropertyChangeListener(this);
	}

	/**
	 * get correct logger
	 * 
	 * @return the logger
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipEditor.class);
	}

	/**
	 * Creates the pages of the multi-page editor.
	 */
	@Override
	protected void addPages() {
		try {
			_ethipForm = new EthipForm(this, "ethip.form", "EtherNet/IP");
			addPage(_ethipForm);
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionChangedListeners.add(listener);
	}

	/**
	 * Create context menu for viewer
	 * 
	 * @param viewer
	 */
	protected void createContextMenuFor(StructuredViewer viewer) {
		MenuManager contextMenu = new MenuManager("#PopUp");
		contextMenu.add(new Separator("additions"));
		// Both actions ignore the editing domain's commands and hand the work to the form.
		_deleteAction = new CommandActionHandler(getEditingDomain()) {
			@Override
			public void run() {
				EthipEditor.this._ethipForm.deleteModule();
			}
		};
		_deleteAction.setText(WorkbenchMessages.Workbench_delete);
		contextMenu.add(_deleteAction);

		_selectAllAction = new CommandActionHandler(getEditingDomain()) {
			@Override
			public void run() {
				EthipEditor.this._ethipForm.selectAll();
			}
		};
		_selectAllAction.setText(WorkbenchMessages.Workbench_selectAll);
		contextMenu.add(_selectAllAction);

		contextMenu.addMenuListener(this);
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(viewer));

		// The viewer becomes the site's selection provider, so workbench selection follows this
		// viewer rather than the editor.
		getEditorSite().setSelectionProvider(viewer);
	}

	/**
	 * Builds the tool tip from the device domain address of the PAS project
	 * (goes through DeviceMarkerManager) and the device name
	 * 
	 * @return - Title in format <code>path\deviceName</code>
	 */
	public String getTitleToolTip() {
		String pasProjectName = PlatformLogicPlugin.getProjectManager()
				.getPasProject(EthipModelUtils.getDevice(getEthipConfiguration())).getName();

		String path = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName);

		// File.separator joins the path and the device name, so the tooltip uses the platform
		// separator, for example "path\device" on Windows.
		String deviceName = File.separator + EthipModelUtils.getDeviceName(getEthipConfiguration());

		return path + deviceName;
	}

	@Override
	public void dispose() {

		super.dispose();
		if (getViewer() != null) {
			getViewer().removeSelectionChangedListener(_selectionChangedListener);
		}
		setCurrentViewer(null);
		DeviceGUIPlugin.getDefault().removePropertyChangeListener(this);
		if (getActionBarContributor().getActiveEditor() == this) {
			getActionBarContributor().setActiveEditor(null);
		}
		// The history listener is removed before its field is set to null. After that,
		// notifications can no longer reach the fields cleared below.
		PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(_ethipEditorHistoryListener);
		PasNotifier.getInstance().removeListener(this, DeviceUiUtils.PRJ_EVENTS);
		getSite().getPage().removePartListener(_partListener);

		if (_propertySheetPage != null) {
			// The page is disposed here only if its control is already disposed. The Properties
			// view drops the control of a page it disposed, and a page it never showed has none.
			if (_propertySheetPage.getControl() != null && _propertySheetPage.getControl().isDisposed()) {
				_propertySheetPage.dispose();
			}
		}

		// Remove the operations of this editor from the transaction stack
		IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
		((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());

		_currentViewer = null;
		_ethipEditorHistoryListener = null;
		_ethipForm = null;
		_partListener = null;
		_propertySheetPage = null;
		_selectionChangedListener = null;
		_ethipConfiguration = null;
		_myProjectId = null;
	}

	/**
	 * This is for implementing {@link IEditorPart} and saves the model file.
	 * <p>
	 * Clears the undo history of this editor, resets the dirty state and notifies
	 * the link and mapping listeners of the change.
	 */
	@Override
	public void doSave(IProgressMonitor progressMonitor) {

		// Always Set IM NAME and ENRICH VALID BITS before saving
		EthipConfiguration ethipConfiguration = getEthipConfiguration();
		// Runs before the undo stack is cleared and before the resource is saved, so the written
		// file contains the derived names and valid bits.
		EthipIMUtils.setIMName_EnrichValidbits(ethipConfiguration);

		// Clear the undo stack of this editor so that undo
		// only works up to the last saved point.
		((PASOperationHistory) PlatformTransactionUtils.getWorkspaceOperationHistory())
				.clearStack(getUndoContext());

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(ethipConfiguration);
		Device device = EthipModelUtils.getDevice(ethipConfiguration);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfiguration);

		// A fresh context means no operation still in the history matches getUndoContext(), so the
		// dirty counter starts clean from 0.
		initialiseUndoContext();

		_dirtyCounter = 0;
		firePropertyChange(IEditorPart.PROP_DIRTY);

		// invalidate cache as SLID's may have changed
		SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), device.getName(), 13);
		
		// Listeners are told that this device's EtherNet/IP link changed, then a mapping update
		// event is sent for the project.
		Link ethipLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(),Link.Domain.ETHIP);
		List<Link> delta = Collections.singletonList(ethipLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
		PasNotifier.getInstance()
				.sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
	}

	public EthipConfiguration getEthipConfiguration() {
		return _ethipConfiguration;
	}

	private void setEthipConfiguration(EthipConfiguration ethipConfig) {
		_ethipConfiguration = ethipConfig;
	}

	/**
	 * This returns the action bar contributor for this editor
	 * 
	 * @return the action bar contributor
	 */
	private EthipActionBarContributor getActionBarContributor() {
		return (EthipActionBarContributor) getEditorSite().getActionBarContributor();
	}

	/**
	 * Provides the property sheet page and the undo context of this editor.
	 */
	@Override
	public Object getAdapter(Class key) {

		if (key.equals(IPropertySheetPage.class)) {
			return getPropertySheetPage();
		} else if (key.equals(IUndoContext.class)) {
			return _undoContext;
		}
		return super.getAdapter(key);
	}

	/**
	 * This returns the editing domain of the project.
	 */
	@Override
	public EditingDomain getEditingDomain() {
		return _workspaceEditingDomain;
	}

	/**
	 * This returns the property sheet page.
	 */
	private IPropertySheetPage getPropertySheetPage() {
		// The page is created lazily and reused. Its actions are shared with the action bar
		// contributor, and selections made from it go back to the current viewer and give this
		// editor focus.
		if (_propertySheetPage == null) {
			_propertySheetPage = new PropertySheetPageEthip(_workspaceEditingDomain) {
				@Override
				public void setActionBars(IActionBars actionBars) {
					super.setActionBars(actionBars);
					getActionBarContributor().shareGlobalActions(this, actionBars);
				}

				public void setSelectionToViewer(List<?> selection) {
					EthipEditor.this.setSelectionToViewer(selection);
					EthipEditor.this.setFocus();
				}
			};
			_propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(
					EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory()));
		}
		return _propertySheetPage;
	}

	/**
	 * Method to load the module when this editor is opened
	 */
	public Resource getResource() {
		// The URI is built from the input file's project-relative path with its extension replaced
		// by ".ethip". For example, "dev/a.xyz" in project P becomes "/P/dev/a.ethip". The
		// resource is loaded only if it is not loaded yet.
		FileEditorInput editorInput = (FileEditorInput) getEditorInput();
    	String projectName = editorInput.getFile().getProject().getName();
		String fileRelativePath = editorInput.getFile().getProjectRelativePath().removeFileExtension()
				.append(new Path(".ethip")).toString();
        URI fileURI = URI.createPlatformResourceURI("/" + projectName + "/" + fileRelativePath, false);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(editorInput.getFile());

		return DeviceResourceUtils.getResourceLoadingIfNeccessary(fileURI, pasProject);
	}

	@Override
	public ISelection getSelection() {
		return _editorSelection;
	}

	public IUndoContext getUndoContext() {
		return _undoContext;
	}

	public Viewer getViewer() {
		return _currentViewer;
	}

	/**
	 * The current selection is fired again to the listeners when the editor or its property sheet
	 * page becomes active.
	 */
	private void handleActivate() {
		if (_workspaceEditingDomain.getResourceToReadOnlyMap() != null) {
			// Reset the selection
			setSelection(getSelection());
		}
	}

	/**
	 * Initialize the editor, subscribing to project events and setting up a new
	 * edit domain
	 */
	@Override
	public void init(IEditorSite site, IEditorInput editorInput) {
		// Order matters: the input must be set before the configuration is read from it, and the
		// project id and editing domain depend on that configuration.
		setSite(site);
		setInputWithNotify(editorInput);
		site.getPage().addPartListener(_partListener);

		// Set the default module configuration for the editor
		setEthipConfiguration(EthipEditorUtils.getEthipConfiguration(getEditorInput()));
		IPasProject currentProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(getEthipConfiguration());
		_myProjectId = currentProject.getModel().getId() + currentProject.getName();

		// Set the title image according to the project state
		updateTitleImage(currentProject.isActive());

		String deviceName = EthipModelUtils.getDeviceName(getEthipConfiguration());
		setPartName(NLS.bind(Messages.EthipConfiguratorEditorTitle, deviceName));

		// Cache the transactional editing domain of the project locally
		if (_workspaceEditingDomain == null) {
			_workspaceEditingDomain = (AdapterFactoryEditingDomain) currentProject.getTransactionalEditingDomain();
		}

		// Define an undo context specific to this editor. This context will be used to
		// restrict undo
		// and redo operations to this editor.
		initialiseUndoContext();

		// Register for PAS events
		PasNotifier.getInstance().addListener(this, DeviceUiUtils.PRJ_EVENTS);

		// Register the history listener
		PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(_ethipEditorHistoryListener);

		// Creates the actionbar
		getActionBarContributor().setActiveEditor(this);
		getActionBarContributor().createGlobalActionHandlers();

	}

	private void initialiseUndoContext() {
		_undoContext = new EthipUndoContext();
	}

	/**
	 * Set the title of the editor
	 * 
	 * @param deviceTitle Tab title as String
	 */
	public void setEditorName(String deviceTitle) {
		String deviceName = EthipModelUtils.getDeviceName(getEthipConfiguration());

		setPartName(NLS.bind(Messages.EthipConfiguratorEditorTitle, deviceName));
		setTitleToolTip(getTitleToolTip());
	}

	/**
	 * The editor is dirty while operations of this editor have been executed or
	 * redone and not yet undone or saved.
	 */
	@Override
	public boolean isDirty() {
		// Any nonzero value counts as dirty, including a negative one.
		if (_dirtyCounter != 0)
			return true;
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Nothing is added to the context menu before it is shown
	 */
	public void menuAboutToShow(IMenuManager menuManager) {

	}

	/**
	 * Falls back to this editor when the page has no nested editor
	 */
	@Override
	protected IEditorPart getEditor(int i) {
		// When a page has no nested editor, this editor is returned instead of null.
		if (super.getEditor(i) == null) {
			return this;
		}
		return super.getEditor(i);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionChangedListeners.remove(listener);
	}

	/**
	 * This makes sure that one content viewer, either for the current page or the
	 * outline view, if it has focus, is the current one.
	 */
	protected void setCurrentViewer(Viewer viewer) {
		// If it is changing...
		//
		if (_currentViewer != viewer) {
			if (_selectionChangedListener == null) {
				// Create the listener on demand.
				//
				_selectionChangedListener = new ISelectionChangedListener() {
					// This relays the selection changes of the viewer to the listeners of this
					// editor.
					//
					public void selectionChanged(SelectionChangedEvent event) {
						setSelection(event.getSelection());
					}
				};
			}

			// Stop listening to the old one.
			//
			if (_currentViewer != null) {
				_currentViewer.removeSelectionChangedListener(_selectionChangedListener);
			}

			// Start listening to the new one.
			//
			if (viewer != null) {
				viewer.addSelectionChangedListener(_selectionChangedListener);
			}

			_currentViewer = viewer;

			setSelection(_currentViewer == null ? StructuredSelection.EMPTY : _currentViewer.getSelection());
		}
	}

	@Override
	public void setFocus() {
		if (_currentViewerPane != null) {
			_currentViewerPane.setFocus();
		} else {
			getControl(getActivePage()).setFocus();
		}
	}

	public void setSelection(ISelection selection) {
		_editorSelection = selection;

		for (ISelectionChangedListener listener : _selectionChangedListeners) {
			listener.selectionChanged(new SelectionChangedEvent(this, selection));
		}
	}

	private void setSelectionToViewer(Collection<?> collection) {
		Collection<?> theSelection = collection;
		// Make sure it's okay.
		//
		if (theSelection != null && !theSelection.isEmpty()) {
			// The selection is applied immediately, not deferred.
			//
			Runnable runnable = new Runnable() {

				public void run() {
					// Try to select the items in the current content viewer of the editor.
					//
					if (_currentViewer != null) {
						_currentViewer.setSelection(new StructuredSelection(theSelection.toArray()), true);
					}
				}
			};
			runnable.run();
		}
	}

	/**
	 * This looks at the operation and decides if it is one containing a change to
	 * the model operation<br>
	 * The contexts of every operation is tested to see if it contains the context
	 * specific to this editor<br>
	 * 
	 * @param iUndoableOperation The operation tested
	 * @return true if the operation should be added to the context s for this
	 *         editor
	 */
	private boolean shouldAddUndoContext(IUndoableOperation iUndoableOperation) {

		// Decides whether a finished operation belongs to this editor. An operation that already
		// carries this editor's context is never tagged twice, so the dirty counter rises only
		// once per operation.
		boolean result = false;

		if (iUndoableOperation instanceof TriggeredOperations) {
			TriggeredOperations operations = (TriggeredOperations) iUndoableOperation;

			// For triggered operations, only the triggering operation's affected resources are
			// checked, because the wrapper itself carries no resource contexts.
			Set<?> set = ResourceUndoContext.getAffectedResources(operations.getTriggeringOperation());
			if (set.contains(getResource()))
				result = true;
		} else {

			int noOfContexts = iUndoableOperation.getContexts().length;

			int resourceUndoContexts = 0;
			boolean hasThisEditorsContext = false;
			for (int theContexts = 0; theContexts < noOfContexts; ++theContexts) {
				IUndoContext contextTested = iUndoableOperation.getContexts()[theContexts];
				if (contextTested instanceof ResourceUndoContext) {
					++resourceUndoContexts;
				}
				if (contextTested instanceof EthipUndoContext && contextTested == getUndoContext()) {
					hasThisEditorsContext = true;
				}
			}

			// Check if we need to clear the contexts because this operation has simply
			// replicated the contexts
			// from the previous operation
			if (resourceUndoContexts == 0 && hasThisEditorsContext) {
				iUndoableOperation.removeContext(getUndoContext());
				return false;
			}

			// Need to check if I already have one of these and do not in that case add a
			// second
			if (hasThisEditorsContext)
				return false;

			EditingDomain theEditingDomain = getEditingDomain();
			if (theEditingDomain != null) {
				Set<?> affectedResources = ResourceUndoContext.getAffectedResources(iUndoableOperation);
				// Operations affecting no resource are not taken into account
				if (!affectedResources.isEmpty()) {
					if (affectedResources.contains(getResource()) && noOfContexts >= 1) {
						int ctxCount = noOfContexts;

						for (int i = 0; i < ctxCount; i++) {
							IUndoContext theContext = iUndoableOperation.getContexts()[i];
							// Any EthipUndoContext counts here, not just this editor's, so an
							// operation already claimed by another Ethip editor is not claimed
							// again.
							if (theContext instanceof EthipUndoContext)
								// The undo context for the editor has already been added
								return false;
						}
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Change the title image<br>
	 * If no project is active then change title image with the zzz image
	 * 
	 * @param projectActive true if current project is active
	 */
	private void updateTitleImage(boolean projectActive) {
		if (projectActive) {
			setTitleImage(new EthipTreeAdapterFactoryLabelNavigatorProvider().getImage(getEthipConfiguration()));
		} else {
			setTitleImage(ContainerEditPlugin.INSTANCE.getBundledImage("gif/zzz"));
		}
	}

	/**
	 * Getter for the select all action handler
	 * 
	 * @return
	 */
	CommandActionHandler getSelectAllAction() {
		return _selectAllAction;
	}

	/**
	 * Getter for the delete action handler
	 * 
	 * @return
	 */
	CommandActionHandler getDeleteAction() {
		return _deleteAction;
	}

	/**
	 * Save as is not supported.
	 */
	public void doSaveAs() {
	}

	/**
	 * This listens on the operation history<br>
	 * - adds this editor's contexts to executed operations that change its
	 * resource<br>
	 * - counts executed, undone and redone operations for the dirty state<br>
	 * - updates the action bar and refreshes the form
	 */
	private IOperationHistoryListener _ethipEditorHistoryListener = new IOperationHistoryListener() {

		public void historyNotification(OperationHistoryEvent operationHistoryEvent) {
			// Without a command stack there is nothing to do
			if (getEditingDomain().getCommandStack() == null)
				return;

			// ---------------------------------------------------------------------------
			if (operationHistoryEvent.getEventType() == OperationHistoryEvent.DONE) {

				IUndoableOperation iUndoableOperation = operationHistoryEvent.getOperation();
				// A DONE event raises the dirty counter only for operations claimed here.
				// Operations of other editors or resources leave it unchanged.
				if (shouldAddUndoContext(iUndoableOperation)) {

					// Mark the operation as for this editor
					iUndoableOperation.addContext(
							((IWorkspaceCommandStack) getEditingDomain().getCommandStack()).getDefaultUndoContext());
					// This must be the current _undoContext. After a save the context is renewed,
					// so operations from before the save no longer match and cannot change the
					// dirty counter.
					iUndoableOperation.addContext(getUndoContext());

					// Mark the change
					_dirtyCounter++;

					// Log the operation performed
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
							String.format("User has 'Executed' '%s'.", iUndoableOperation.getLabel())); //$NON-NLS-1$
					if (getActionBarContributor().getActiveEditor() != null) {
						getActionBarContributor().update();
					}
				}
			}

			// ---------------------------------------------------------------------------
			// If an operation of this editor was added then update the action bar
			if (operationHistoryEvent.getEventType() == OperationHistoryEvent.OPERATION_ADDED) {

				// Get operation tested
				IUndoableOperation iUndoableOperation = operationHistoryEvent.getOperation();

				int ctxCount = iUndoableOperation.getContexts().length;
				for (int i = 0; i < ctxCount; i++) {
					IUndoContext theContext = iUndoableOperation.getContexts()[i];
					if (theContext instanceof EthipUndoContext) {
						if (theContext == getUndoContext()) {
							if (getActionBarContributor().getActiveEditor() != null) {
								getActionBarContributor().update();
							}
						}
					}
				}
			}

			// ---------------------------------------------------------------------------
			if (operationHistoryEvent.getEventType() == OperationHistoryEvent.OPERATION_REMOVED) {

				// Get operation tested
				IUndoableOperation iUndoableOperation = operationHistoryEvent.getOperation();

				int ctxCount = iUndoableOperation.getContexts().length;
				for (int i = 0; i < ctxCount; i++) {
					IUndoContext theContext = iUndoableOperation.getContexts()[i];
					if (theContext instanceof EthipUndoContext) {
						if (theContext == getUndoContext()) {
							getActionBarContributor().update();
						}
					}
				}
			}

			// ---------------------------------------------------------------------------
			if (operationHistoryEvent.getEventType() == OperationHistoryEvent.UNDONE) {

				// Get operation tested
				IUndoableOperation iUndoableOperation = operationHistoryEvent.getOperation();

				int ctxCount = iUndoableOperation.getContexts().length;
				for (int i = 0; i < ctxCount; i++) {
					IUndoContext theContext = iUndoableOperation.getContexts()[i];
					if (theContext instanceof EthipUndoContext) {
						if (theContext == getUndoContext()) {
							// Log the operation undone

							PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("User has 'Undone' '%s'.", iUndoableOperation.getLabel())); //$NON-NLS-1$

							// Decrement the dirty counter
							_dirtyCounter--;
							getActionBarContributor().update();
						}
					}
				}
			}

			// ---------------------------------------------------------------------------
			if (operationHistoryEvent.getEventType() == OperationHistoryEvent.REDONE) {

				// Get operation tested
				IUndoableOperation iUndoableOperation = operationHistoryEvent.getOperation();

				int ctxCount = iUndoableOperation.getContexts().length;
				for (int i = 0; i < ctxCount; i++) {
					IUndoContext theContext = iUndoableOperation.getContexts()[i];
					if (theContext instanceof EthipUndoContext) {
						if (theContext == getUndoContext()) {
							// Log the operation redone
							PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("User has 'Redone' '%s'.", iUndoableOperation.getLabel())); //$NON-NLS-1$

							// Increment the dirty counter
							_dirtyCounter++;
							getActionBarContributor().update();
						}
					}
				}
			}

			// For operations of this editor refresh the dirty state, the form and the
			// mutual exclusivity validation
			final IUndoableOperation iop = operationHistoryEvent.getOperation();
			// Only events carrying this editor's own undo context refresh the dirty flag, the form
			// and the mutual exclusivity check. DONE is not in this list: the context is added to
			// a DONE operation here, and OPERATION_ADDED for that operation is what triggers the
			// refresh.
			if ((operationHistoryEvent.getEventType() == OperationHistoryEvent.OPERATION_ADDED
					|| operationHistoryEvent.getEventType() == OperationHistoryEvent.UNDONE
					|| operationHistoryEvent.getEventType() == OperationHistoryEvent.REDONE)
					&& iop.hasContext(getUndoContext())) {

				// syncExec blocks the history notification until the UI has been updated, so the
				// dirty flag and form reflect the operation before the next history event is
				// handled.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						firePropertyChange(IEditorPart.PROP_DIRTY);
						_ethipForm.updateElements();

						Device device = EthipModelUtils.getDevice(getEthipConfiguration());
						DeviceMutExValidationUtil.validateMutualExclusivityAcross(device);
						DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(device);
					}
				});
			}

			// refresh the UI when an undo/redo is performed.
			if ((operationHistoryEvent.getEventType() == OperationHistoryEvent.UNDONE
					|| operationHistoryEvent.getEventType() == OperationHistoryEvent.REDONE)
					&& iop.hasContext(getUndoContext())) {

				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						firePropertyChange(IEditorPart.PROP_DIRTY);
						_ethipForm.refreshUndo();
						if (_propertySheetPage != null) {
							_propertySheetPage.refresh();
						}
					}
				});
			}
		}
	};

	/**
	 * Check if the project passed in is the one this editor is for
	 * 
	 * @param pasProject
	 * @return
	 */
	private boolean isSameProject(IPasProject pasProject) {
		// Projects are identified by model id followed by project name, the same form as
		// _myProjectId built in init().
		String betaProjectId = pasProject.getModel().getId() + pasProject.getName();
		if (_myProjectId.compareTo(betaProjectId) == 0)
			return true;
		return false;
	}

	/**
	 * Enables the editor if the project is the one of this editor, otherwise
	 * disables the delete action
	 * 
	 * @param pasProject
	 */
	private void activateProjectInitialisation(final IPasProject pasProject) {
		// asyncExec defers the work to the UI thread. The project test runs there, when the event
		// may already be stale.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {

				if (isSameProject(pasProject)) {

					boolean projectIsActiveAndLogged = pasProject.isActive();

					// Editability is decided by device support and the feature check, not by the
					// project's active state. The active state only picks the title image.
					_ethipForm.activateGUIComponents(isFormEditorInputAllowedToBeActive());
					updateTitleImage(projectIsActiveAndLogged);

				} else {
					_deleteAction.setEnabled(false);
				}
			}
		});

	}

	/**
	 * Inactive project with this editor opened for final clean-up<br>
	 * Disables the GUI components
	 * 
	 * @param pasProject
	 */
	private void inactiveProjectFinalisation(final IPasProject pasProject) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (isSameProject(pasProject) && PlatformUI.isWorkbenchRunning()) {
					_ethipForm.activateGUIComponents(false);
					updateTitleImage(false);
				}
			}
		});

	}

	/**
	 * Editor not allowed to be active in its project<br>
	 * Disables the GUI components
	 * 
	 * @param pasProject
	 */
	private void inactiveEditor(final IPasProject pasProject) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (isSameProject(pasProject) && PlatformUI.isWorkbenchRunning()) {
					_ethipForm.activateGUIComponents(false);
					updateTitleImage(true);
				}
			}
		});

	}

	/**
	 * New project with this editor opened<br>
	 * Disable the GUI components
	 * 
	 * @param pasProject
	 */
	private void newProjectInitialisation(final IPasProject pasProject) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// This test is negated: a new project other than this editor's own disables the
				// form.
				if (!isSameProject(pasProject) && PlatformUI.isWorkbenchRunning()) {
					_ethipForm.activateGUIComponents(false);
					updateTitleImage(false);

				}
			}
		});

	}

	/**
	 * Close this editor without saving anything and without questioning the user
	 * 
	 * @param pasProject
	 */
	private void forceCloseEditorNoSave(final IPasProject pasProject) {
		// Only a close or predelete of this editor's own project closes it. Unsaved changes are
		// dropped, without prompting, by clearing the undo stack and reloading the resource from
		// disk.
		if (isSameProject(pasProject) && PlatformUI.isWorkbenchRunning()) {
			if (!this.getContainer().isDisposed()) {
				this.getSite().getShell().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (isDirty()) {

							// Clear the undo stack of this editor
							IOperationHistory iOperationHistory = PlatformTransactionUtils
									.getWorkspaceOperationHistory();
							((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());

							// Discard the unsaved changes by reloading the resource from disk
							DeviceResourceUtils.reloadResourceFromDisk(getResource());
						}
						// The editor is closed with save=false, so the user is never asked to
						// save.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(EthipEditor.this,
								false);
					}
				});
			}
		}
	}

	/**
	 * Method triggered when mutual exlusivity changes from DeviceUIPlugin (e.g.:
	 * Device Version Change occurs on Device Properties)
	 * 
	 * @param event
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (event != null && event.getProperty() != null) {
			if (event.getProperty().compareTo("DEVICE_VERSION_CHANGE") == 0) {
				// Change of device version
				Device localDevice = EthipModelUtils.getDevice(getEthipConfiguration());

				// Events for other devices are ignored. The comparison uses equals() against the
				// device in the event's new value.
				if (localDevice.equals(event.getNewValue())) {
					// If the current Device Model is being used
					IPasProject currentProject = PlatformLogicPlugin.getProjectManager()
							.getPasProject(getEthipConfiguration());

					if (isFormEditorInputAllowedToBeActive()) {
						activateProjectInitialisation(currentProject);
					} else {
						inactiveEditor(currentProject);
					}
				}
			} else if (event.getProperty().compareTo("DEVICE_MUTUAL_EX_CHANGE") == 0) {
				// Change of device mutual exclusivity
				Device localDevice = EthipModelUtils.getDevice(getEthipConfiguration());

				if (localDevice.equals(event.getNewValue())) {
					// If the current Device Model is being used
					updateTitleImage(true);
				}
			} else if ("DEVICE_NAME_CHANGE".equals(event.getProperty())) {
				// Change of the device name
				Device localDevice = EthipModelUtils.getDevice(getEthipConfiguration());

				if (localDevice.equals(event.getNewValue())) {
					// If the current Device Model is being used
					setEditorName(localDevice.getDisplayName());
				}
			}
		}
	}

	/**
	 * Returns true when there is no device. Otherwise the device must support EtherNet/IP for its
	 * order number and release cycle, and the project must grant the EDIT_FS_ST_PROJECT feature.
	 */
	protected boolean isFormEditorInputAllowedToBeActive() {

		Device device = EthipModelUtils.getDevice(getEthipConfiguration());
		if (device != null) {
			// CHECK IF DEVICE SUPPORTS REQUESTED EIP

			if (!EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(),
					device.getReleaseCycleNumber())) {
				return false;
			}

			// CHECK IF FORM EDITOR IS ALLOWED TO BE EDITABLE
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(this.getEthipConfiguration());
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			if (!isEnable) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Method triggered when events occur from PAS<br>
	 * The project handlers check that the project sending the event is the one of
	 * this editor
	 */
	public void handleEvent(IPasEvent event) {

		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			activateProjectInitialisation(event.getProject());

		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.login")
				|| event.getType().equals("com.dravera.pas.platform.usermanagement.save")) {
			activateProjectInitialisation(event.getProject());

		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
			forceCloseEditorNoSave(event.getProject());

		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
			inactiveProjectFinalisation(event.getProject());

		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			newProjectInitialisation(event.getProject());

		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) {
			forceCloseEditorNoSave(event.getProject());
			
		} else if (event.getType()
				.equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")) {
			if (event instanceof ObjectsRefactoredEvent
					&& ((ObjectsRefactoredEvent) event).getDomain() == Link.Domain.DEVICE) {
				// After a device rename, the input is switched to the renamed file so that the
				// editor keeps pointing at the moved resource.
				IFile oldFile = ((FileEditorInput) getEditorInput()).getFile();
				resetEditorInputForRename(event, oldFile);

			}
		}
	}

	private void resetEditorInputForRename(IPasEvent event, IFile oldFile) {
		final IFile newFile = DeviceUiUtils.getNewFileForEditorInputAfterRename(event, oldFile);
		if (newFile != null) {
			final Display display = PlatformUI.getWorkbench().getDisplay();
			// setInput is run on the UI thread and completes before handleEvent returns.
			display.syncExec(new Runnable() {
				public void run() {
					setInput(new FileEditorInput(newFile));
				}
			});
		}

	}
	

	/**
	 * Part Listener for the Ethip Module Editor.
	 * 
	 */
	private final class EthipEditorPartListener implements IPartListener {

		public void partActivated(IWorkbenchPart part) {
			// Activating the property sheet only counts when it is showing this editor's page.
			// Activating this editor turns on its UI context, which is turned off again when the
			// editor is deactivated.
			if (part instanceof PropertySheet) {
				if (((PropertySheet) part).getCurrentPage() == _propertySheetPage) {
					getActionBarContributor().setActiveEditor(EthipEditor.this);
					handleActivate();
				}
			} else if (part == EthipEditor.this) {
				IContextService contextService = (IContextService) getSite().getService(IContextService.class);
				_uiContext = contextService.activateContext(CONTEXT_ID);
				handleActivate();
			}
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partClosed(IWorkbenchPart part) {
		}

		public void partDeactivated(IWorkbenchPart part) {
			if (part.equals(EthipEditor.this)) {
				IContextService contextService = (IContextService) getSite().getService(IContextService.class);
				contextService.deactivateContext(_uiContext);
			}
		}

		public void partOpened(IWorkbenchPart part) {
		}
	}

	public void setFocusToWidget(Object feature, EObject eObject) {
		
		_ethipForm.setFocusToWidget(feature, eObject);
	}

}
