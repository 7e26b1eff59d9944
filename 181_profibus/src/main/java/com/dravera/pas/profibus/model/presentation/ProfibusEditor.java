/*
 * Shows and edits the PROFIBUS configuration of one project device in a multi-page form editor
 * built on ProfisafeEditor. init resolves the configuration from the editor input and binds to the
 * project's transactional editing domain. It also registers listeners for the workspace operation
 * history, project lifecycle events and dirty-marker events, and dispose removes them again. Dirty
 * state is a counter: the history listener tags operations that touch this editor's resource with
 * its own undo context, adds one on done and redo, and subtracts one on undo, while save and
 * RemoveDirtyMarkerEvent reset it to zero. The selection of the current viewer is passed on to
 * registered listeners, and a property sheet page is built on demand for the Properties view.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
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
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.providers.ProfibusAdapterFactoryBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.logic.utils.ProfibusRecordingCommand;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.RemoveDirtyMarkerEvent;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags;
import com.dravera.pas.profisafe.ui.view.ProfisafeEditor;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.TriggeredOperations;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.emf.workspace.EMFCommandOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Serves as the editing domain provider, selection provider, context menu listener and viewer
 * provider for its pages. It also takes DeviceGUIPlugin property changes through propertyChange
 * and platform refactoring events through handleEvent, while project lifecycle events go to the
 * inner ProfibusEditorProjectNotifier.
 */
