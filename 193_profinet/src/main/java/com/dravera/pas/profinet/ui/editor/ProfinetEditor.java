package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.device.utils.ui.ErrorManagerMultiPage;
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
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.logic.providers.ProfinetAdapterFactoryBuilder;
import com.dravera.pas.profinet.logic.providers.ProfinetTreeAdapterFactoryLabelNavigatorProvider;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.action.ProfinetDeleteAction;
import com.dravera.pas.profinet.ui.action.ProfinetSelectAllAction;
import com.dravera.pas.profinet.ui.propertiesSheet.PropertySheetPageProfinet;
import com.dravera.pas.profinet.ui.resources.Messages;
import com.dravera.pas.profinet.ui.utils.ProfinetResourceUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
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
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.emf.workspace.EMFCommandOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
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
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.PopupMenuExtender;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Editor for a Profinet configuration.
 */
public class ProfinetEditor extends FormEditor implements IPasEventListener, IEditingDomainProvider, IPropertyChangeListener {

    /** The Constant PROFINET. */
    public final static String PROFINET = "profinet.form";

    /** The Constant DIAGNOSTICS. */
    public final static String DIAGNOSTICS = "diagnostics.form";    

    /** The undo context. */
    private IUndoContext _undoContext;

    /** The dirty counter. */
    private int _dirtyCounter = 0;

    /** The delete action. */
    private ProfinetDeleteAction _deleteAction;

    /** The select all action. */
    private ProfinetSelectAllAction _selectAllAction;

    /** The profinet editor history listener. */
    private IOperationHistoryListener _profinetEditorHistoryListener = new OperationHistoryListener();

    /** The current view pane. */
    private ViewerPane _currentViewerPane;

    /** The workspace editing domain. */
    private AdapterFactoryEditingDomain _workspaceEditingDomain;

    /** The _property sheet page. */
    private PropertySheetPageProfinet _propertySheetPage;

    /** The profinet configuration. */
    private ProfinetConfiguration _profinetConfiguration;

    /** The profinet form. */
    private ProfinetForm _profinetForm;

    /** The profinet diag form. */
    private ProfinetDiagForm _profinetDiagForm;

    /** The my project id. */
    private String _myProjectId;

    /**
     * Managed form subclass with explicit refresh
     */
    private static class HeaderForm extends ManagedForm {

        /**
         * Instantiates a new header form.
         *
         * @param editor
         *            the editor
         * @param form
         *            the form
         */
        public HeaderForm(FormEditor editor, ScrolledForm form) {
            super(editor.getToolkit(), form);
            setContainer(editor);
            if (editor.getEditorInput() != null) {
                setInput(editor.getEditorInput());
            }
        }

        /**
         * Gets the editor.
         *
         * @return the editor
         */
        private FormEditor getEditor() {
            return (FormEditor) getContainer();
        }

        /**
         * Dirty state changed.
         */
        @Override
        public void dirtyStateChanged() {
            getEditor().editorDirtyStateChanged();
        }

        /**
         * Stale state changed.
         */
        @Override
        public void staleStateChanged() {
            refresh();
        }

    }

    /** The _header form. */
    protected HeaderForm _headerForm;

    /**
     * Creates the page container inside a scrolled form with a header.
     */
    @Override
    protected Composite createPageContainer(Composite parent) {
        parent = super.createPageContainer(parent);
        parent.setLayout(new FillLayout());

        ScrolledForm scform = getToolkit().createScrolledForm(parent);
        // mark the form body to be ignored
        scform.getForm().setData("__ignore_body__", Boolean.TRUE);
        _headerForm = new HeaderForm(this, scform);
        createHeaderContents(_headerForm);
        return _headerForm.getForm().getBody();
    }

    /**
     * Creates the header contents.
     *
     * @param headerForm
     *            the header form
     */
    protected void createHeaderContents(IManagedForm headerForm) {
        setEditorPageImage(headerForm);
        createHeaderFiller(headerForm);
    }

    /**
     * Creates the header filler.
     *
     * @param headerForm
     *            the header form
     */
    private void createHeaderFiller(IManagedForm headerForm) {
        FormToolkit toolkit = headerForm.getToolkit();
        Form form = headerForm.getForm().getForm();
        toolkit.decorateFormHeading(form);
        Color headerColor = form.getHead().getBackground();
        Label separator = new Label(form.getHead(), SWT.SEPARATOR | SWT.HORIZONTAL | SWT.SHADOW_NONE);
        // the separator takes the background colour of the header
        separator.setForeground(headerColor);
        form.setHeadClient(separator);
    }

