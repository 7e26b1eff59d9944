/*
 * Hosts two mapping sub-editors for one project as the pages of a multi-page workbench editor and
 * keeps them in step with project lifecycle, link, build and workspace marker events. init reads
 * the memento from the editor input and registers for project events. createPages then builds both
 * sub-editors around one shared selection provider, adds them as pages and registers for link,
 * build and resource events. The first page restores its state at once and the second only when it
 * is first shown; both save into the same memento in dispose. Relevant notifications funnel into
 * refresh, which reruns resetViewableStuff on the UI thread.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.PostBuildEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The same instance is registered with the event notifier, the workbench page's part service and
 * the workspace, so dispose has to unregister it from all three.
 */
public class MappingMultiPageEditor extends MultiPageEditorPart implements IPasEventListener, IPartListener,
        IResourceChangeListener {

    /**
     * Context activated while this editor is the active part
     */
    private static final String CONTEXT_ID = "com.dravera.pas.platform.interaspect.mapping.gui.context"; //$NON-NLS-1$

    /**
     * Registry path of the title icon shown while the project is not active; ACTIVE_ICON is used
     * otherwise.
     */
    static final String INACTIVE_ICON = "/icons/full/zzz.gif"; //$NON-NLS-1$
    public static final String ACTIVE_ICON = "/icons/full/mapping.png"; //$NON-NLS-1$

    /**
     * Page positions used both when inserting pages in createPages and when pageChange detects the
     * agree page, so they must match the insertion order.
     */
    private static final int NEW_INDEX = 0;
    private static final int AGREE_INDEX = 1;

    /**
     * Memento loaded from the editor input in init, read by both sub-editors and written back in
     * dispose; it is null before init runs.
     */
    private IMemento _multiPageMemento;
    private IPersistableElement _persistableElement;
    private CompleteMappingEditor _completeMappingEditor;
    private AgreeMappingEditor _agreeMappingEditor;
    /**
     * Handle returned when the context is activated in partActivated, kept so partDeactivated can
     * deactivate that same activation.
     */
    private IContextActivation _fActivatedContext;
    /**
     * Stays false until pageChange first loads the agree editor's state, so the load runs at most
     * once per editor instance.
     */
    private boolean _agreeMappingEditorStateLoaded;

    private static Logger logger;

    /**
     * The logger is created on the first call and cached in the static field, shared by all
     * instances.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(MappingMultiPageEditor.class);
        }
        return logger;
    }

    @Override
    protected void createPages() {

        // Start time of page creation, used only for the info log at the end.
        long startTime = System.currentTimeMillis();

        // One provider serves the whole site and is handed to both sub-editors, so selection
        // listeners outside the editor see whichever viewer last gained focus, on either page.
        ComposedCommonMappingViewerSelectionProvider compoundDelegatingProvider =
                new ComposedCommonMappingViewerSelectionProvider();
        this.getEditorSite().setSelectionProvider(compoundDelegatingProvider);

        _completeMappingEditor =
                new CompleteMappingEditor(this.getContainer(), ((ICMMappingEditorInput) this.getEditorInput())
                        .getProject(), this.getEditorSite(), compoundDelegatingProvider);
        // Only the first page restores its state here; the agree editor's state waits for
        // pageChange, which keeps opening cost to the visible page.
        _completeMappingEditor.loadState(_multiPageMemento);
        _agreeMappingEditor =
                new AgreeMappingEditor(this.getContainer(), ((ICMMappingEditorInput) this.getEditorInput())
                        .getProject(), this.getEditorSite(), compoundDelegatingProvider);

        // The part name is set from the project name before the pages are added; it is updated
        // again on every refresh.
        updatePartName();

        /*
         * We add pages to MultiPageEditor. 
         * Insertion order determines sequence of pages to display them.
         */
        this.addPage(NEW_INDEX, _completeMappingEditor.getControl());
        // The title comes from the plugin's externalised texts.
        this.setPageText(NEW_INDEX, PluginTexts.ICMGeneralEditor_GeneralSubEditorTitle);

        this.addPage(AGREE_INDEX, _agreeMappingEditor.getControl());
        this.setPageText(AGREE_INDEX, PluginTexts.ICMGeneralEditor_AgreeSubEditorTitle);

        // See to observe changes in resources
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

        // Each type string registered here is matched in handleEvent and removed with the same
        // string in dispose; a mismatch in any of the three places drops or leaks the
        // subscription.
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent"); //$NON-NLS-1$
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent"); //$NON-NLS-1$
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.pasevent.postbuildevent"); //$NON-NLS-1$

        // Both sub-editors are told of page switches so each can react when it becomes visible or
        // hidden.
        this.addPageChangedListener(_completeMappingEditor);
        this.addPageChangedListener(_agreeMappingEditor);

        long finishTime = System.currentTimeMillis();

        // Elapsed time is only formatted and logged when info level is enabled.
        if (getLogger().isInfoEnabled()) {
            long totalTime = finishTime - startTime;
            getLogger().info(String.format("Mapping Editor opened in %s ms", totalTime)); //$NON-NLS-1$
        }
    }

    @Override
    public boolean isSaveAsAllowed() {
        // Returning false keeps Save As out of the workbench for this editor.
        return false;
    }

    /**
     * Picks the plain icon from the project's active flag, then overlays an error marker only when
     * the project is active and its mapping severity is error. Example: an active project with
     * warnings keeps the plain active icon, and an inactive project shows the inactive icon
     * whatever its markers.
     */
    public void updateTitleImage() {
        Project project = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        String path = pasProject.isActive() ? ACTIVE_ICON : INACTIVE_ICON;
        Image image = Activator.getDefault().getImageFromRegistry(path);
        if (pasProject.isActive()) {
            int severity = MappingMarkerUtil.getSeverity(pasProject);
            if (severity == IMarker.SEVERITY_ERROR) {
                image = Activator.getOverlayedImage(image, severity);
            }
        }

        this.setTitleImage(image);
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {

        // The superclass stores site and input first; getSite and getEditorInput below depend on
        // it.
        super.init(site, input);

        // Project lifecycle events are registered here, earlier than the link events in
        // createPages, and are removed with the same EVENTS array in dispose.
        PasNotifier.getInstance().addListener(this, EVENTS);

        _persistableElement = input.getPersistable();
        // The persistable element is cast to the mapping input type, so this editor only accepts
        // inputs whose persistable element is that type.
        _multiPageMemento = ((ICMMappingEditorInput) _persistableElement).loadState();

        updateTitleImage();
        
        // The part listener drives context activation in partActivated and partDeactivated.
        this.getSite().getPage().addPartListener(this);
    }

    public CompleteMappingEditor getCompleteMappingEditor() {
        return _completeMappingEditor;
    }

    public AgreeMappingEditor getAgreeMappingEditor() {
        return _agreeMappingEditor;
    }

    @Override
    public void dispose() {
        
        // Teardown order matters: the sub-editors write into the memento before the persistable
        // element saves it, otherwise their latest state would be lost.
        this.getSite().getPage().removePartListener(this);

        // Clears the factory's static proxy maps when the editor closes.
        ArrayIndexVarProxiesFactory.clearProxyMaps();

        _completeMappingEditor.saveState(_multiPageMemento);
        _agreeMappingEditor.saveState(_multiPageMemento);

        // Persists the memento filled by both sub-editors just above.
        _persistableElement.saveState(_multiPageMemento);

        // Unregisters the lifecycle events added in init.
        PasNotifier.getInstance().removeListener(this, EVENTS);

        this.removePageChangedListener(_agreeMappingEditor);
        this.removePageChangedListener(_completeMappingEditor);

        // Unregisters the same event types that createPages added, string for string.
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent"); //$NON-NLS-1$
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent"); //$NON-NLS-1$
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent"); //$NON-NLS-1$
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.pasevent.postbuildevent"); //$NON-NLS-1$
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

        ((ICMMappingEditorInput) getEditorInput()).dispose();

        // The superclass disposes the pages last, after this editor's listeners and state handling
        // are done.
        super.dispose();
    }

    /**
     * Nothing is written here; state is kept through the memento in dispose.
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    @Override
    public void doSaveAs() {
    /*
     * do nothing...
     */
    }

    /**
     * Invoked when a project is activated.
     * @param pasProject activated project
     */
    public void activateProjectInitialisation(final IPasProject pasProject) {

        // The project is read on the calling thread, while the comparison and icon change run
        // later on the UI thread through asyncExec, because setTitleImage touches widgets.
        final Project currentProject = ((ICMMappingEditorInput) this.getEditorInput()).getProject();

        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                // Projects are matched by their per-instance unique id, so activation of any other
                // project leaves this editor's icon unchanged.
                if (currentProject != null && pasProject != null
                        && currentProject.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) == 0) {
                    // Sets the active icon directly without checking marker severity, unlike
                    // updateTitleImage.
                    MappingMultiPageEditor.this.setTitleImage(Activator.getDefault().getImageFromRegistry(
                            ACTIVE_ICON));
                }
            }
        });
    }

    /**
     * Invoked when a project is closed.
     * @param pasProject closed project
     */
    public void closeProjectFinalisation(IPasProject pasProject) {
        // Runs on the calling thread; a match closes this editor through the active window's page
        // without prompting to save.
        Project currentProject = ((ICMMappingEditorInput) this.getEditorInput()).getProject();

        if (currentProject != null && pasProject != null
                && currentProject.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) == 0) {
                // The false argument tells closeEditor not to ask about saving.
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);
                ((ICMMappingEditorInput) this.getEditorInput()).dispose();
            }
    }

    /**
     * Invoked when a project is inactivated.
     * @param pasProject inactived project
     */
    public void inactiveProjectFinalisation(final IPasProject pasProject) {
        // Nothing happens in shadow mode or for projects hidden in the GUI; the id is read before
        // the asynchronous block.
        if (!PlatformLogicPlugin.getProjectManager().isShadowMode() && !pasProject.isHiddenInGui()) {

            final Project currentProject = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
            final String id = pasProject.getModel().getIdUniquePerInstance();
            // The icon is swapped on the UI thread, as in activateProjectInitialisation.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    if (currentProject != null
                            && pasProject != null
                            && currentProject.getIdUniquePerInstance().compareTo(id) == 0) {
                        MappingMultiPageEditor.this.setTitleImage(Activator.getDefault().getImageFromRegistry(
                                INACTIVE_ICON));
                    }
                }
            });
        }
    }

    /**
     * Invoked before a pas project is deleted.
     * @param pasProjectDeleted pas project to be deleted
     */
    public void prePasProjectDelete(IPasProject pasProjectDeleted) {
        // Same matching and close path as closeProjectFinalisation, triggered before the project
        // is deleted.
        Project currentProject = ((ICMMappingEditorInput) this.getEditorInput()).getProject();

        if (currentProject != null && pasProjectDeleted != null
                && currentProject.getIdUniquePerInstance().compareTo(pasProjectDeleted.getModel().getIdUniquePerInstance()) == 0) {
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);
                ((ICMMappingEditorInput) this.getEditorInput()).dispose();
            }
    }

    /**
     * Stands in as the site's selection provider and forwards selection from whichever sub-editor
     * viewer most recently gained focus; it is a focus and selection listener on those viewers.
     */
    public class ComposedCommonMappingViewerSelectionProvider implements ISelectionProvider, ISelectionChangedListener,
            FocusListener {

        /**
         * Listeners outside the editor; duplicates are refused in addSelectionChangedListener.
         */
        private List<ISelectionChangedListener> privateListeners = new ArrayList<ISelectionChangedListener>();
        /**
         * Viewer that last gained focus; null until the first focusGained that either sub-editor
         * claims.
         */
        private StructuredViewer structuredViewer;

        public void addSelectionChangedListener(ISelectionChangedListener listener) {
            if (!privateListeners.contains(listener)) {
                privateListeners.add(listener);
            }
        }

        /**
         * Returns null until a viewer has gained focus.
         */
        public ISelection getSelection() {
            if (structuredViewer != null) {
                return structuredViewer.getSelection();
            }
            return null;
        }

        public void removeSelectionChangedListener(ISelectionChangedListener listener) {
            privateListeners.remove(listener);
        }

        /**
         * Ignored until a viewer has gained focus.
         */
        public void setSelection(ISelection selection) {
            if (structuredViewer != null) {
                structuredViewer.setSelection(selection);
            }
        }

        public void selectionChanged(SelectionChangedEvent event) {
            // The event is rebuilt with this provider as source, so listeners see the site's
            // provider rather than an inner viewer.
            SelectionChangedEvent wrappedEvent = new SelectionChangedEvent(this, event.getSelection());
            for (ISelectionChangedListener changedListener : privateListeners) {
                changedListener.selectionChanged(wrappedEvent);
            }
        }

        /**
         * Asks the complete editor first and the agree editor only if it claims no viewer for this
         * focus event.
         */
        public void focusGained(FocusEvent e) {
            StructuredViewer structuredViewerTemp = null;
            structuredViewerTemp = _completeMappingEditor.getFocusedStructuredViewer(e);

            if (structuredViewerTemp == null) {
                structuredViewerTemp = _agreeMappingEditor.getFocusedStructuredViewer(e);
            }
            // If neither sub-editor claims the focused control, the previous viewer is kept, so
            // focus moving elsewhere does not clear the selection.
            if (structuredViewerTemp != null) {
                structuredViewer = structuredViewerTemp;
            }
        }

        public void focusLost(FocusEvent e) {
        /* just to satisfy the focus listener
         * do nothing
         */
        }
    }

    /**
     * Called when a part gets activated
     */
    public void partActivated(IWorkbenchPart part) {
        // Events for other parts are ignored; only this editor activates the context.
        if (part.equals(this)) {
            IContextService contextService =
                    (IContextService) this.getSite().getService(IContextService.class);
            // The activation handle is kept so the matching deactivation can be made.
            _fActivatedContext = contextService.activateContext(CONTEXT_ID);
        }
    }

    /** 
     * Called when a part is brought to top
     */
    public void partBroughtToTop(IWorkbenchPart part) {
    /* 
     * Do Nothing
     */
    }

    /**
     * Called when a part is closed
     */
    public void partClosed(IWorkbenchPart part) {
    /* 
     * Do Nothing
     */
    }

    /**
     * Called when a part gets deactivated
     */
    public void partDeactivated(IWorkbenchPart part) {
        // Only this editor's own deactivation releases the context.
        if (part.equals(this)) {
            IContextService contextService =
                    (IContextService) this.getSite().getService(IContextService.class);
            contextService.deactivateContext(_fActivatedContext);
        }

    }

    /**
     * Called when a part is opened
     */
    public void partOpened(IWorkbenchPart part) {
    /* 
     * Do Nothing
     */
    }

    @Override
    public String getTitleToolTip() {
        // The tooltip uses the same text pattern as the part name, filled with the current project
        // name.
        return NLS.bind(PluginTexts.ICMMultiEditor_Title, PlatformLogicPlugin.getProjectManager().getPasProject(
                ((ICMMappingEditorInput) this.getEditorInput()).getProject()).getName());
    }

    /**
     * Shows the busy indicator, refreshes title, name and icon, then resets both sub-editors, and
     * frees the indicator at the end.
     */
    public void resetViewableStuff() {
        BusyIndicator.showBusy();

        // Update the part name
        firePropertyChange(IWorkbenchPartConstants.PROP_TITLE);
        updatePartName();
        // update the title image according to the project status
        updateTitleImage();

        // Both pages are reset, whether visible or not.
        _completeMappingEditor.resetViewableStuff();
        _agreeMappingEditor.resetViewableStuff();
        BusyIndicator.showFree();
    }

    @Override
    protected void pageChange(int newPageIndex) {
        // The superclass switches the page first, then the agree editor's state loads on its first
        // display. Example: open on page 0, switch to page 1 and its state loads; switching back
        // and to page 1 again does not reload it.
        super.pageChange(newPageIndex);
        if (newPageIndex == AGREE_INDEX && !_agreeMappingEditorStateLoaded) {
            long startTime = System.currentTimeMillis();
            _agreeMappingEditor.loadState(_multiPageMemento);
            _agreeMappingEditorStateLoaded = true;
            long finishTime = System.currentTimeMillis();

            if (getLogger().isInfoEnabled()) {
                long totalTime = finishTime - startTime;
                getLogger().info(String.format("Agree Mapping Editor state loaded in %s ms", //$NON-NLS-1$
                        totalTime));
            }
        }
    }

    /**
     * Delegates to the superclass without change.
     */
    @Override
    public void setActivePage(int pageIndex) {
        super.setActivePage(pageIndex);
    }

    public void resourceChanged(IResourceChangeEvent event) {
        // Only changes to mapping markers trigger a refresh, since the title icon shows marker
        // severity.
        if (MappingMarkerUtil.containsMappingMarkerChange(event)) {
            refresh();
        }
    }

    /**
     * Refreshes only when the event's project model equals this editor's project; domain and
     * targets are not looked at.
     */
    public void notifyObjectsChanged(IPasProject project, Link.Domain domain, List<Link> targets) {
        Project projectInEditor = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
        if (projectInEditor != null && project.getModel().equals(projectInEditor)) {
            refresh();
        }
    }

    public void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {
        Project projectInEditor = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
        if (projectInEditor != null && project.getModel().equals(projectInEditor)) {
            refresh();
        }
    }

    /**
     * Unlike object changes, added links refresh only in the MAPPING domain.
     */
    public void notifyLinksAdded(IPasProject project, Link.Domain domain, List<Link> links) {
        Project projectInEditor = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
        if (projectInEditor != null && project.getModel().equals(projectInEditor)) {
            if (domain == Link.Domain.MAPPING) {
                refresh();
            }
        }
    }

    /**
     * Removed links likewise refresh only for the MAPPING domain of this editor's project.
     */
    public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> links) {
        Project projectInEditor = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
        if (projectInEditor != null && project.getModel().equals(projectInEditor)) {
            if (domain == Link.Domain.MAPPING) {
                refresh();
            }
        }
    }

    /**
     * Does nothing once the workbench is not running. A null current display means the caller is
     * off the UI thread, so the reset is posted asynchronously; on the UI thread it runs at once.
     */
    private void refresh() {
        if (PlatformUI.isWorkbenchRunning()) {
            if (Display.getCurrent() == null) {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        resetViewableStuff();
                    }
                });
            } else {
                resetViewableStuff();
            }
        }
    }

    /**
     * The name is set only when the input has a project; otherwise the previous part name stays.
     */
    private void updatePartName() {
        IPasProject pasProject = ((ICMMappingEditorInput) this.getEditorInput()).getPasProject();

        if (pasProject != null) {
            String projectName = pasProject.getName();
            this.setPartName(NLS.bind(PluginTexts.ICMMultiEditor_Title, projectName));
        }
    }

    /**
     * List of events to listen to
     */
    private static final String[] EVENTS = new String[] {
            "com.dravera.pas.platform.logic.project.activate", // project initialization //$NON-NLS-1$
            "com.dravera.pas.platform.logic.project.close", // project finalization //$NON-NLS-1$
            "com.dravera.pas.platform.logic.project.inactivefinalisation", // project finalization //$NON-NLS-1$
            "com.dravera.pas.platform.logic.project.new", // new project //$NON-NLS-1$
            "com.dravera.pas.platform.logic.project.predelete", // delete project //$NON-NLS-1$
            "com.dravera.pas.platform.interaspect.mapping.update" // mapping update //$NON-NLS-1$
    };

    /**
     * Dispatches on the event's type string; each cast below relies on that type string belonging
     * to the matching event class. Types with no branch here are ignored.
     */
    public void handleEvent(IPasEvent event) {
        if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
            // do projekt initialization after start project
            activateProjectInitialisation(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) { //$NON-NLS-1$
            // do projekt finalization
            closeProjectFinalisation(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) { //$NON-NLS-1$
            // do projekt finalization after stop project
            inactiveProjectFinalisation(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) { //$NON-NLS-1$
            // do projekt finalization, Project is to be deleted
            prePasProjectDelete(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.interaspect.mapping.update")) { //$NON-NLS-1$
            // refresh if the mapping of the project in this editor was updated
            Project project = ((ICMMappingEditorInput) this.getEditorInput()).getProject();
            // Refreshes only when the updated mapping belongs to this editor's project.
            if (project != null && event.getProject().getModel().equals(project)) {
                refresh();
            }
        } else if (event.getType().equals(
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")) { //$NON-NLS-1$
            // The link event brings project, domain and targets, passed on to the shared project
            // check.
            ObjectsChangedEvent linkEvent = (ObjectsChangedEvent) event;
            notifyObjectsChanged(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getTargets());
        } else if (event.getType().equals(
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")) { //$NON-NLS-1$
            // Old/new pairs go to notifyObjectsRefactored, which refreshes only for this editor's
            // project.
            ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
            notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
        } else if (event.getType().equals(
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) { //$NON-NLS-1$
            // Removal is handed to notifyLinksRemoved, which filters by project and by the MAPPING
            // domain.
            LinksRemovedEvent linkEvent = (LinksRemovedEvent) event;
            notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
        } else if (event.getType().equals(
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")) { //$NON-NLS-1$
            // Addition is handed to notifyLinksAdded, which applies the same project and domain
            // filters.
            LinksAddedEvent linkEvent = (LinksAddedEvent) event;
            notifyLinksAdded(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.pasevent.postbuildevent")) { //$NON-NLS-1$
            PostBuildEvent postBuildEvent = (PostBuildEvent) event;
            // A build is treated as an object change in the PASCONNECT domain with a single
            // placeholder link, so it refreshes when the build was for this editor's project.
            notifyObjectsChanged(postBuildEvent.getProject(), Link.Domain.PASCONNECT, Collections.singletonList(new Link(Link.Domain.PASCONNECT)));
        }
    }

    /**
     * @return the _agreeMappingEditorStateLoaded
     */
    public boolean is_agreeMappingEditorStateLoaded() {
        // True once pageChange has loaded the agree editor's state.
        return _agreeMappingEditorStateLoaded;
    }

}