public class ProfibusEditor extends ProfisafeEditor implements IEditingDomainProvider,
        ISelectionProvider, IMenuListener, IViewerProvider, IPropertyChangeListener,
        IContextHelpProvider, IPasEventListener {
    
    /**
     * Counts operations tagged with the current undo context that are not yet saved; isDirty is
     * true for any nonzero value. Example: two recorded edits give 2, one undo gives 1 (still
     * dirty), and a second undo gives 0 (clean). init, doSave and RemoveDirtyMarkerEvent set it
     * back to 0.
     */
    private int _dirtyCounter = 0;

    /* keys for the editor strings*/
    private final static String PROFIBUS_CONFIGURATOR_KEY = "ProfibusConfigurator";
    /**
     * setEditorName uses this key instead of PROFIBUS_CONFIGURATOR_KEY when isProfisafe is true;
     * with either key the device name is the only substitution value.
     */
    private final static String PROFIBUS_PROFISAFE_CONFIGURATOR_KEY = 
            "ProfibusConfigurator_with_PROFIsafe";

    /**
     * Activated in partActivated when this editor becomes the active part, and deactivated in
     * partDeactivated and dispose.
     */
    private static final String CONTEXT_ID = 
            "com.dravera.pas.profibus.form.editor.context";

    /**
     * Holds the activation handle returned by the context service, because deactivateContext needs
     * that same handle; each partActivated overwrites it.
     */
    private IContextActivation _uiContext;

    public static final String ID 
            = "com.dravera.pas.profibus.model.presentation.ProfibusEditorID";

    /**
     * Marker type: the history listener and shouldAddUndoContext first use instanceof to find
     * profibus contexts, then compare identity with getUndoContext to tell whether a context
     * belongs to this editor instance. initialiseUndoContext makes a fresh one at init and after
     * each save, so operations tagged earlier no longer match.
     */
    public class ProfibusUndoContext extends UndoContext{
        //an extension of undo context to enable me to check it's me
    }

     /**
      * Looks the key up in the editor plugin's string resources and substitutes the mapper values
      * into the result.
      */
     private static String getI18NString(String key, Object[] mapper){
         return ProfibusEditorPlugin.INSTANCE.getString(key, mapper);
     }

    /**
     * The viewer whose selection this editor follows; only setCurrentViewer changes it, so that
     * the selection listener moves with it.
     */
    private Viewer _currentViewer;
    private ViewerPane _currentViewerPane;
    /**
     * Taken from the project's transactional editing domain in init, and only when still null; it
     * is also the domain behind the property sheet page.
     */
    private AdapterFactoryEditingDomain _workspaceEditingDomain;
    /**
     * Last selection handed to setSelection; it starts empty so getSelection has a value before
     * any viewer reports one.
     */
    private ISelection _editorSelection = StructuredSelection.EMPTY;
    /**
     * Created with the editor, added to the site's page in init and removed in dispose.
     */
    private IPartListener _partListener = new ProfibusEditorPartListener();

    /**
     * Project model id followed directly by the project name; isSameProject rebuilds the same
     * string to recognise this editor's project. Example: id 7 and name "Plant" give "7Plant".
     */
    private String _myProjectId;
    /**
     * Resolved from the editor input in init; most methods here assume it is set.
     */
    private ProfibusConfiguration _profibusConfiguration;
    /**
     * Created lazily by getPropertySheetPage and kept until dispose.
     */
    private PropertySheetPage _propertySheetPage;
    private ISelectionChangedListener _selectionChangedListener;
    /**
     * External listeners that setSelection notifies; add and remove work on this list, so a
     * listener added twice is notified twice.
     */
    private Collection<ISelectionChangedListener> _selectionChangedListeners 
            = new ArrayList<ISelectionChangedListener>();
    /**
     * The first, second and last form pages, captured in addPages. switchPage uses them, and
     * activateProjectInitialisation treats a non-null first page as a sign that the pages exist;
     * dispose clears it.
     */
    private IFormPage _profibusFormFirstPage;
    private IFormPage _profibusFormSecondPage;
    private IFormPage _profibusFormThirdPage;

    /**
     * Registers for DeviceGUIPlugin property changes at construction, so propertyChange sees
     * device version and name changes even before init; dispose removes the registration first.
     */
    public ProfibusEditor(){
        DeviceGUIPlugin.getDefault().addPropertyChangeListener(this);
    }

    @Override
    protected void createPages() {
        super.createPages();
    }
    
    @Override
    protected void addPages() {
        // super.addPages must run first to fill the pages vector. The two lookups that follow need
        // at least two pages; with exactly two pages, the second and third fields refer to the
        // same page.
        super.addPages();
        
        _profibusFormFirstPage = (IFormPage)pages.firstElement();
        _profibusFormSecondPage = (IFormPage)pages.get(1);
        _profibusFormThirdPage = (IFormPage)pages.lastElement() ;
        
        // The editor registers itself for project events here; handleEvent only acts on
        // refactoring events. dispose removes this listener together with _projectNotifier.
        PasNotifier.getInstance().addListener(this, DeviceUiUtils.PRJ_EVENTS);
    }

    /**
     * Package-private access to the multi-page error manager; doSave uses it to refuse saving
     * while error messages exist.
     */
    ErrorManagerMultiPage getErrorManager(){
        return _errorManagerMulti;
    }
    
    /**
     * override so that I can get the selections made for the viewer
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        // Listeners are kept here instead of on a viewer, so they survive viewer changes and
        // receive every setSelection call.
        _selectionChangedListeners.add(listener);
    }

    /**
     * get the path and name of this profibus config
     */
    public String getTitleToolTip() {
        // Joins the device domain address of the owning project, the platform file separator and
        // the device name. Example: address "A" and device "Dev1" give "A/Dev1" on a system whose
        // separator is "/".
        String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(
                ProfibusDomainLogic.getDevice(_profibusConfiguration)).getName();
        
        String path = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName);
        
        return String.format("%s%s%s", path, File.separator,
                ProfibusDomainLogic.getDeviceName(_profibusConfiguration));
    }

    /**
     * override so I can remove the selection listener
     */
    @Override
    public void dispose() {
        // The property listener goes before super.dispose; the rest of this method undoes in turn
        // what setCurrentViewer, init and addPages registered.
        DeviceGUIPlugin.getDefault().removePropertyChangeListener(this);
        
        super.dispose();
        getUiObservables();
        if (getViewer() != null)
            getViewer().removeSelectionChangedListener(_selectionChangedListener);
            
        // The contributor is detached and disposed only when it still points at this editor, so a
        // contributor serving another active editor is left alone.
        if (getActionBarContributor() != null && 
                getActionBarContributor().getActiveEditor() == this) {
            getActionBarContributor().setActiveEditor(null);
            getActionBarContributor().dispose();
        }

        // Detaches the selection listener from the current viewer and passes an empty selection to
        // the registered listeners.
        setCurrentViewer(null);

        //remove the history model listener
         PlatformTransactionUtils.getWorkspaceOperationHistory()
        		.removeOperationHistoryListener(_profibusEditorHistoryListener);
        // Both registrations for project events are removed: the notifier added in init and the
        // editor itself added in addPages.
        PasNotifier.getInstance().removeListener(_projectNotifier,DeviceUiUtils.PRJ_EVENTS);
        PasNotifier.getInstance().removeListener(this, DeviceUiUtils.PRJ_EVENTS);

        PasNotifier.getInstance().removeListener(_dirtyMarkerListener,
                _dirtyMarkerListener.getType());

        // Mirrors the registration in init; otherwise the page would keep calling into a disposed
        // editor.
        getSite().getPage().removePartListener(_partListener);

        IContextService contextService 
            = (IContextService)getSite().getService(IContextService.class);
        
        // Uses the handle stored by the last partActivated.
        contextService.deactivateContext(_uiContext);

        // The page is only disposed here once its control is already disposed; the Properties view
        // drops the control of a page it disposed.
        if (_propertySheetPage != null && _propertySheetPage.getControl() != null && _propertySheetPage.getControl().isDisposed()){
            _propertySheetPage.dispose();
        }

	// clear the history stack
    	IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
    	((PASOperationHistory)iOperationHistory).clearStack(getUndoContext());

	// release the references held by this editor
        _currentViewer = null;
        // These references are cleared after every unregistering call above has used them.
        _uiContext = null;
        _profibusEditorHistoryListener = null;
        _partListener = null;
        _propertySheetPage = null;
        _selectionChangedListener = null;
        _profibusFormFirstPage = null;
    }
    
    @Override
    public void doSave(IProgressMonitor progressMonitor) {
        // Saving stops silently when the error manager reports error messages; the editor stays
        // dirty.
        if (getErrorManager() != null){
            
            if (getErrorManager().hasErrorMessages()){
                return;
            }
        }
        
        // Container IDs are updated before validation and saving, so both the validation and the
        // saved resource see the updated IDs.
        ProfibusEditUtil.updateContainerIDs(_profibusConfiguration);
        
        ProfibusBatchValidation.performBatchValidationViaSemantic(_profibusConfiguration);
        
        // Writes the resource holding the configuration through the project manager.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(_profibusConfiguration);

        //clear profibus configuration undo stack and reset history/dirty facts
        PASOperationHistory pasIOpHistory =
            (PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory();
        // The stack has to be cleared while getUndoContext still returns the old context; once
        // initialiseUndoContext runs, the old operations could no longer be addressed.
        pasIOpHistory.clearStack(getUndoContext());

        ProfibusConfiguration profibusConfig = getProfibusConfiguration();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
                profibusConfig);

        Device device = ProfibusModelUtils.getDevice(profibusConfig);

        // A new context means later notifications for operations recorded before the save no
        // longer match this editor, so they cannot change the counter.
        initialiseUndoContext();

        // Resets the counter, and firing PROP_DIRTY makes the workbench read isDirty again and
        // clear the dirty mark.
        this._dirtyCounter = 0;
        firePropertyChange(IEditorPart.PROP_DIRTY);

        String deviceName = device.getName();

        // Clear slid to index cache
        SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), deviceName, 12);

        // The device link with the PROFIBUS subdomain is sent as a one-element delta under the
        // DEVICE domain to tell link listeners that this device's PROFIBUS part changed.
        Link profibusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName,
                Link.Domain.PROFIBUS);
        
        List<Link> delta = Collections.singletonList(profibusLink);
        
        PlatformLinkNotifier.getInstance()
            .notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);

        // Sends the mapping update event with the project as its payload after the save is
        // complete.
        PasNotifier.getInstance().sendEvent(
                new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
    }
    
    /**
     * get the editor config object
     * @return
     */
    private ProfibusConfiguration getProfibusConfiguration() {
        return _profibusConfiguration;
    }
    
    public IEditorInput getEditorInput(){
        return super.getEditorInput();
    }

    /**
     * get action bar contributor object
     */
    private ProfibusActionBarContributor getActionBarContributor() {
        // Casts the site's contributor, so a contributor of any other type raises
        // ClassCastException in every caller.
        return (ProfibusActionBarContributor) getEditorSite().getActionBarContributor();
    }
    
    @SuppressWarnings("nls")
    @Override
    public Object getAdapter(Class key) {
        // The Properties view asks for IPropertySheetPage and receives this editor's page; every
        // other key goes to the superclass.
        if (key.equals(IPropertySheetPage.class)) {
            return getPropertySheetPage();
        }
        return super.getAdapter(key);
    }

    public EditingDomain getEditingDomain() {
        return _workspaceEditingDomain;
    }

    /**
     * gets the properties view for the ProfibusEditor
     * @return
     */
    private IPropertySheetPage getPropertySheetPage() {

        // Built once, on the shared editing domain, with a content provider over the composed
        // adapter factory from ProfibusAdapterFactoryBuilder.
        if (_propertySheetPage == null) {
            
            _propertySheetPage = new ProfibusExtendedPropertySheetPage(_workspaceEditingDomain);
            AdapterFactoryContentProvider adapter 
                = new AdapterFactoryContentProvider(
                        new ProfibusAdapterFactoryBuilder().getComposedAdapterFactory());
            _propertySheetPage.setPropertySourceProvider(adapter);
        }

        return _propertySheetPage;
    }

    /**
     * gets the profibus resource
     * @return
     */
    public Resource getResource() {
        // Builds a platform resource URI from the input file and loads the resource through the
        // project if it is not already loaded. Path.append adds ".profibus" as a new segment after
        // removing the extension: file "devices/Dev1.x" in project "P" gives
        // "/P/devices/Dev1/.profibus". The input cast happens outside the try, but any exception
        // inside it is logged and null is returned.
        Resource resource = null;
        FileEditorInput editorInput = (FileEditorInput)getEditorInput();
        
        try {
            String projectName = editorInput.getFile().getProject().getName();
             
            String fileRelativePath =
                    editorInput.getFile().getProjectRelativePath().removeFileExtension().append(
                    new Path(".profibus")).toString();
            
            URI fileURI = URI.createPlatformResourceURI("/" + projectName + "/" + fileRelativePath, false);
            
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(editorInput.getFile());
            resource = DeviceResourceUtils.getResourceLoadingIfNeccessary(fileURI,pasProject);
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }

        return resource;
    }

    /**
     * accessor for the values from the viewer
     */
    public ISelection getSelection() {
        // Returns the value most recently stored by setSelection, which may come from a viewer or
        // from handleActivate.
        return _editorSelection;
    }

    /**
     * returns the profibus undo context object
     */
    public IUndoContext getUndoContext() {
        // init replaces the context with a ProfibusUndoContext, so this lazy ObjectUndoContext is
        // only created when the method is called before init.
        if (_undoContext == null){
            _undoContext = new ObjectUndoContext(this,"profibus undo context");
        }
        return _undoContext;
    }

    /**
     * get the current viewer
     */
    public Viewer getViewer() {
        return _currentViewer;
    }

    /**
     * handle it when this editor is activated
     */
    private void handleActivate(){
        // Sends the current selection to the listeners again so they catch up on activation; this
        // only happens when the editing domain has a read-only map.
        if (_workspaceEditingDomain.getResourceToReadOnlyMap()!=null){
            setSelection(getSelection());
        }
    }

    public void init(IEditorSite site, IEditorInput editorInput) {
        // Site and input are set first because the configuration lookup below reads
        // getEditorInput.
        setSite(site);
        setInputWithNotify(editorInput);

        //init the part listener
        site.getPage().addPartListener(_partListener);

        //get the Device model and update which we are referencing
        _profibusConfiguration = 
                ProfibusDomainLogic.getProfibusConfiguration(getEditorInput());

        //get the project the configuration belongs to
        IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(
                _profibusConfiguration);

        // Has to match the format used by isSameProject, since project events are matched by
        // comparing these strings.
        _myProjectId = "" + currentProject.getModel().getId() + currentProject.getName();

        // The title image reflects whether the project is active and whether the device supports
        // PROFIBUS.
        updateTitleImage(currentProject.isActive());

        this.initialiseUndoContext();

        this._dirtyCounter = 0;
        firePropertyChange(IEditorPart.PROP_DIRTY);

        //check if the project is active
        getUiObservables().observeFlag(ProfisafeUiTags.ProjectActive)
            .setValue(currentProject.isActive() & isFormEditorInputAllowedToBeActive());

        setEditorName();

        // The editing domain is kept once set, so calling init again does not rebind it.
        if (_workspaceEditingDomain == null){
            _workspaceEditingDomain = (AdapterFactoryEditingDomain)currentProject.getTransactionalEditingDomain();
        }
        // The project notifier and the dirty-marker listener are registered here, and dispose
        // removes both.
        PasNotifier.getInstance().addListener(_projectNotifier,DeviceUiUtils.PRJ_EVENTS);
        PasNotifier.getInstance().addListener(_dirtyMarkerListener, 
                _dirtyMarkerListener.getType());

        //register a own operation history listener
        PlatformTransactionUtils.getWorkspaceOperationHistory()
        	.addOperationHistoryListener(_profibusEditorHistoryListener);
       
        // Makes the contributor serve this editor and then build its global action handlers.
        getActionBarContributor().setActiveEditor(this);
        getActionBarContributor().createGlobalActionHandlers();
    }

    private void initialiseUndoContext() {
        // Replaces any existing context, which is how doSave separates operations made before a
        // save from those made after it.
        this._undoContext = new ProfibusUndoContext();
    }

    /**
     * set the editor name for the tab to match the devices name
     */
    private void setEditorName() {
        // Chooses between the two title keys with isProfisafe, then refreshes the tooltip so it
        // shows the current device name too; propertyChange calls this again after a rename.
        String deviceName = ProfibusDomainLogic.getDeviceName(getProfibusConfiguration());

        if (isProfisafe()) {
            setPartName(getI18NString(ProfibusEditor.PROFIBUS_PROFISAFE_CONFIGURATOR_KEY, new Object[] {deviceName}));
        }
        else {
            setPartName(getI18NString(ProfibusEditor.PROFIBUS_CONFIGURATOR_KEY,
                    new Object[] { deviceName }));
        }

        setTitleToolTip(getTitleToolTip());
    }

    /**
     * query whether the device supports PROFIsafe
     */
    private boolean isProfisafe() {
        // Answers from the device's PROFIsafe support through ProfibusDomainLogic, not from the
        // page set.
        Device device = ProfibusDomainLogic.getDevice(getProfibusConfiguration());
        
        ProfibusDomainLogic.deviceSupportsProfisafe(device);
        
        return ProfibusDomainLogic.deviceSupportsProfisafe(device);
    }

    /**
     * this is real state of the editor
     * @return state of the editor
     */
    @Override
    public boolean isDirty() {
        // Any nonzero counter value counts as dirty.
        if (_dirtyCounter == 0){
            return false;
        }

        return true;
    }

    @Override
    public boolean isSaveAsAllowed() {
        // Save As is disallowed, so the workbench does not offer it for this editor.
        return false;
    }

    /**
     * Hands context menu filling to the site's action bar contributor, which must implement
     * IMenuListener.
     */
    public void menuAboutToShow(IMenuManager menuManager) {
        ((IMenuListener)getEditorSite().getActionBarContributor()).menuAboutToShow(menuManager);
    }

    private static Logger getLogger(){
        // Only the history listener uses this logger, to warn when the property sheet page cannot
        // be refreshed.
        return PlatformCorePlugin.getLogger(ProfibusEditor.class);
    }
    
    /**
     * override it simply to record what's happening
     */
    @Override
    protected void pageChange(int pageIndex) {
        super.pageChange(pageIndex);
    }

    /**
     * override so that I can get the selections made for the viewer
     */
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        // Removes the first matching entry; a listener added twice stays registered once.
        _selectionChangedListeners.remove(listener);
    }

    /**
     * Does nothing when the viewer is unchanged. Otherwise it creates the shared listener on first
     * use, moves it from the old viewer to the new one and sends the new viewer's selection, or an
     * empty one for null, to the listeners.
     */
    @SuppressWarnings("nls")
    private void setCurrentViewer(Viewer viewer) {
        // If it is changing...
        //
        if (_currentViewer != viewer) {
            if (_selectionChangedListener == null) {
                // Create the listener on demand.
                //
                _selectionChangedListener = new ProfibusEditorSelectionChangedListener();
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

            // Remember it.
            //
            _currentViewer = viewer;

            // Set the editors selection based on the current viewer's selection.
            //
            setSelection(_currentViewer == null ? StructuredSelection.EMPTY : 
                _currentViewer.getSelection());
        }
    }

    /**
     * A viewer pane, if one is set, gets the focus; otherwise the control of the active form page
     * does.
     */
    public void setFocus() {
        if (_currentViewerPane != null){
          _currentViewerPane.setFocus();
        }
        else{
          getControl(getActivePage()).setFocus();
        }
    }

    /**
     * set the selection
     */
    public void setSelection(ISelection selection) {
        // Stores the selection and then notifies every listener with a new event whose source is
        // this editor; an unchanged selection is sent again.
        this._editorSelection = selection;

        for (ISelectionChangedListener listener : _selectionChangedListeners) {
            listener.selectionChanged(new SelectionChangedEvent(this, selection));
        }
    }

    /**
     * set the selection to the viewer 
     * @param collection
     */
    private void setSelectionToViewer(Collection<?> collection) {
        // A null or empty collection leaves the viewer unchanged. The runnable runs at once on the
        // calling thread, and the true argument asks the viewer to reveal the selected items.
        final Collection<?> theSelection = collection;
        if (theSelection != null && !theSelection.isEmpty())
        {
            Runnable runnable = new Runnable() {
                public void run() {
                    // Try to select the items in the current content viewer of the editor.
                    //
                    if (_currentViewer != null) {
                        _currentViewer.setSelection(new StructuredSelection(theSelection.toArray()),true);
                    }
                }
            };
            runnable.run();
        }
    }
    
    /**
     * checks whether the undo context of this editor should be added to the operation
     */
    private boolean shouldAddUndoContext(IUndoableOperation operation) {
        // Decides whether a finished operation should be tagged with this editor's contexts and
        // counted. The result is true only when the operation affects this editor's resource and
        // carries no profibus context at all. Operations already tagged with this editor's context
        // return false, so they are never counted twice.
        boolean addContext = false;
        
        // triggered operations are judged by the resources of their triggering operation
        //
        if (!(operation instanceof TriggeredOperations)) {
            // Count how many contexts that the given operation has
            //
            int noOfContexts = operation.getContexts().length;

            // Initialise the numebr of resource contexts
            //
            int resourceUndoContexts = 0;

            // Initialise boolean indicating if current editor undo context exists and it amongst
            // the attached contexts
            //
            boolean hasThisEditorsContext = false;
            
            // For each of the attached contexts, count how many are resource undo contexts
            // and if it has current editor undo context amongst it
            //
            for (int i = 0; i < noOfContexts; i++) {
                IUndoContext context = operation.getContexts()[i];

                if (context instanceof ResourceUndoContext) {
                    resourceUndoContexts++;
                }

                // Any profibus context can match the type test, but only identity with the current
                // context marks the operation as this editor's.
                if (context instanceof ProfibusUndoContext
                        && context == this.getUndoContext()) {
                    hasThisEditorsContext = true;
                }
            }

            // If operation has no resource contexts and has a context origin with current editor
            // undo context, then it's most probably new operation that has been carried out in this editor
            //
            if (resourceUndoContexts == 0 && hasThisEditorsContext) {
                // An operation with only this editor's context and no resource context loses that
                // context and is not counted.
                operation.removeContext(this.getUndoContext());

                return addContext;
            }
            else if (hasThisEditorsContext) {
                // An operation that already has this editor's context and also resource contexts
                // is left as it is and not counted.
                return addContext;
            }

            // Add editing domain editor undo context if operation's resource has changed,
            // and operation doesn't have any of the undo context as an attachment yet
            //
            EditingDomain domain = getEditingDomain();
            // getResource resolves, and loads if needed, this editor's resource on every call; if
            // resolving fails it returns null.
            Resource res = getResource();

            if (domain != null) {
                Set affectedResources 
                    = ResourceUndoContext.getAffectedResources(operation);

                // Example: an operation whose only context is the ResourceUndoContext of this
                // editor's resource passes this test and is tagged; one that also carries another
                // editor's ProfibusUndoContext is rejected by the loop below.
                if (affectedResources.contains(res) 
                        && noOfContexts >= 1) /* editing domain & adapter modification context */ {
        
                    int contextCount = noOfContexts;

                    for (int i = 0; i < contextCount; i++) {
                        IUndoContext context = operation.getContexts()[i];

                        if (context instanceof ProfibusUndoContext) {
                            // Contexts already contains the profibus undo context. Do not need to
                            // add it again
                            return false;
                        }
                    }

                    addContext = true;
                }
            }

            // Remove our context from delete commands
            //
            if (operation.hasContext(this.getUndoContext())
                    && operation instanceof DeleteCommand) {
                operation.removeContext(this.getUndoContext());
            }
        }
        else {
            //if there is no resource associated with the undo, dont both to add to our stack
            TriggeredOperations triggeredOperations = (TriggeredOperations)operation;
            // Triggered operations have no resource contexts of their own, so the resources
            // affected by the triggering operation decide instead.
            Set<?> affectedResources = 
                ResourceUndoContext.getAffectedResources(triggeredOperations.getTriggeringOperation());

            if (affectedResources.contains(getResource())){
                addContext = true;
            }
        }

        return addContext;
    }

    /** 
     * <p>Create a key icon to warn the user if the project is not active</p><br />
     ******************************************************************* */
    private void updateTitleImage(boolean active) {
        // For an active project the base icon depends on whether the device service reports the
        // device's order number and release cycle as PROFIsafe; without a device, or for a
        // non-PROFIsafe device, the standard icon is used. An inactive project gets a separate
        // bundled image.
        if(active){
            ProfibusConfiguration pc = getProfibusConfiguration();
            Device dev = ProfibusModelUtils.getDevice(pc);

            Image result = null;

            if (dev != null) {
                IDDFService ddfSrv = (IDDFService) PASServicePlugin
                        .getPASService(IDDFService.class);

                boolean isProfisafe = ddfSrv.isProfisafeDevice(dev.getOrderNo(),dev.getReleaseCycleNumber());                      
                
                if(isProfisafe) {
                    result = ContainerEditPlugin.INSTANCE
                            .getBundledImage("full/general/safeConfig.png");    
                }
            } 

            if(result == null) {
                result = ContainerEditPlugin.INSTANCE
                        .getBundledImage("full/general/standardConfig.png");
            }
            
            //overlay an error icon if the device does not support profibus
            if (!isFormEditorInputAllowedToBeActive()){
                List<Image> images = new ArrayList<Image>();
                images.add(result);
                images.add(ContainerEditPlugin.INSTANCE
                        .getBundledImage("full/device/error_inherited.gif"));
                // The image registry returns the image for the composed pair, so this editor
                // neither creates nor disposes it directly.
                result = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
            }
            
            setTitleImage(result);
        }else{
            setTitleImage(ContainerEditPlugin.INSTANCE
                    .getBundledImage("gif/zzz"));
        }
    }

    /**
     * unimplemented
     */
    public void doSaveAs() {
        // not yet implemented
    }

    /**
     * Null until init or getUndoContext sets it.
     */
    private IUndoContext _undoContext = null;
    /**
     * Created with the editor, added to the workspace operation history in init and removed in
     * dispose.
     */
    private IOperationHistoryListener _profibusEditorHistoryListener = 
        new ProfibusEditorOperationalHistoryListener();
    private ProfibusEditorProjectNotifier _projectNotifier = new ProfibusEditorProjectNotifier();
    private RemoveDirtyMarkerEventListener _dirtyMarkerListener = new RemoveDirtyMarkerEventListener();

    @Override
    protected IEditorPart getEditor(int pageIndex) {
        // The superclass gives null for form pages that are not editor parts, so this editor
        // stands in for them.
        if (super.getEditor(pageIndex) == null) {
            return this;
        }

        return super.getEditor(pageIndex);
    }

    public void propertyChange(PropertyChangeEvent event) {
        if(event != null && event.getProperty() != null) {
        	// compareTo returning 0 means the property name is exactly the same string.
        	if(event.getProperty().compareTo("DEVICE_VERSION_CHANGE") == 0) {

        	    //if it is this devices available version which has changed, rerun validation
        	    Device localDevice = ProfibusModelUtils.getDevice(getProfibusConfiguration());
        	    // Only a change for this editor's own device reruns validation and then reapplies
        	    // the project-active state asynchronously through the project notifier.
        	    if (localDevice.equals(event.getNewValue())){
            		ProfibusBatchValidation.performBatchValidationViaSemantic(_profibusConfiguration);
                		
        	        //reset the state
                    _projectNotifier.activateProjectInitialisation(PlatformLogicPlugin
                            .getProjectManager().getPasProject(_profibusConfiguration));
        	    }
        	}
        	else if(event.getProperty().compareTo("DEVICE_NAME_CHANGE") == 0) {

        	    //update the editor title if the currently open devices configuration has been renamed
                Device localDevice = ProfibusModelUtils.getDevice(getProfibusConfiguration());
                // A rename of this editor's device updates the tab name and tooltip.
                if (localDevice.equals(event.getNewValue())){
                    this.setEditorName();
        	    }
        	}
        }
    }

    @Override
    public String getHelpID() {
        // Gives "PROFIBUS_EDITOR_true" for a PROFIsafe device and "PROFIBUS_EDITOR_false"
        // otherwise.
        StringBuilder builder = new StringBuilder("PROFIBUS_EDITOR_");
        builder.append(isProfisafe());
        return builder.toString();
    }

    /**
     * check the current selection
     */
    private final class ProfibusEditorSelectionChangedListener implements 
            ISelectionChangedListener {
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // Sends the viewer's selection through setSelection, so the editor's listeners see
            // each change in the viewer.
            setSelection(selectionChangedEvent.getSelection());
        }
    }

    /**
     * the properties view page for this viewer
     */
    private final class ProfibusExtendedPropertySheetPage extends ExtendedPropertySheetPage {
        private ProfibusExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain) {
            // The page runs its commands on the same editing domain as the editor.
            super(editingDomain);
        }

        @Override
        public void createControl(Composite parent) {
            // The control is cast to Tree, so the tree listener is attached after the superclass
            // has created the control.
            super.createControl(parent);
            ((Tree)getControl()).addTreeListener(new PilzLookAndFeelTreeListener());
        }

        @SuppressWarnings("nls")
        @Override
        public void setActionBars(IActionBars actionBars) {
            super.setActionBars(actionBars);
            // Shares the editor's global action handlers with the Properties view's action bars.
            getActionBarContributor().shareGlobalActions(this, actionBars);
        }

        public void setSelectionToViewer(List<?> selection) {
            // Selects the items in the editor's viewer, then moves the focus back to the editor.
            ProfibusEditor.this.setSelectionToViewer(selection);
            ProfibusEditor.this.setFocus();
        }

        @SuppressWarnings("nls")
        @Override
        public void makeContributions(IMenuManager menuManager, IToolBarManager toolBarManager,
                IStatusLineManager statusLineManager) {
            // After the standard contributions, removes the first toolbar item whose id is null;
            // only that one item is removed, and with none the toolbar is unchanged.
            super.makeContributions(menuManager, toolBarManager, statusLineManager);
            IContributionItem item = null;
            for (IContributionItem ci : toolBarManager.getItems()) {
                if (ci.getId() == null) {
                    item = ci;
                    break;
                }
            }
            if (item != null) {
                toolBarManager.remove(item);
            }
        }
        
        @Override
        public void selectionChanged(IWorkbenchPart part, ISelection selection) {
            // The look and feel is applied to the tree again after the superclass has updated it
            // for the new selection.
            super.selectionChanged(part, selection);
            
            //get and apply the Pilz look and feel
            PilzLookAndFeelUtils.applyPilzLookAndFeelToTree((org.eclipse.swt.widgets.Tree)this.getControl());
        }
    }
    
    /**
     * the part listener of this viewer
     */
    private final class ProfibusEditorPartListener implements IPartListener {
        public void partActivated(IWorkbenchPart p) {
            // The Properties view counts as this editor only when it shows this editor's page; in
            // that case the contributor is pointed back at the editor and the selection is sent
            // again.
            if (p instanceof PropertySheet) {
                if (((PropertySheet) p).getCurrentPage() == _propertySheetPage) {
                    getActionBarContributor().setActiveEditor(ProfibusEditor.this);
                    handleActivate();
                }
            }
            else if (p == ProfibusEditor.this) {
                IContextService contextService = 
                    (IContextService) getSite().getService(IContextService.class);

                // The returned handle is kept for partDeactivated and dispose.
                _uiContext = contextService.activateContext(CONTEXT_ID);
                handleActivate();
            }
        }

        public void partBroughtToTop(IWorkbenchPart p) {
            // Ignore.
        }

        public void partClosed(IWorkbenchPart p) {
            // Ignore.
        }

        public void partDeactivated(IWorkbenchPart p) {
            // Only deactivation of this editor itself releases the context; other parts are
            // ignored.
            if (p.equals(ProfibusEditor.this)) {
                IContextService contextService = (IContextService) getSite()
                        .getService(IContextService.class);

                contextService.deactivateContext(_uiContext);
            }
        }

        public void partOpened(IWorkbenchPart p) {
            // Ignore.
        }
    }
    
    /**
     * what happens when an operation is saved to the profibus stack.
     * (i have a feeling that monitoring this is a good idea as changes to
     * different parts of the model which are contextualised within the transaction
     * get put here too. therefore should be able to use this to monitor for changes
     * to single parts of the model)
     */
    private final class ProfibusEditorOperationalHistoryListener implements 
            IOperationHistoryListener {
        /**
         * Keeps undo tagging, the dirty counter, action enablement, the active page and the
         * property sheet in step with workspace history events. Each event type below is tested
         * separately, and the shared refresh at the end runs for several of them.
         */
        public void historyNotification(OperationHistoryEvent event) {
        	if (getEditingDomain().getCommandStack() == null)
        		return;
            // some guard conditions to cover possible NPEs
            // if the editing domain is part of a project that is currently being initalized / closed / deleted, the cmdStack is null
            // therefore, cmdStack is checked
            
            // Check all resources an operation changes
            if (event.getEventType() == OperationHistoryEvent.DONE) {
                IUndoableOperation operation = event.getOperation();
                // DONE: tagged operations get the command stack's default context and this
                // editor's context, and add one to the counter; because the tag is added here, the
                // refresh check at the end also matches.
                if (shouldAddUndoContext(operation)) {
                    
                    operation.addContext(
                            ((IWorkspaceCommandStack) getEditingDomain().getCommandStack())
                            .getDefaultUndoContext());
                    
                    _dirtyCounter++;
                    operation.addContext(getUndoContext());
                    
                    if (getActionBarContributor().getActiveEditor() != null){
                    	getActionBarContributor().update();
                    }
                }
            }
            // OPERATION_ADDED: refreshes the contributor's actions when the new operation carries
            // this editor's context and the contributor has an active editor.
            if (event.getEventType() == OperationHistoryEvent.OPERATION_ADDED) {
                IUndoableOperation operation = event.getOperation();
                IUndoContext[] undoContexts = operation.getContexts();
                for (int i = 0; i < undoContexts.length; i++) {
                    IUndoContext value = operation.getContexts()[i];
                    if (value instanceof ProfibusUndoContext) {
                        if (value == getUndoContext()) {
                            if (getActionBarContributor().getActiveEditor() != null){
                            	getActionBarContributor().update();
                            }
                        }
                    }
                }
            }
            // OPERATION_REMOVED: refreshes the actions for this editor's operations, here without
            // checking for an active editor.
            if (event.getEventType() == OperationHistoryEvent.OPERATION_REMOVED) {
                IUndoableOperation operation = event.getOperation();
                IUndoContext[] undoContexts = operation.getContexts();
                for (int i = 0; i < undoContexts.length; i++) {
                    IUndoContext value = operation.getContexts()[i];
                    if (value instanceof ProfibusUndoContext) {
                        if (value == getUndoContext()) {
                            getActionBarContributor().update();
                        }
                    }
                }
            }
            // UNDONE: switchPage runs for each context of the operation, whether or not it is this
            // editor's, and filters by affected resource itself; only this editor's context lowers
            // the counter.
            if (event.getEventType() == OperationHistoryEvent.UNDONE) {
                IUndoableOperation operation = event.getOperation();
                IUndoContext[] undoContexts = operation.getContexts();
                for (int i = 0; i < undoContexts.length; i++) {
                    IUndoContext value = operation.getContexts()[i];
                    switchPage(event);
                    if (value instanceof ProfibusUndoContext) {
                        if (value == getUndoContext()) {
                            _dirtyCounter--;
                            getActionBarContributor().update();
                        }
                    }
                }
            }
            // REDONE mirrors UNDONE but adds one to the counter, so undo followed by redo leaves
            // it unchanged.
            if (event.getEventType() == OperationHistoryEvent.REDONE) {
                IUndoableOperation operation = event.getOperation();
                IUndoContext[] undoContexts = operation.getContexts();
                for (int i = 0; i < undoContexts.length; i++) {
                    IUndoContext value = operation.getContexts()[i];
                    switchPage(event);
                    if (value instanceof ProfibusUndoContext) {
                        if (value == getUndoContext()) {
                            _dirtyCounter++;
                            getActionBarContributor().update();
                        }
                    }
                }
            }
            
            IUndoableOperation operation = event.getOperation();
            // The dirty state and the property sheet are refreshed later on the UI thread through
            // asyncExec.
            if ((event.getEventType() == OperationHistoryEvent.DONE || 
                    event.getEventType() == OperationHistoryEvent.OPERATION_ADDED ||
                    event.getEventType() == OperationHistoryEvent.UNDONE ||
                    event.getEventType() == OperationHistoryEvent.REDONE) && 
                    operation.hasContext(getUndoContext())) {
                // set the screens dirty and notify the world that
                // all property screens should now be refreshed

                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        firePropertyChange(IEditorPart.PROP_DIRTY);

                        // A missing page or a page with a disposed control only produces a
                        // warning.
                        if (_propertySheetPage != null && 
                                !_propertySheetPage.getControl().isDisposed()) {
                            _propertySheetPage.refresh();
                        }
                        else {
                            getLogger().warn(
                                    "ProfibusEditor _propertySheetPage " +
                                   "is null/disposed");
                        }
                    }
                });
            }
            
            if ((event.getEventType() == OperationHistoryEvent.UNDONE || 
                    event.getEventType() == OperationHistoryEvent.REDONE) && 
                    operation.hasContext(getUndoContext())) {
                // After undo or redo the cycle time text box is rewritten from the model: for
                // example a value of 20 shows "20", and with automatic calculation enabled it
                // shows "Auto" whatever the value.
                String cycleTime = getProfisafeDomainObservables().cycleTime().getValue().toString();
                if(getProfisafeDomainObservables().getProfibusConfiguration().isAutoCalcCycleTimeEnabled()){
                    cycleTime = "Auto";
                }
                    
                ((Text) getUiObservables().getControl(ProfisafeUiTags.CycleTime))
                    .setText(cycleTime);
            }
        }

        /**
         * Operations that do not affect the configuration's resource are ignored; otherwise the
         * operation is cast to EMFCommandOperation, so any other operation type raises
         * ClassCastException.
         */
        private void switchPage(OperationHistoryEvent event) {
            Set<Resource> affectedResources =  
                ResourceUndoContext.getAffectedResources(event.getOperation());
            
            if(!affectedResources.contains(getProfibusConfiguration().eResource()))
               return;
            
            EMFCommandOperation emfCmdOperation = (EMFCommandOperation) event.getOperation();
            
            List<EStructuralFeature> firstPageAttr = Arrays.asList(
                    ProfibusPackage.eINSTANCE.getProfibusConfiguration_AutoCalcCycleTimeEnabled(),
                    ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime(),
                    ProfibusPackage.eINSTANCE.getProfibusConfiguration_Modules(),
                    ProfibusPackage.eINSTANCE.getProfibusConfiguration_ByteSwap());
            List<EStructuralFeature> secondPageAttr = Arrays.asList(
                    ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_SubModules(),
                    ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress());
            List<EAttribute> thirdPageAttr = Arrays.asList(
                    ProfibusPackage.eINSTANCE.getProfibusDiagnosticElement_Enabled(),
                    ProfibusPackage.eINSTANCE.getProfibusConfiguration_Diagnostics());
            // The feature comes from a recording command or a set command; for any other command
            // it stays null and the first page is chosen.
            EStructuralFeature feature = null;
            if(emfCmdOperation.getCommand() instanceof ProfibusRecordingCommand){
                feature = ((ProfibusRecordingCommand) emfCmdOperation.getCommand()).getFeature();
            } else if (emfCmdOperation.getCommand() instanceof SetCommand) {
            	feature = ((SetCommand) emfCmdOperation.getCommand()).getFeature();
            }
            
            if(firstPageAttr.contains(feature))
                ProfibusEditor.this.setActivePage(_profibusFormFirstPage.getIndex());
            else if(secondPageAttr.contains(feature))
                ProfibusEditor.this.setActivePage(_profibusFormSecondPage.getIndex());
            else if(thirdPageAttr.contains(feature)){
                // Example: with three pages the third page sits at index 2 and is used as is; with
                // four pages the last page sits at index 3 and the target becomes index 2.
                int pageNum = ProfibusEditor.this.getPageCount() == 3 ? 0 : 1;
                ProfibusEditor.this.setActivePage(_profibusFormThirdPage.getIndex()-pageNum);
            }
            else
                ProfibusEditor.this.setActivePage(_profibusFormFirstPage.getIndex());
        }
    }
    
    private class RemoveDirtyMarkerEventListener implements IPasEventListener {
        
        public void handleEvent(IPasEvent event) {
            // Reacts only when the event names this exact configuration instance; the counter is
            // zeroed at once and the dirty change is fired later on the UI thread.
            if(event instanceof RemoveDirtyMarkerEvent) {
        		if(((RemoveDirtyMarkerEvent)event).getProfibusConfiguration() == _profibusConfiguration){
        			_dirtyCounter = 0;

        			Display.getDefault().asyncExec(new Runnable() {
        				public void run() {
        					firePropertyChange(IEditorPart.PROP_DIRTY);
        				}
        			});
        		}
            }
        }
        
        /**
         * The same type string is used to register in init and to unregister in dispose.
         */
        private String getType() {
            return RemoveDirtyMarkerEvent.getEventType();
        }
        
    }
    
    /**
     * Routes project lifecycle events to this editor: activation and deactivation set the
     * ProjectActive flag and the title image, and close or delete of the project closes the editor
     * without saving.
     */
    private final class ProfibusEditorProjectNotifier implements IPasEventListener {
        
        /**
         * check if the given project is the project of this editor
         * @param project
         * @return
         */
        private boolean isSameProject(IPasProject project) {
            // Built the same way as _myProjectId in init, so both strings are equal only when
            // model id and name both match.
            String betaProjectId =
                    ""+project.getModel().getId()+""+project.getName();
            
            if (_myProjectId.compareTo(betaProjectId) == 0) {
                return true;
            }
            return false;
        }
        
        /**
         * project is being activated
         */
        public void activateProjectInitialisation(final IPasProject pasProject) {
            // Runs later on the UI thread. For this editor's project, once the pages exist,
            // editing is allowed only when the feature expression passes and the device supports
            // PROFIBUS. Activating any other project turns this editor's ProjectActive flag and
            // delete action off.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    // check this is the current project
                    if (isSameProject(pasProject)) {
                        if (_profibusFormFirstPage != null) {
                            updateTitleImage(true);
                            
                            IAuthenticationService authSrv = (IAuthenticationService) PASServicePlugin
                                    .getPASService(IAuthenticationService.class.getName());
                            
                            boolean enable = 
                                authSrv.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false)
                                && isFormEditorInputAllowedToBeActive();
                            
                            getUiObservables().observeFlag(
                                ProfisafeUiTags.ProjectActive)
                                .setValue(enable);
                            
                            getDeleteAction().setEnabled(enable);
                        }
                    }
                    else{
                        //un active
                        getUiObservables().observeFlag(
                                ProfisafeUiTags.ProjectActive)
                                .setValue(false);
                        
                        getDeleteAction().setEnabled(false);
                    }
                }
            });                      
        }

        /**
         * close the editor if the project is closed
         */
        public void closeProjectFinalisation(IPasProject pasProject) {
            // Closing the project closes this editor and discards unsaved changes.
            forceCloseEditorNoSave(pasProject);
        }

        public void inactiveProjectFinalisation(final IPasProject pasProject) {
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    // Acts only for this editor's project while the workbench is still running:
                    // the flag goes off and the inactive title image is shown.
                    if (isSameProject(pasProject) && PlatformUI.isWorkbenchRunning()) {
                        getUiObservables().observeFlag(ProfisafeUiTags.ProjectActive)
                            .setValue(false);
                        updateTitleImage(false);
                    }
                }
            });                      
        }

        /**
         * project is being newed
         */
        public void newProjectInitialisation(final IPasProject pasProject) {
            // For a different project, and only while the workbench runs, this sets the
            // ProjectActive flag to true and shows the inactive title image.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    // check this isn't the current project
                    if (!isSameProject(pasProject)) {
                        if (PlatformUI.isWorkbenchRunning()) {
                            getUiObservables().observeFlag(ProfisafeUiTags.ProjectActive)
                                     .setValue(true);
                            updateTitleImage(false);
                        }
                    }
                }
            });   
        }

        /**
         * close the editor if the this project is deleted
         */
        public void prePasProjectDelete(IPasProject pasProject) {
            // Deleting the project also closes this editor without saving.
            forceCloseEditorNoSave(pasProject);
        }

        /**
         * <p>close the editor immediately without saving</p><br />
         * @param pasProject
         ******************************************************************* */
        private void forceCloseEditorNoSave(final IPasProject pasProject) {
            // Does nothing for other projects, after the workbench has stopped, or once the
            // container is disposed. Otherwise syncExec blocks until the editor is closed. Unsaved
            // changes are first dropped by clearing this editor's undo stack and reloading the
            // resource from disk, so the shared model matches the file again.
            if (isSameProject(pasProject) && PlatformUI.isWorkbenchRunning() 
                    && !getContainer().isDisposed()) {
                Display display = getSite().getShell().getDisplay();
                display.syncExec(new Runnable() {
                    public void run() {
                        if (isDirty()) {
                            IOperationHistory iOperationHistory = PlatformTransactionUtils
                                    .getWorkspaceOperationHistory();
                            ((PASOperationHistory) iOperationHistory)
                                    .clearStack(getUndoContext());

                            DeviceResourceUtils.reloadResourceFromDisk(getResource());
                        }

                        // close(false) closes without a save prompt.
                        close(false);
                    }
                });
            }
        }

        public void handleEvent(IPasEvent event) {
            // Dispatches on the exact event type string; types not listed are ignored.
            if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
                activateProjectInitialisation(event.getProject());
            }
            else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
                closeProjectFinalisation(event.getProject());
            }
            else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
                inactiveProjectFinalisation(event.getProject());
            }
            else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
                newProjectInitialisation(event.getProject());
            }
            else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) {
                prePasProjectDelete(event.getProject());
            }
            
        }
    }


    /**
     * Check the types of devices selected are supported by profibus
     */
    private boolean isFormEditorInputAllowedToBeActive(){
        // Without a device the editor inputs are never allowed to be active.
        Device device = ProfibusModelUtils.getDevice(_profibusConfiguration);
           
        if (device != null){
            //ensure that you can create this type of profibus only if the device supports it
            return ProfibusDomainLogic.deviceSupportsProfibus(device);
        }
        else{
            return false;
        }
    }
    
    @Override
    public void handleEvent(IPasEvent e) {
        // Only objects-refactored events for the DEVICE domain change anything; every other event
        // type is ignored.
        switch (e.getType()) {
        case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
            if (e instanceof ObjectsRefactoredEvent) {
                if (((ObjectsRefactoredEvent) e).getDomain() == Link.Domain.DEVICE) {
                    IFile oldFile = ((FileEditorInput) this.getEditorInput()).getFile();
                    this.resetEditorInputForRename(e, oldFile);
                }
            }
            break;
        default:
            break;
        }
    }

    private void resetEditorInputForRename(IPasEvent e, IFile oldFile) {
        // When no new file comes back for the rename, the input stays as it is; otherwise the new
        // input is set synchronously on the workbench display.
        final IFile newFile = DeviceUiUtils.getNewFileForEditorInputAfterRename(e, oldFile);
        if (newFile != null) {
            Display display = PlatformUI.getWorkbench().getDisplay();
            display.syncExec(new Runnable() {
                @Override
                public void run() {
                    ProfibusEditor.this.setInput(new FileEditorInput(newFile));
                }
            });

        }
    }
}