    /**
     * Sets the title of the header form.
     *
     * @param headerForm
     *            the header form
     * @param title
     *            the title
     */
    public void setEditorPageTitle(IManagedForm headerForm, String title) {
        headerForm.getForm().setText(title);
    }

    /**
     * Sets the image of the header form.
     *
     * @param headerForm
     *            the header form
     */
    public void setEditorPageImage(IManagedForm headerForm) {
        headerForm.getForm().setImage(ContainerEditPlugin.INSTANCE.getBundledImage("full/general/standardConfig.png"));
    }

    /**
     * Gets the header form.
     *
     * @return the header form
     */
    public IManagedForm getHeaderForm() {
        return _headerForm;
    }

    /**
     * The Constructor.
     */
    public ProfinetEditor() {
        super();

        DeviceGUIPlugin.getDefault().addPropertyChangeListener(this);
    }

    /**
     * Gets the logger.
     * 
     * @return the logger
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfinetEditor.class);
    }

    /**
     * Initialises the editor with the site and the input.
     */
    public void init(IEditorSite site, IEditorInput editorInput) {
        setSite(site);
        setInputWithNotify(editorInput);
        setProfinetConfiguration(ProfinetEditorUtils.getProfinetConfiguration(getEditorInput()));

        // get the current PasProject by the profinet configuration
        IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration());
        // save the current ProjectID as MyProjectID
        _myProjectId = new StringBuilder(String.valueOf(currentProject.getModel().getId())).append(currentProject.getName()).toString();
        // refresh the EditorIcon according to the PASProject
        updateTitleImage(currentProject.isActive());

        // the tab title
        String deviceName = ProfinetModelUtils.getDeviceName(getProfinetConfiguration());
        setPartName(NLS.bind(Messages.ProfinetConfiguratorEditorTitle, deviceName));

        // The editing domain is taken from the project only when none is set yet, so a later init
        // keeps the existing domain.
        if (_workspaceEditingDomain == null) {
            _workspaceEditingDomain = (AdapterFactoryEditingDomain) currentProject.getTransactionalEditingDomain();
        }

        initialiseUndoContext();

        // Listeners registered here are removed again in dispose; adding one without removing it
        // would keep this editor referenced after closing.
        PasNotifier.getInstance().addListener(this, DeviceUiUtils.PRJ_EVENTS);

        PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(_profinetEditorHistoryListener);

    }

    /**
     * Initialise undo context.
     */
    private void initialiseUndoContext() {
        // Undo stuff
        _undoContext = new ObjectUndoContext(this, "Profinet Undocontext");
    }

    /**
     * Adds the profinet and the diagnostics page.
     */
    protected void addPages() {
        // in order to be able to read construction:
        // 1) create a new page
        // 2) add the page to the MultiPageEditor
        // 3) create part control in a Composite(here: container)
        // 4) use setControl(int: index, Control: control)

        try {
            _profinetForm = new ProfinetForm(this, PROFINET, Messages.ProfinetMainTabLabel);
            addPage(_profinetForm);

            _profinetDiagForm = new ProfinetDiagForm(this, DIAGNOSTICS, Messages.ProfinetDiagnosticTabLabel);
            // The diagnostics page is added at index 1 and its control is created and set
            // directly, unlike the profinet page, which is added as a form page.
            addPage(1, _profinetDiagForm);
            _profinetDiagForm.createPartControl(getContainer());
            setControl(_profinetDiagForm.getIndex(), _profinetDiagForm.getPartControl());

        } catch (PartInitException ex) {
            ExceptionLogger.logException(ex);
        }
    }

    /**
     * Gets the profinet configuration.
     * 
     * @return the profinet configuration
     */
    public ProfinetConfiguration getProfinetConfiguration() {
        return _profinetConfiguration;
    }

    /**
     * Sets the profinet configuration.
     * 
     * @param profinetConfig
     *            the new profinet configuration
     */
    private void setProfinetConfiguration(ProfinetConfiguration profinetConfig) {
        this._profinetConfiguration = profinetConfig;
    }   

    /**
     * Sets the editor image: the configuration image when active, otherwise the zzz image.
     * 
     * @param active
     *            whether the editor is active
     */
    private void updateTitleImage(boolean active) {
        if (active) {
            setTitleImage(new ProfinetTreeAdapterFactoryLabelNavigatorProvider().getImage(getProfinetConfiguration()));
        } else {
            setTitleImage(ContainerEditPlugin.INSTANCE.getBundledImage("gif/zzz"));
        }
    }

    /**
     * Check if the Editor should be active or not.
     * 
     * @return true, if successful
     */
    boolean isFormEditorInputAllowedToBeActive() {

        Device device = ProfinetModelUtils.getDevice(getProfinetConfiguration());

        if (device != null) {
            // See if the current device supports Profinet
            if (!ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber())) {
                // A device that does not support Profinet, or a project without the
                // EDIT_FS_ST_PROJECT feature, keeps the editor inactive; with no device the editor
                // is allowed to be active.
                return false;
            }

            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration());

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
     * The title toolTip contains the domain address of the PasProject and the name of the device.
     * 
     * @return the title tool tip
     */
    public String getTitleToolTip() {

        String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(ProfinetModelUtils.getDevice(getProfinetConfiguration())).getName();
        String path = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName);
        String deviceName = ProfinetModelUtils.getDeviceName(getProfinetConfiguration());

        // The tooltip joins the domain address and the device name with the platform file
        // separator.
        return String.format("%s%s%s", path, File.separator, deviceName);
    }

    /**
     * Disposes the editor and unregisters its listeners.
     */
    @Override
    public void dispose() {
        super.dispose();

        DeviceGUIPlugin.getDefault().removePropertyChangeListener(this);

        // The contributor is only reset and disposed while it still points to this editor, so a
        // contributor shared with another editor stays untouched.
        if ((getActionBarContributor()) != null && (getActionBarContributor().getActiveEditor() == this)) {

            getActionBarContributor().setActiveEditor(null);
            getActionBarContributor().dispose();
        }

        PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(_profinetEditorHistoryListener);

        // remove registered editor from notifier
        PasNotifier.getInstance().removeListener(this, DeviceUiUtils.PRJ_EVENTS);

        // dispose the property sheet page when its control has been disposed (the Properties
        // view drops the control of a page it disposed, and a page it never showed has none)
        if (_propertySheetPage != null && _propertySheetPage.getControl() != null && _propertySheetPage.getControl().isDisposed()) {
            _propertySheetPage.dispose();
        }

        IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
        ((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());

        _profinetEditorHistoryListener = null;
        _propertySheetPage = null;
    }

    /**
     * User has used SAVE button.
     * 
     * @param progressMonitor
     *            the progress monitor
     */
    public void doSave(IProgressMonitor progressMonitor) {
        ProfinetResourceUtils.saveConfiguration(getProfinetConfiguration());

        // Reset dirty counter and remove undo/redo history
        getLogger().trace("Saved Modbus Domain - clear the history!");
        // The counter is reset before firing PROP_DIRTY so that listeners read isDirty() as false.
        _dirtyCounter = 0;
        ((PASOperationHistory) PlatformTransactionUtils.getWorkspaceOperationHistory()).clearStack(getUndoContext());
        // A fresh undo context is created after the stack is cleared, so operations recorded from
        // now on cannot be undone past the saved state.
        initialiseUndoContext();
        firePropertyChange(IEditorPart.PROP_DIRTY);

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration());

        Device device = ProfinetModelUtils.getDevice(getProfinetConfiguration());
        // Make sure we force the logical address resolver SLID-to-Index cache to rebuild next time its needed
        SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), device.getName(), 14);

        // Notifying a change in the DEVICE domain with the Profinet link of the device makes
        // dependent address resolution pick up the saved configuration.
        Link profinetLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFINET);
        List<Link> delta = Collections.singletonList(profinetLink);
        PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);

        // notify all listeners to do a mapping update
        PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
    }

    /**
     * Returns an adapter for the requested type.
     * 
     * @param key
     *            the requested type
     * 
     * @return the adapter, or null if it's not available
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Object getAdapter(Class key) {
        // The property sheet page is created on first request; the undo context is returned so
        // workbench undo and redo act on this editor's operations.
        if (key.equals(IPropertySheetPage.class)) {
            return getPropertySheetPage();
        } else if (key.equals(IUndoContext.class)) {
            return _undoContext;
        }
        return super.getAdapter(key);
    }

    /**
     * Gets the profinet form.
     * 
     * @return the profinet form
     */
    public ProfinetForm getProfinetForm() {
        return _profinetForm;
    }

    /**
     * Gets the property sheet page, creating it on first use.
     *
     * @return the property sheet page
     */
    private IPropertySheetPage getPropertySheetPage() {
        if (_propertySheetPage == null) {
            _propertySheetPage = new PropertySheetPageProfinet(_workspaceEditingDomain) {
                /**
                 * Shares the editor's global actions with the page.
                 */
                @Override
                public void setActionBars(IActionBars actionBars) {
                    super.setActionBars(actionBars);
                    ProfinetEditor.this.getActionBarContributor().shareGlobalActions(this, actionBars);
                }

                /**
                 * Only gives the focus back to the editor.
                 */
                public void setSelectionToViewer(List<?> selection) {
                    // do not change the model selection when switching editors
                    ProfinetEditor.this.setFocus();
                }
            };
            _propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(ProfinetAdapterFactoryBuilder.getSingleton()
                    .getComposedAdapterFactory()));
        }

        return _propertySheetPage;
    }

    /**
     * Gets the action bar contributor.
     * 
     * @return the action bar contributor
     */
    private ProfinetActionBarContributor getActionBarContributor() {
        return (ProfinetActionBarContributor) getEditorSite().getActionBarContributor();
    }

    /**
     * see org.eclipse.ui.ISaveablePart.isDirty()
     */
    @Override
    public boolean isDirty() {
        if (_dirtyCounter != 0) {
            return true;
        }
        return false;
    }

    /**
     * see ISaveablePart.isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * see IWorkbenchPart.setFocus()
     */
    @Override
    public void setFocus() {
        if (_currentViewerPane != null) {
            _currentViewerPane.setFocus();
        } else {
            // Without a current viewer pane, the focus goes to the control of the active page.
            getControl(getActivePage()).setFocus();
        }
    }

    /**
     * see org.eclipse.ui.part.MultiPageEditorPart.pageChange(int)
     */
    @Override
    protected void pageChange(int newPageIndex) {
        super.pageChange(newPageIndex);
        // Button, menu and warning state follow the newly active page, whose id selects which
        // warnings are shown.
        _profinetForm.updateButtonsAndMenuState();
        getActionBarContributor().getActionBars().updateActionBars();
        ErrorManagerMultiPage errManager = _profinetForm.getMultiPageErrorManager();
        String pageId = getActivePageInstance().getId();
        errManager.managePageWarnings(pageId);
    }

    /**
     * see org.eclipse.ui.part.MultiPageEditorPart.doSaveAs()
     */
    public void doSaveAs() {
    }

    /**
     * Creates the context menu for the viewer.
     *
     * @param viewer
     *            the viewer
     */
    protected void createContextMenuFor(StructuredViewer viewer) {
        // Create the pop up menu manager
        MenuManager contextMenu = new MenuManager("#PopUp") {

            @Override
            public void addMenuListener(IMenuListener listener) {
                // the popup menu extender listener is not registered
                if (listener instanceof PopupMenuExtender) {
                    return;
                } else {
                    super.addMenuListener(listener);
                }
            }
        };

        _deleteAction = new ProfinetDeleteAction(viewer, this);
        contextMenu.add(_deleteAction);

        // The cast means createContextMenuFor only accepts a TableViewer.
        _selectAllAction = new ProfinetSelectAllAction((TableViewer) viewer, this);
        contextMenu.add(_selectAllAction);

        contextMenu.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                // The "additions" separator is added each time the menu is about to show, as a
                // place for contributed items.
                manager.add(new Separator("additions"));
            }
        });

        // Create menu
        Menu menu = contextMenu.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);

        // Register menu for extension
        getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(viewer));

        // Make viewer visible to workbench
        getEditorSite().setSelectionProvider(viewer);
    }

    /**
     * Gets the delete action.
     * 
     * @return the delete action
     */
    protected ProfinetDeleteAction getDeleteAction() {
        return _deleteAction;
    }

    /**
     * Gets the select all action.
     * 
     * @return the select all action
     */
    protected ProfinetSelectAllAction getSelectAllAction() {
        return _selectAllAction;
    }

    /**
     * Gets the workspace editing domain, as required by {@link IEditingDomainProvider}.
     * 
     * @return the editing domain
     */
    public EditingDomain getEditingDomain() {
        return _workspaceEditingDomain;
    }

    /**
     * Gets the editor's own undo context, which is renewed on every save.
     * 
     * @return the undo context
     */
    public IUndoContext getUndoContext() {
        return _undoContext;
    }

    /**
     * Undo and redo updating the dirty state and the select resource in the model tree.
     */
    private final class OperationHistoryListener implements IOperationHistoryListener {
        /**
         * see IOperationHistoryListener.historyNotification(OperationHistoryEvent)
         */
        public void historyNotification(OperationHistoryEvent event) {
            boolean isUIProcess = false;
            // The affected resources are read for every event type, but only DONE, REDONE and
            // UNDONE are handled; every other type returns at once.
            Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(event.getOperation());

            switch (event.getEventType()) {

            // Test the event type
            case OperationHistoryEvent.DONE:
                // Test if it's the expected resource
                if (affectedResources.contains(getResource())) {

                    IUndoableOperation operation = event.getOperation();
                    // The operation is moved from the command stack's default undo context to this
                    // editor's own context, so undo and redo in this editor only see its own
                    // operations and clearing this context on save or close drops exactly these.
                    operation.removeContext(((IWorkspaceCommandStack) getEditingDomain().getCommandStack()).getDefaultUndoContext());
                    operation.addContext(getUndoContext());
                    // Each operation on this editor's resource counts up by one on done and redo
                    // and down by one on undo, so the editor is dirty exactly while the counter is
                    // non-zero; undoing back to the last save brings it to zero again.
                    _dirtyCounter++;

                    // Get the command
                    final EMFCommandOperation emfOperation = (EMFCommandOperation) event.getOperation();

                    // Select affected modules (if any)
                    getSite().getShell().getDisplay().asyncExec(new Runnable() {
                        public void run() {

                            selectModulesIfAffected(emfOperation.getCommand().getAffectedObjects());
                        }
                    });

                    isUIProcess = true;
                }
                break;
            // Get the redo event
            case OperationHistoryEvent.REDONE:
                // Test if it's the expected resource
                if (affectedResources.contains(getResource())) {
                    _dirtyCounter++;

                    EMFCommandOperation emfOperation = (EMFCommandOperation) event.getOperation();

                    // Say it's been redone
                    Logger userActionsLogger = PlatformCorePlugin.getUserActionsLogger();
                    userActionsLogger.log(Level.toLevel("USER_ACTION"), String.format("User has 'Redone' '%s'.", emfOperation.getCommand().getLabel()));

                    // Select affected objects
                    final EMFCommandOperation _emfOperation = emfOperation;
                    getSite().getShell().getDisplay().asyncExec(new Runnable() {
                        public void run() {

                            selectUndoRedoAffectedObjects(_emfOperation.getCommand().getAffectedObjects());
                        }
                    });

                    isUIProcess = true;
                }
                break;
            case OperationHistoryEvent.UNDONE:
                // Test if it's the expected resource
                if (affectedResources.contains(getResource())) {
                    _dirtyCounter--;

                    EMFCommandOperation emfOperation = (EMFCommandOperation) event.getOperation();

                    // Say it's been undone
                    Logger userActionsLogger = PlatformCorePlugin.getUserActionsLogger();
                    userActionsLogger.log(Level.toLevel("USER_ACTION"), String.format("User has 'Undone' '%s'.", emfOperation.getCommand().getLabel()));

                    // Select affected objects
                    final EMFCommandOperation _emfOperation = emfOperation;
                    getSite().getShell().getDisplay().asyncExec(new Runnable() {
                        public void run() {

                            selectUndoRedoAffectedObjects(_emfOperation.getCommand().getAffectedObjects());
                        }
                    });

                    isUIProcess = true;
                }
                break;
            default:
                return;
            }

            if (isUIProcess) {
                // validate mutually exclusivity across devices
                DeviceMutExValidationUtil.validateMutualExclusivityAcross(ProfinetModelUtils.getDevice(getProfinetConfiguration()));
                DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(ProfinetModelUtils.getDevice(getProfinetConfiguration()));
                // Notify on the resource's properties UI refresh
                if (affectedResources.contains(getResource())) {
                    // Dirty state, both forms and the property page are refreshed together on the
                    // UI thread after the counter has changed.
                    getSite().getShell().getDisplay().asyncExec(new Runnable() {
                        public void run() {

                            firePropertyChange(IEditorPart.PROP_DIRTY);

                            _profinetForm.updateElements();
                            _profinetDiagForm.updateElements();

                            PropertySheetPageProfinet propertyPage = (PropertySheetPageProfinet) getPropertySheetPage();
                            propertyPage.refresh();
                        }
                    });
                }
            }
        }
    }

    /**
     * Select modules if affected.
     * 
     * @param affectedObjects
     *            the affected objects
     */
    private void selectModulesIfAffected(Collection<?> affectedObjects) {

        // Only the first affected object decides what is selected; the whole collection is then
        // cast to IProfinetModule on the assumption that all objects are of the same kind.
        if (affectedObjects.iterator().hasNext()) {
            Object affectedObject = affectedObjects.iterator().next();

            if (ProfinetPackage.eINSTANCE.getIProfinetModule().isInstance(affectedObject)) {
                Iterator<?> iter = affectedObjects.iterator();
                List<IProfinetModule> modules = new ArrayList<IProfinetModule>();
                while (iter.hasNext()) {
                    IProfinetModule module = (IProfinetModule) iter.next();
                    modules.add(module);
                }
                setTableSelection(modules);
            } else if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(affectedObject)) {
                // A change on the configuration itself is taken as added or removed modules, and
                // null makes setTableSelection pick rows by the module count.
                setTableSelection(null);
            }
        }
    }

    /**
     * Select undo redo affected objects.
     * 
     * @param affectedObjects
     *            the affected objects
     */
    private void selectUndoRedoAffectedObjects(Collection<?> affectedObjects) {

        if (affectedObjects.iterator().hasNext()) {
            Object affectedObject = affectedObjects.iterator().next();

            // A diagnostic element switches to the diagnostics page; modules or the configuration
            // switch to the profinet page before their rows are selected.
            if (ProfinetPackage.eINSTANCE.getProfinetDiagnosticElement().isInstance(affectedObject)) {

                setActivePage(_profinetDiagForm.getId());

            } else if (ProfinetPackage.eINSTANCE.getIProfinetModule().isInstance(affectedObject)) {
                setActivePage(_profinetForm.getId());
                Iterator<?> iter = affectedObjects.iterator();
                List<IProfinetModule> modules = new ArrayList<IProfinetModule>();
                while (iter.hasNext()) {
                    IProfinetModule module = (IProfinetModule) iter.next();
                    modules.add(module);
                }
                setTableSelection(modules);
            } else if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(affectedObject)) {
                setActivePage(_profinetForm.getId());
                setTableSelection(null);
            } else {
                // For any other object the profinet page is shown, unless it is already active at
                // index 0.
                if (getActivePage() != 0) {
                    setActivePage(_profinetForm.getId());
                }
            }
        }
    }

    /**
     * Sets the module table selection.
     * 
     * @param modules
     *            the modules to select, or null to select by the changed module count
     */
    public void setTableSelection(List<IProfinetModule> modules) {
        if (modules == null) {

            // With no explicit modules, the change is deduced from the module count against the
            // table row count. Example: 3 rows and 5 modules means two were added, so rows 3 to 4
            // are selected after the refresh; 5 rows and 4 modules selects the last row, index 3.
            if (getProfinetConfiguration().getModules().size() > _profinetForm.getModuleTable().getTable().getItemCount()) {

                int oldCount = _profinetForm.getModuleTable().getTable().getItemCount();

                _profinetForm.refreshModuleTable();

                // oldCount is read before the refresh because the refresh changes the item count
                // to the new module count.
                _profinetForm.getModuleTable().getTable().setSelection(oldCount, getProfinetConfiguration().getModules().size() - 1);

                // Passing the viewer's own selection back to it makes the viewer send a selection
                // event for the rows selected on the table widget.
                _profinetForm.getModuleTable().setSelection(_profinetForm.getModuleTable().getSelection());
            } else if (getProfinetConfiguration().getModules().size() < _profinetForm.getModuleTable().getTable().getItemCount()) {

                _profinetForm.refreshModuleTable();

                _profinetForm.getModuleTable().getTable().setSelection(getProfinetConfiguration().getModules().size() - 1);

                _profinetForm.getModuleTable().setSelection(_profinetForm.getModuleTable().getSelection());
            }

        } else if (!getProfinetConfiguration().getModules().contains(modules.get(0))) {

            int[] oldSelections = _profinetForm.getModuleTable().getTable().getSelectionIndices();
            int totalCount = _profinetForm.getModuleTable().getTable().getItemCount() - 1;
            for (int i = 0; i < oldSelections.length; i++) {
                // A removed last row moves the selection one row up, any other row moves it one
                // row down, so the index stays within the table.
                if (oldSelections[i] == totalCount) {
                    _profinetForm.getModuleTable().getTable().setSelection(oldSelections[i] - 1);
                } else {
                    _profinetForm.getModuleTable().getTable().setSelection(oldSelections[i] + 1);
                }
                _profinetForm.getModuleTable().setSelection(_profinetForm.getModuleTable().getSelection());
            }
            _profinetForm.refreshModuleTable();

        } else {

            _profinetForm.refreshModuleTable();
            _profinetForm.getModuleTable().setSelection(new StructuredSelection(modules));

        }

        // update edit dialogue selection
        _profinetForm.getModuleTable().getTable().setFocus();
        // Setting the table's selection indices again after giving it focus refreshes the
        // selection shown in the edit dialogue.
        _profinetForm.getModuleTable().getTable().setSelection(_profinetForm.getModuleTable().getTable().getSelectionIndices());

    }

    /**
     * Gets the resource.
     * 
     * @return the resource
     */
    public Resource getResource() {
        return getProfinetConfiguration().eResource();
    }

    /**
     * Reacts if the device version, the mutual exclusivity or the device name changes.
     * 
     * @param event
     *            the PropertyChangeEvent
     */
    public void propertyChange(final PropertyChangeEvent event) {
        if (event != null && event.getProperty() != null) {
            
            // Each event is handled only when its new value is this editor's device.
            if (event.getProperty().compareTo("DEVICE_VERSION_CHANGE") == 0) {
                final Device localDevice = ProfinetModelUtils.getDevice(getProfinetConfiguration());
                if (localDevice.equals(event.getNewValue())) {
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(localDevice);
                    activateProjectInitialisation(pasProject);
                }
            } else if (event.getProperty().compareTo("DEVICE_MUTUAL_EX_CHANGE") == 0) {

                final Device localDevice = ProfinetModelUtils.getDevice(getProfinetConfiguration());
                if (localDevice.equals(event.getNewValue())) {
                    // A mutual exclusivity change always shows the active image, whatever the
                    // project state.
                    updateTitleImage(true);
                }

            } else if (event.getProperty().compareTo("DEVICE_NAME_CHANGE") == 0) {

                // ask if the event concerns our editor device
                final Device localDevice = ProfinetModelUtils.getDevice(getProfinetConfiguration());
                if (localDevice.equals(event.getNewValue())) {
                    setEditorName(localDevice.getDisplayName());
                }

            }

        }
    }

    /**
     * Deactivates the editor when a new project other than this editor's project is created.
     * 
     * @param pasProject
     *            the pas project
     */
    private void newProjectInitialisation(IPasProject pasProject) {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                // A new project that is not this editor's project makes this editor read-only and
                // shows the inactive image.
                if (!isSameProject(pasProject)) {
                    if (PlatformUI.isWorkbenchRunning()) {
                        _profinetForm.activateGUIComponents(false);
                        _profinetDiagForm.activateGUIComponents(false);
                        updateTitleImage(false);
                    }
                }

            }
        });
    }

    /**
     * forceCloseEditorNoSave: reset the editor in case of an dirty state - undo/redo labels - reopen of the edited
     * resource
     */
    private void forceCloseEditorNoSave(IPasProject pasProject) {
        // see if the editor belongs to this project
        if (isSameProject(pasProject)) {
            // The check on a disposed container stops closing an editor whose widgets are already
            // gone.
            if (PlatformUI.isWorkbenchRunning() && !getContainer().isDisposed()) {
                // syncExec makes the editor close before the project delete or close goes on.
                getSite().getShell().getDisplay().syncExec(new Runnable() {

                    @Override
                    public void run() {
                        // A dirty editor has its undo history cleared and its resource reloaded
                        // from disk, so the unsaved changes do not stay in the shared editing
                        // domain after it closes.
                        if (isDirty()) {
                            // remove undo/redo transactions before reloading the resource
                            IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
                            ((PASOperationHistory) iOperationHistory).clearStack(getUndoContext());
                            DeviceResourceUtils.reloadResourceFromDisk(getResource());
                        }
                        // close the editor unsaved
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(ProfinetEditor.this, false);
                    }
                });
            }
        }
    }

    /**
     * compare if the selected project(= sended from the handleEvent(IPasEvent)) equals to "myProjectID"
     * 
     * @param project
     *            the project
     * @return boolean
     */
    private boolean isSameProject(IPasProject project) {
        // The key is the model id concatenated with the project name, built the same way as the
        // editor's own id in init, so two projects match only when both parts are equal.
        String betaProjectId = new StringBuilder(String.valueOf(project.getModel().getId())).append(project.getName()).toString();
        if (_myProjectId.compareTo(betaProjectId) == 0) {
            // if yes: return true
            return true;
        } else {
            // if no: return false (e.g. event from another project)
            return false;
        }
    }

    /**
     * activate or deactivate the Editor and set the Icon according to the PasProject
     * 
     * @param pasProject
     *            the pas project
     */
    private void activateProjectInitialisation(IPasProject pasProject) {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                // Events from other projects are ignored; the editor is enabled only when its
                // project is active, the device supports Profinet and the EDIT_FS_ST_PROJECT
                // feature is granted.
                if (isSameProject(pasProject)) {
                    if (PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration()).isActive()) {
                        if (isFormEditorInputAllowedToBeActive()) {

                            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                                    .getPASService(IAuthenticationService.class.getName());
                            boolean access = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);

                            _profinetForm.activateGUIComponents(access);
                            _profinetDiagForm.activateGUIComponents(access);
                            updateTitleImage(access);

                        } else {
                            _profinetForm.activateGUIComponents(false);
                            _profinetDiagForm.activateGUIComponents(false);
                            updateTitleImage(false);
                        }

                    } else {
                        _profinetForm.activateGUIComponents(false);
                        _profinetDiagForm.activateGUIComponents(false);
                        updateTitleImage(false);
                    }
                }

            }
        });

    }

    /**
     * disable all buttons if the project in state "inactive"
     * 
     * @param pasProject
     *            the pas project
     */
    private void inactiveProjectFinalisation(IPasProject pasProject) {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (isSameProject(pasProject)) {
                    if (PlatformUI.isWorkbenchRunning()) {
                        _profinetForm.activateGUIComponents(false);
                        _profinetDiagForm.activateGUIComponents(false);
                        updateTitleImage(false);
                    }
                }
            }
        });
    }

    /**
     * Returns the editor of the page, or this editor if the page has none.
     */
    @Override
    protected IEditorPart getEditor(int pageIndex) {
        // Form pages have no nested editor, so this editor is returned for them instead of null.
        if (super.getEditor(pageIndex) == null) {
            return this;
        } else {
            return super.getEditor(pageIndex);
        }
    }

    /**
     * Sets the editor name.
     * 
     * @param editorTitle
     *            the new editor name
     */
    private void setEditorName(String editorTitle) {

        // The title is built again from the device name in the model; the passed display name is
        // not used.
        String deviceName = ProfinetModelUtils.getDeviceName(getProfinetConfiguration());
        setPartName(NLS.bind(Messages.ProfinetConfiguratorEditorTitle, deviceName));
        setTitleToolTip(getTitleToolTip());

    }

    /**
     * see com.dravera.pas.platform.logic.pasevent.IPasEventListener.handleEvent(IPasEvent)
     */
    public void handleEvent(IPasEvent event) {
        // process only events according to this event listener
        switch (event.getType()) {
        // close the editor without saving when the project is deleted or closed
        case "com.dravera.pas.platform.logic.project.predelete":
        case "com.dravera.pas.platform.logic.project.close":
            forceCloseEditorNoSave(event.getProject());
            break;
        // when a new project was created, deactivate the editor if it belongs to another project
        case "com.dravera.pas.platform.logic.project.new":
            newProjectInitialisation(event.getProject());
            break;
        // Manage UserManager save event
        case "com.dravera.pas.platform.usermanagement.save":
                activateProjectInitialisation(event.getProject());
            break;
        // activate only if the project was activated
        case "com.dravera.pas.platform.logic.project.activate":
        case "com.dravera.pas.platform.logic.project.login":
                activateProjectInitialisation(event.getProject());
            break;
        // deactivate the Editor in case of inactive project
        case "com.dravera.pas.platform.logic.project.inactivefinalisation":
                inactiveProjectFinalisation(event.getProject());
            break;
        case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
            // only react if the notified refactoring proceeded on a DEVICE domain
            if (event instanceof ObjectsRefactoredEvent) {
                ObjectsRefactoredEvent refactorEvent = (ObjectsRefactoredEvent) event;
                if (refactorEvent.getDomain() == Link.Domain.DEVICE) {
                    // get the currently used resource name
                    IFile oldFile = ((FileEditorInput) getEditorInput()).getFile();
                    resetEditorInputForRename(event, oldFile);
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Sets the renamed file as the new editor input.
     * 
     * @param refactorEvent
     *            the PasEvent that has previously triggered the refactoring
     * 
     * @param oldFile
     *            the currently opened file
     */
    private void resetEditorInputForRename(IPasEvent refactorEvent, final IFile oldFile) {
        // first step: calculate new file name
        IFile newFile = DeviceUiUtils.getNewFileForEditorInputAfterRename(refactorEvent, oldFile);

        // With no new file the input stays as it is; otherwise it is replaced on the UI thread
        // with syncExec before the event handling goes on.
        if (newFile != null) {
            // second step: set editor input to the new file
            Display display = PlatformUI.getWorkbench().getDisplay();
            display.syncExec(new Runnable() {
                public void run() {
                    // set the new editor input
                    setInput(new FileEditorInput(newFile));
                }
            });
        }
    }

    /**
     * Reset the Focus(text field) to the property which was changed
     * 
     * @param property
     *            the property
     */
    public void setFocusToWidget(Object property) {
        // A property change on any page other than the profinet form is passed to the diagnostics
        // form.
        if (getActivePageInstance() == _profinetForm) {
            _profinetForm.setFocusToWidget(property);
        } else {
            _profinetDiagForm.setFocusToWidget(property);
        }
    }
}
