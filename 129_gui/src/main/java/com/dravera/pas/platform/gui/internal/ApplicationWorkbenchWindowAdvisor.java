/*
 * Configures the main workbench window of an Eclipse RCP application through its whole lifecycle.
 * The constructor starts background threads for runtime start-up, JAXB context caching and library
 * loading. preWindowOpen sizes the window, postWindowCreate centres it, waits for the library
 * thread and locks the open projects, and postWindowOpen sets up perspectives, notifiers, the
 * status bar and saved logins. postWindowClose logs users out, unlocks and saves projects, and
 * then saves the workspace. As the IStatusBarUpdater and MemoryWatch listener, the class also lets
 * other code change status line items, which are always found by their ids.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MemoryWatch;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.CloseProjectHandler;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.filters.ProjectFilter;
import com.dravera.pas.platform.gui.internal.view.problems.util.ProblemViewFilterProviderUtil;
import com.dravera.pas.platform.gui.internal.view.properties.PlatformPropertySheet;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IOnlineStatusItem;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.contexts.IContextService;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Registered with the project manager as its status bar updater in the constructor, and with
 * MemoryWatch in initializeStatusBar, so its status bar methods can also be called outside the
 * window lifecycle callbacks.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
                                                      implements IStatusBarUpdater,
                                                      MemoryWatch.IListener {
    
    
    /**
     * Perspective shown by openWelcomeScreen.
     */
    private static final String WELCOME_PERSPECTIVE_ID = "com.dravera.pas.welcome.perspective";
    /**
     * Prefix that a root preference node id must start with to survive
     * removeEclipsePreferencePages.
     */
    private static final String COM_PILZ = "com.dravera";
    /**
     * Key of a persistent property on the workspace root, set in postWindowOpen; openWelcomeScreen
     * also uses its local name as a file name.
     */
    private static final QualifiedName FIRST_RUN_NAME = new QualifiedName("com.dravera.pas.platform.gui", "firstRun");
    /**
     * Id under which addUserModeItem registers the user item; updateUserModeItem looks the item up
     * by this id and does nothing when it is missing, so addUserModeItem must run first.
     */
    private static final String USERMODE_ITEM = "usermode.item";
    /**
     * Item with id "new.item", added to the status line by initializeStatusBar.
     */
    private StatusContribution _statusLineItem;
    /**
     * Items that updateStatusBarToRemoveOnlineStateData removes from the status line, after which
     * it replaces the list with a new empty one.
     */
    private ArrayList<StatusContribution> _statusItems = new ArrayList<StatusContribution>();
    /**
     * Started in the constructor to create the Library singleton; postWindowCreate joins it before
     * handing the project manager to the project viewer, so the viewer gets its input only after
     * loading has finished.
     */
    private Thread _libraryAndPorjectLoaderThread;
    /**
     * View id whose reference restorePropertiesView looks up on the active page.
     */
    public static final String PLATFORM_PROPERTY_SHEET_ID = "com.dravera.pas.PropertySheet";

    /**
     * Perspective ids that isRequiredPerspective rejects; openPerspectives deletes every
     * registered perspective with one of these ids from the registry instead of showing it.
     */
    private static String[] HIDDEN_PERSPECTIVES = {
        "org.eclipse.team.ui.TeamSynchronizingPerspective",
        "org.eclipse.ui.resourcePerspective",
        "org.eclipse.debug.ui.DebugPerspective",
        "com.dravera.pas.motion.common.application.perspective"
    };
    
    /**
     * Kept from the constructor so openPerspectives can hide the perspective bar later.
     */
    private final IWorkbenchWindowConfigurer _configurer;
    private static Logger logger = null;
    /**
     * Creates the logger on the first call and caches it in the static field for later calls.
     */
    private static Logger getLogger() {
        if (logger == null){
            logger = PlatformCorePlugin.getLogger(ApplicationWorkbenchWindowAdvisor.class);
        }
        return logger;
    }
    
    /**
     * Starts up to three background threads before it configures the window, so runtime setup,
     * JAXB caching and library loading overlap with window creation.
     */
    public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        super(configurer);
        if (Preferences.initOnPasStart()) {
            // The runtime's environment is exported here, on the UI thread: setenv on another
            // thread while this one reads the environment (AWT's toolkit in preWindowOpen) can crash.
            ServiceProvider.getInstance();
            // Runs only when Preferences.initOnPasStart() is true; the thread is not kept or
            // joined, so nothing later in this class waits for the runtime to be ready.
            new Thread(new Runnable() {
                public void run() {
                    // Stop running tool adaptor servers, then initialise the runtime.
                    TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
                    AdminClient.runtimeInit();
                }
            }).start();
        }
        
        // Fills the JAXB context cache in the background; like the runtime thread, it is never
        // joined here.
        new Thread(new Runnable() {
            public void run() {
                JAXBContextCache cache = JAXBContextCache.getInstance();
                cache.init();
            }
        }).start();
        
        // Only this thread is kept in a field, because postWindowCreate must wait for it.
        _libraryAndPorjectLoaderThread = new Thread(new Runnable() {
            public void run() {
                Library.getInstance();
            }
        }, "LibraryAndProjectLoaderThread");
        _libraryAndPorjectLoaderThread.start();
        
        _configurer = configurer;
        // Hands this advisor to the project manager, which can then reach the status bar through
        // the IStatusBarUpdater methods implemented below.
        IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
        projectManager.initialiseStatusBarUpdater(this);
        try {
            IPreferenceStore s = PlatformUI.getPreferenceStore();
            // Locks the window trim so toolbars and status line items cannot be moved by the user.
            s.setValue(IWorkbenchPreferenceConstants.LOCK_TRIM, true);
            // Eliminate the progress indicator from the status bar
            configurer.setShowProgressIndicator(false);
            // Hide the perspective bar
            configurer.setShowPerspectiveBar(false);
            // Only sets a default; an explicit user value for the dock position still wins.
            PlatformUI.getPreferenceStore().setDefault(IWorkbenchPreferenceConstants.DOCK_PERSPECTIVE_BAR, IWorkbenchPreferenceConstants.RIGHT);            
            // A file state size and longevity of 0 keep no local history of file edits, and with
            // auto-build off, resource changes trigger no builds.
            IWorkspaceDescription description =
                ResourcesPlugin.getWorkspace().getDescription();
                description.setMaxFileStateSize(0);
                description.setFileStateLongevity(0);
                description.setAutoBuilding(false);
            // The description is a copy, so the changes above take effect only when it is set
            // back; a CoreException here is logged, and the window settings made earlier stay
            // applied.
            ResourcesPlugin.getWorkspace().setDescription(description);
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }
    
    /**
     * 
     * Opens all required perspective. Hides all unnecessary.
     * 
     */
    @SuppressWarnings("unchecked")
    public void openPerspectives() {
        // Called from postWindowOpen, when this window already exists as the active one.
        IWorkbenchWindow window = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
                
        IPerspectiveDescriptor[] perspectives = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives();
        int numberOfVisiblePerspectives = 0;
        // Shows each required perspective in turn and deletes hidden ones from the registry; a
        // WorkbenchException for one perspective is logged, and the loop carries on with the next
        // one.
        for(int i = 0; i<perspectives.length; i++) {            
            try {
                if (isRequiredPerspective(perspectives[i].getId())) {
                    PlatformUI.getWorkbench().showPerspective(perspectives[i].getId(), window);                
                    ++numberOfVisiblePerspectives;
                }
                else {
                    PlatformUI.getWorkbench().getPerspectiveRegistry().deletePerspective(perspectives[i]);
                }
            }
            catch (WorkbenchException e) {
                ExceptionLogger.logException(e);
            }
        }
                
        // Shown after the loop, so the component perspective ends up active whichever perspectives
        // were opened before it.
        try {
            PlatformUI.getWorkbench().showPerspective(ComponentPerspective.ID_PERSPECTIVE, window);
        }
        catch (WorkbenchException e) {
            ExceptionLogger.logException(e);
        }

        // With only one required perspective registered, the count is 1 and the bar is hidden;
        // with two or more, this method leaves the configurer as it is, and the constructor
        // already hid the bar.
        if (numberOfVisiblePerspectives < 2) {
            _configurer.setShowPerspectiveBar(false);
        }

        // Filter information is loaded before the project filter is marked as the selected filter
        // menu entry of the problem view.
        ProblemViewFilterProviderUtil.getFilterInformation();
        PlatformProblemView.setCurrentFilterMenuSelected(ProjectFilter.PROJECT_FILTER_MENU_NAME);
        
        // The properties view is opened before the problem view is regrouped by category.
        PlatformPropertySheet.openPropertiesView();
        PlatformProblemView.getReferenceToProblemsView().runMarkerDisplayPostGroupBySelectionChange(PASMessages.ProblemsView_SUBMENU_Group_By_Category_2);
        
        // Runs last, after all perspectives and views are set up.
        ViewUtils.removeLanguageMenus();        
    }
    
    /**
     * Hides the outline view in the first page that shows it.
     */
    private void closeOutlineView() {
        Boolean foundView = false; 
        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null) {
            IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
            if (windows != null) {
                // Walks the windows and pages until it finds the first page that holds the outline
                // view; the inner break leaves the page loop, and the check below leaves the
                // window loop, so at most one outline view is hidden.
                for (IWorkbenchWindow window : windows) {
                    if (window != null) {
                        IWorkbenchPage[] pages = window.getPages();
                        if (pages != null) {
                            for (IWorkbenchPage page : pages) {
                                if (page != null) { 
                                    IViewPart view = page.findView(IPageLayout.ID_OUTLINE);
                                    if (view != null) {
                                        page.hideView(view);
                                        foundView = true;
                                        break;
                                    } 
                                }
                            }
                        }
                        
                    }
                    if (foundView) {
                        break;
                    }
                }
            }           
        }   
    }
    
    private void openWelcomeScreen(){
        IWorkbenchWindow window = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
        boolean welcomeOn =false;
        if(welcomeOn){
            File f = new File(FIRST_RUN_NAME.getLocalName());
            if(!f.exists()){
                try {
                    //Create an empty file named firstRun.
                    f.createNewFile();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
                try {
                    PlatformUI.getWorkbench().showPerspective(WELCOME_PERSPECTIVE_ID, window);
                } catch (WorkbenchException e) {
                    ExceptionLogger.logException(e);
                }
            }
            
        }
    }
    
    /**
     * Checks if the given perspective is required for the PAS application.
     * 
     * @param pId ID of the perspective.
     * 
     * @return <code>true</code> if required, otherwise <code>false</code>.
     */
    private boolean isRequiredPerspective(String pId) {   
        // Linear scan over the hidden ids; pId must not be null, since equals is called on it.
        for (int i = 0; i < HIDDEN_PERSPECTIVES.length; i++) {
            if (pId.equals(HIDDEN_PERSPECTIVES[i])) {
                return false;
            }
        }
            
        return true;
    }
    
    /**
     * Supplies the menu and toolbar contributions for this window.
     */
    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
        return new ApplicationActionBarAdvisor(configurer);
    }
    
    /**
     * Runs before the shell is created, so the initial size set here is what postWindowCreate
     * later reads back to centre the window.
     */
    public void preWindowOpen() {
        
        try {
            IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
            
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            // 80% of the screen in each direction, truncated to whole pixels: a 1920x1080 screen
            // gives 1536x864.
            int width  = (int)(dim.width*0.8f);
            int height = (int)(dim.height*0.8f);
            configurer.setInitialSize(new Point(width, height));
            configurer.setTitle(ISSPConstants.PAS_APP_TITLE);
            // Turns the progress indicator back on after the constructor switched it off; this
            // later call decides the final state.
            configurer.setShowProgressIndicator(true);
            // Makes the workbench draw its tabs in the traditional style.
            PlatformUI.getPreferenceStore().setValue(IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS, true);            
        
            // Delete all problem view snapshots
            try {
                // A CoreException from clearing the snapshots is logged here; any other exception
                // falls through to the outer catch.
                PlatformProblemView.resetSnapshots();
            }
            catch (CoreException ce) {
                ExceptionLogger.logException(ce);
            }
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
    
    
    
    
    @Override
	public void postWindowCreate() {
		// The outline view is hidden, foreign preference pages are removed and the properties view
		// is restored before the window is placed and the projects are loaded.
		super.postWindowCreate();
		closeOutlineView();
		removeEclipsePreferencePages();		
		restorePropertiesView();
        
        try {    
            IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
            
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            Point point = configurer.getInitialSize();
                
            // Centres the window using the size set in preWindowOpen: a 1920x1080 screen and a
            // 1536x864 window give x = 192 and y = 108.
            int x = (dim.width - point.x)/2;
            int y = (dim.height - point.y)/2;
                
            configurer.getWindow().getShell().setLocation(x,y);

            final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

            try {

                // Blocks the UI thread until the library loader thread from the constructor has
                // finished; an interrupt is logged and rethrown unchecked, and the outer catch
                // then logs it again and skips the rest of this method.
                _libraryAndPorjectLoaderThread.join();
            } catch (InterruptedException e1) {
                ExceptionLogger.logException(e1);
                throw new RuntimeException(e1);
            }
            
            // The project manager becomes the viewer's input only after loading, so the viewer
            // sees the full project list.
            ProjectViewManager.getCommonViewer().setInput(pManager);
            // Lock every project that is open and not corrupt on disk.
            List<IPasProject> pasProjects = pManager.getProjects();
            // Projects that are closed in Eclipse or corrupt on disk are skipped; a project whose
            // lock throws a RuntimeException is closed through CloseProjectHandler with the active
            // shell, and the loop goes on with the next project.
            for (IPasProject pasProject : pasProjects) {
                if (pasProject.isEclipseProjectOpen() && !pasProject.isProjectCorruptOnDisk()){
                    try {
                        pasProject.lock();
                    } catch (RuntimeException e) {
                        ExceptionLogger.logException(e);
                        // Locking failed, so close the project.
                        final Shell shell = Display.getDefault().getActiveShell();
                        CloseProjectHandler.closeProject(pasProject, shell);
                    }
                }
            }
            
            // The standard Eclipse property sheet is hidden; the program's own sheet is the one
            // restorePropertiesView brought back.
            IViewPart propertySheetPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().findView(IPageLayout.ID_PROP_SHEET);

            PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().hideView(propertySheetPart);
            
            // The search view is hidden on the active page as well.
            IViewPart searchViewPart = PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage().findView(
                            "org.eclipse.search.ui.views.SearchView");

            PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().hideView(searchViewPart);

            /**
             * Activating Text Editing shortcuts when opening pas
             * After opening pas, there Text Editing shortcuts are activated
             */
            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                // Deferred with asyncExec, so it runs on the UI thread after this callback
                // returns; the key binding context is activated before the welcome screen check.
                public void run() {
                    IContextService contextService = (IContextService)PlatformUI.getWorkbench().getService(IContextService.class);
                    contextService.activateContext("com.dravera.pas.platform.context"); //$NON-NLS-1$
                    openWelcomeScreen();
                }
            });
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        
    }
    /**
     * Removes the Eclipse specific Preference pages. Only PAS related Preference pages will be visible
     * in Platform.
     */
    private void removeEclipsePreferencePages() {
         PreferenceManager pma = PlatformUI.getWorkbench().getPreferenceManager();
         IPreferenceNode[] nodes = pma.getRootSubNodes();

         // The array is fetched once, so removing nodes from the manager does not shift the
         // indexes being walked; only root nodes are checked, and a kept node keeps all of its
         // children.
         for (int index = 0; index < nodes.length; index++) {
             IPreferenceNode node = nodes[index];

             // Every root node whose id lacks the COM_PILZ prefix is removed.
             if (!node.getId().startsWith(COM_PILZ)) {
                 pma.remove(node);
             }
         }
    }
	/**
	 * Restores the reference to the properties view.
	 */
	private void restorePropertiesView() {
		// Returns quietly whenever the workbench, its active window or its active page is not
		// available yet.
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		if (workbenchWindow == null) 
			return;

		IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
		if (workbenchPage == null)
			return;

		IViewReference viewReference = workbenchPage.findViewReference(PLATFORM_PROPERTY_SHEET_ID);
		if (viewReference != null) {
			// Passing true restores the part, so the view is created rather than left as a bare
			// reference.
			viewReference.getPart(true);
		}
	}
    @Override
    public void postWindowOpen() {
        super.postWindowOpen();
        // the program's Search menu (pas.search) opens its own search dialog; the platform's search
        // action set would add a second Search menu and take that command over
        getWindowConfigurer().getWindow().getActivePage().hideActionSet("org.eclipse.search.searchActionSet"); //$NON-NLS-1$
        // Opens the required perspectives and ends with the component perspective active.
        openPerspectives();
        // transient views show the active project's data; one restored from a session that ended
        // without closing them (no project active at exit) is hidden, as no project is active yet
        ComponentPerspective.closeTransientViews();
        // Creates each registered notifier and calls notifyPasOpening; postWindowClose calls the
        // same helper with false.
        notifyPasOpeningOrClosing(true);
        
        String isFirstRun = null;
        try {
            // A null value means the property was never set on this workspace, and it is then set
            // to "true"; a CoreException on read or write aborts the rest of postWindowOpen, so
            // the status bar and the saved logins are not set up.
            isFirstRun = ResourcesPlugin.getWorkspace().getRoot().getPersistentProperty(FIRST_RUN_NAME);
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        if(isFirstRun == null){
            try {
                ResourcesPlugin.getWorkspace().getRoot().setPersistentProperty(FIRST_RUN_NAME, "true");
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
        
        // Status line items are created only here, so until this point updateUserModeItem finds no
        // user item and changes nothing.
        initializeStatusBar();
        loginProjectswithSavedCredentials();
    }
    
    
    /**
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#postWindowClose()
     */
    public void postWindowClose() {
        // Logs at a level named USER_ACTION; log4j's Level.toLevel falls back to DEBUG if it knows
        // no such level.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Closing down PAS4000");
        try {
            // Preferences are saved first, so a later failure in this block does not lose them.
            PlatformUIPlugin.getDefault().savePluginPreferences();
            
            notifyPasOpeningOrClosing(false);
            List<IPasProject> pasProjects = PlatformUIPlugin.getProjectManager().getProjects();
            ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
            // For each project, a logged-in user is logged as logged out, any lock is released and
            // an active project saves its resources; an exception in any project skips the rest,
            // saveWorkspace included, and is only logged.
            for (IPasProject pasProject : pasProjects) {
            	if(projectUserLoggedInManager.contains(pasProject)) {
            	    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), NLS.bind(PASMessages.UserManagement_LOG_LOG_OUT, pasProject.getName(), projectUserLoggedInManager.get(pasProject)));
            	}
                // Make sure that the lock of every locked project is removed
                if (pasProject.isProjectLocked()){
                   
                    pasProject.unLock();
                }
                
                if(pasProject.isActive()) {
                    pasProject.saveAllResources();
                }
            }

            // Runs after the project resources are saved, so the workspace save includes them.
            saveWorkspace();
            
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        
        // Call super last.
        super.postWindowClose();    
    }
    /**
     * (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#preWindowShellClose()
     */
    public boolean preWindowShellClose() {
        // if workbench is still starting then ask the system not to close
        if (PlatformUIPlugin.getDefault().getWorkbench().isStarting()) {
            // While the workbench is still starting, closing is refused with an error dialog, and
            // returning false keeps the shell open.
            MessageDialog.openError(
                Display.getDefault().getActiveShell(),
                PASMessages.IDEApplication_workspaceCannotLockTitle, 
                PASMessages.IDEApplication_workspaceCannotClose);
            return false;
        }
        return super.preWindowShellClose(); 
    }

    private void saveWorkspace(){
        IRunnableWithProgress runnable = new IRunnableWithProgress() {
            
            // Does a full workspace save that reports to the dialog's monitor; a CoreException is
            // logged inside the runnable, so it never reaches the dialog.
            public void run(IProgressMonitor monitor) {
                try { 
                    IWorkspace ws = ResourcesPlugin.getWorkspace();
                    ws.save(true, monitor);
                } 
                catch (CoreException e) { 
                    ExceptionLogger.logException(e);
                } 
            }
        };
        // Runs on the UI thread (fork false), cannot be cancelled and has no parent shell; any
        // other exception from the runnable arrives as an InvocationTargetException and is
        // rethrown through ExceptionLogger.
        try {
            (new ProgressMonitorDialog(null)).run(
                false, //fork
                false, //cancelable
                runnable
            );
        }
        catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            
        }
        catch (InvocationTargetException e) {
            ExceptionLogger.rethrow(e);      
        }
    }
        

    private void notifyPasOpeningOrClosing(boolean opening) {
        // Creates a new notifier instance for each extension element on every call, so the opening
        // and closing calls reach different objects; elements without a class attribute are
        // skipped, and a failure to create one is logged for that element alone.
        for (int i = 0; i < Platform.getExtensionRegistry().getConfigurationElementsFor(IExtensionIDs.PAS_NOTIFIER_EXTENSION_POINT).length; i++) {
            IConfigurationElement configElem = Platform.getExtensionRegistry().getConfigurationElementsFor(IExtensionIDs.PAS_NOTIFIER_EXTENSION_POINT)[i];
            
            if (configElem.getAttribute(IExtensionIDs.PAS_NOTIFIER_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
                try {
                    IPasNotifier pasNotifier = (IPasNotifier)configElem.createExecutableExtension(IExtensionIDs.PAS_NOTIFIER_EXTENSION_POINT_ATTRIBUTE_CLASS);
                    if (opening) {
                        pasNotifier.notifyPasOpening();
                    }
                    else {
                        pasNotifier.notifyPasClosingDown();
                    }
                }
                catch (CoreException ce) {
                    ExceptionLogger.logException(ce);
                }
            }
        }
    }
    /**
     * updates status bar to show <code>text</code>
     * 
     * @param text - text to show; with an icon unless empty
     */
    public void updateStatusBarToShowFinaliseMessage(String text) {
        // A fresh item replaces any earlier one with the same id; an empty text shows no icon.
        // text must not be null, since isEmpty is called on it.
        StatusContribution statusLineItem = new StatusContribution("finalise.item");
        
        if (!text.isEmpty()) {
            statusLineItem.setText(
                text,
                PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/finalise.gif"));
            
        }
        else {
            statusLineItem.setText(text, null);
        }
        
        IStatusLineManager statusline = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
        
        // Removed first, so the status line never holds two items with this id.
        statusline.remove("finalise.item");
        statusline.add(statusLineItem);    
        
        // update(true) forces a relayout, so the change shows at once.
        statusline.update(true);
    }

    private void initializeStatusBar() {
        // Items are appended in this order: the plain item, the contributed widgets, the memory
        // warning and then the user mode item.
        _statusLineItem = new StatusContribution("new.item"); // //$NON-NLS-1$

        IStatusLineManager statusline = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();

        statusline.add(_statusLineItem);
        addContributingStatusBarWidgets();
        // Creates the memory warning item, hidden, before the listener is registered, so the item
        // already has its place in the order when a warning arrives.
        updateStatusBarToShowMemoryWarning(false);
        MemoryWatch.registerListener(this);
        addUserModeItem();
        // An empty message and tooltip leave the user item showing only the user icon until a
        // later call sets text.
        updateStatusBarToShowUser("","");
    }
    /**
     * Add the contributed widgets to the status bar
     */
    private void addContributingStatusBarWidgets() {
        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        // Each contributor builds its widget for the project that is active at this moment; later
        // changes reach the widgets through updateContributingStatusBarWidgets.
        IPasProject pasProject = pManager.getActivePasProject();
        // Find the IStatusBarWidgetContributor extension for the platform
        IConfigurationElement[] elements = Platform.getExtensionRegistry()
                .getConfigurationElementsFor(
                    IExtensionIDs.ADD_STATUS_BAR_WIDGET_EXTENSION_POINT);
        if (elements.length > 0) {
            for (IConfigurationElement statusBarWidget : elements) {
                // Elements without a class attribute are skipped; a CoreException for one
                // contributor is logged, and the other contributors are still added.
                if (statusBarWidget
                        .getAttribute(IExtensionIDs.ADD_STATUS_BAR_WIDGET_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
                    try {
                        IStatusBarWidgetContributor widgetContributor = (IStatusBarWidgetContributor) statusBarWidget
                                .createExecutableExtension(IExtensionIDs.ADD_STATUS_BAR_WIDGET_EXTENSION_POINT_ATTRIBUTE_CLASS);

                        IStatusBarWidget widget = widgetContributor
                                .addWidget(pasProject);

                        IStatusLineManager statusline = getWindowConfigurer()
                                .getActionBarConfigurer()
                                .getStatusLineManager();

                        statusline.add(widget.getContributionItem()); // //$NON-NLS-1$                        
                    }
                    catch (CoreException ce) {
                        ExceptionLogger.logException(ce);
                    }
                }
            }
        }
    }
    /**
     * Add additional contribution to status bar
     */
    public void addContributingStatusBarWidgets(IContributionItem contributionItem) {
        // Appends the given item; unlike the other status bar changes in this class, no update()
        // follows here.
        IStatusLineManager statusline = getWindowConfigurer()
                .getActionBarConfigurer().getStatusLineManager();
        statusline.add(contributionItem); // //$NON-NLS-1$
    }
    
    @Override
    public void updateContributingStatusBarWidgets() {
        // Posts the work to the UI thread, so callers may be on any thread; the active project is
        // read when the runnable runs, not when it is queued.
        final Display display = Display.getDefault();

        display.asyncExec(new Runnable() {

            public void run() {
                // Get currently active project
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                        .getActivePasProject();

                // Get status line manager that holds all the status bar items
                IStatusLineManager statusLine = getWindowConfigurer()
                        .getActionBarConfigurer().getStatusLineManager();

                if (statusLine == null) {
                    return;
                }

                // Update all status bar widgets for the active project
                IContributionItem[] statusBarItems = statusLine.getItems();
                // Only items that are themselves IStatusBarWidget are updated;
                // addContributingStatusBarWidgets adds widget.getContributionItem(), so a widget
                // is reached here only when that item implements IStatusBarWidget.
                for (IContributionItem statusBarWidget : statusBarItems) {
                    if (statusBarWidget instanceof IStatusBarWidget) {
                        IStatusBarWidget widgetContributor = (IStatusBarWidget) statusBarWidget;
                        widgetContributor.update(pasProject);
                    }
                }
            }
        });
    }
    
    @Override
    public void updateContributingStatusBarWidgets(final String widgetId) {
        // Works like the variant without arguments, but updates only the items whose id equals
        // widgetId.
        final Display display = Display.getDefault();

        display.asyncExec(new Runnable() {

            public void run() {
                // Get currently active project
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                        .getActivePasProject();

                // Get status line manager that holds all the status bar items
                IStatusLineManager statusLine = getWindowConfigurer()
                        .getActionBarConfigurer().getStatusLineManager();
                
                // Update the status bar widgets with the given id for the active project
                IContributionItem[] statusBarItems = statusLine.getItems();
                for (IContributionItem statusBarWidget : statusBarItems) {
                    if (statusBarWidget instanceof IStatusBarWidget
                            && statusBarWidget.getId().equals(widgetId)) {
                        IStatusBarWidget widgetContributor = (IStatusBarWidget) statusBarWidget;
                        widgetContributor.update(pasProject);
                    }
                }
            }
        });
    }

    /**
     * Removes every IStatusBarWidget item with the given id and returns the last one removed, or
     * null when none matched; the status line is redrawn only if something was removed, and this
     * runs on the caller's thread.
     */
    public IContributionItem removeContributedStatusBarWidgets(
            final String widgetId) {
        boolean statusBarChange = false;
        IContributionItem removedContribution = null;
        IStatusLineManager statusLine = getWindowConfigurer()
                .getActionBarConfigurer().getStatusLineManager();
        // Remove the status bar widgets with the given id
        IContributionItem[] statusBarItems = statusLine.getItems();
        // Walks the array returned by getItems, so removing items from the manager does not
        // disturb the loop.
        for (IContributionItem statusBarWidget : statusBarItems) {
            if (statusBarWidget instanceof IStatusBarWidget
                    && statusBarWidget.getId().equals(widgetId)) {
                removedContribution = statusLine.remove(statusBarWidget);
                statusBarChange = true;
            }
        }
        if (statusBarChange) {
            statusLine.update(true);
        }
        return removedContribution;
    }

    public void updateStatusBarToRemoveOnlineStateData() {
        IStatusLineManager statusline = getWindowConfigurer()
                .getActionBarConfigurer().getStatusLineManager();

        // Removes the network monitor item by its id, then every item tracked in _statusItems, and
        // starts a fresh list before a single redraw.
        statusline.remove("onlineStatus.item.network.monitor");
        
        for (StatusContribution statusLineItem : _statusItems) {
            this.getWindowConfigurer().getActionBarConfigurer().getStatusLineManager().remove(statusLineItem);
        }
        _statusItems = new ArrayList<StatusContribution>();

        this.getWindowConfigurer().getActionBarConfigurer().getStatusLineManager().update(true);
    }
    
    
    /**
     * Returns the window's status line manager for the caller to work with.
     */
    public IStatusLineManager updateStatusBarToShowOnlineState(List<IOnlineStatusItem> pStatusItems) {
        return this.getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
    }
    
    
    public void dispose() {

        try {
            // Clears the problem view snapshots again, as preWindowOpen does at start.
            PlatformProblemView.resetSnapshots();
        }
        catch (CoreException ce) {
            ExceptionLogger.logException(ce);
        }
        
    }
    
    public void warningChanged(final boolean warning) {
        // The change is posted to the UI thread with asyncExec, so MemoryWatch may call this
        // listener from any thread.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable(){
            public void run() {
                updateStatusBarToShowMemoryWarning(warning);
            }        
        });
    }
    /**
     * Id of the memory warning item, looked up by updateStatusBarToShowMemoryWarning.
     */
    private static final String MemWarnItemName = "memoryWarning.item"; //$NON-NLS-1$
    
    public void updateStatusBarToShowMemoryWarning(boolean warning) {
        IStatusLineManager statusline = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
        
        // Finds the item by its id; an item of another type that holds this id is replaced by a
        // new StatusContribution.
        IContributionItem contrib = statusline.find(MemWarnItemName); 
        StatusContribution statusLineItem = null;
        if (contrib instanceof StatusContribution) {
            statusLineItem = (StatusContribution) contrib;
        }
        else {
            if (contrib != null) {
                statusline.remove(contrib);
            }
            
            statusLineItem = new StatusContribution(MemWarnItemName);        
            statusline.add(statusLineItem);
        }
        
        // With warning true, the label, icon and tooltip are set and the item is shown; with
        // false, the item is only hidden and keeps its last text.
        if (warning) {
            statusLineItem.setText(PASMessages.MemoryLowWarning_LABEL, 
                    PlatformUIPlugin.getDefault().getBundledImage("/icons/full/eview16/warning.gif"), //$NON-NLS-1$
                    PASMessages.MemoryLowWarning_TOOLTIP);
        }
        statusLineItem.setVisible(warning);
        statusline.update(true);
    }
    
    /**
     * Add usermode item to status bar.
     */
    private void addUserModeItem(){
        // Added empty; its text and icon come later through updateUserModeItem.
        StatusContribution statusLineItem = new StatusContribution(USERMODE_ITEM);        
        IStatusLineManager statusline = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
        statusline.add(statusLineItem);
    }
    
    private void updateUserModeItem(String text, Image image, String pTooltip){
        IStatusLineManager statusline = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
        
        // Does nothing when the item is missing or an item of another type holds the id, as
        // happens before initializeStatusBar has run.
        IContributionItem item = statusline.find(USERMODE_ITEM);
        if(!(item instanceof StatusContribution)){
            return;
        }
        StatusContribution statusContribution = (StatusContribution)item;
        statusContribution.setText(text,image, pTooltip);
    }

    @Override
    public void updateStatusBarToShowUser(String pMessage, String pTooltip) {
        // Always uses the user icon, even for an empty message.
        Image image = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/UserIcon.png");
        updateUserModeItem(pMessage, image, pTooltip);

    }
    
    /**
     * 
     * This method is responsible for automatically logging in the projects whose password and username are saved in Instance Scope. 
     * (USERMANAGEMENT)
     */
    public void loginProjectswithSavedCredentials(){
		// Each preference key starting with "UM." names a project path; the path is mapped to a
		// project name, and keys whose path is not in the map are skipped.
		ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin
				.getProjectManager().getProjectUserLoggedInManager();
		Map<String, String> projectPathNameMap = ProjectUserLoggedInManager
				.getProjectPathNameMap();
		IEclipsePreferences preferences = InstanceScope.INSTANCE
				.getNode("com.dravera.pas.platform.usermanagement.gui");
		try {
			// The keys are read once before the loop, so a BackingStoreException here means no
			// project is logged in.
			String[] keys = preferences.keys();
			for (int i = 0; i < keys.length; i++) {
				String key = keys[i];
				if (key.startsWith("UM.")) {
					String projectPath = key.replace("UM.", "");
					String projectName = projectPathNameMap.get(projectPath);
					if(projectName!= null){
						// The stored value is split into a user name and a password; values that
						// do not split into exactly two parts are skipped.
						String[] values = preferences.get(key, null).split("\\\\u00A3");
						if(values.length ==2){
							String savedUsername = values[0];
							String savedPassword = values[1];
							IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
							// A user is logged in only when found in the project and when the
							// saved password equals the stored one; the login goes into the same
							// logged-in manager that postWindowClose reads when it logs users out.
							DefinedUser user = UserController.searchForUser(pasproject, savedUsername);
							if(user != null){
								if (savedPassword.equals(user.getPassword())) {
									projectUserLoggedInManager.put(pasproject, user);
									PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), NLS.bind(PASMessages.UserManagement_LOG_LOG_IN, pasproject.getName(),
											user.getName()));
								}
							}	
						}	
					}
					
				}
			}
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
    }
    
}
