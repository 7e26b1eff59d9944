/*
 * Runs the project-activation command of an Eclipse-based workbench. execute checks dirty editors,
 * the tree selection and online activity, then saves inside an EMF transaction. It then runs
 * activateProjectAction in a progress dialog without a cancel button and logs the elapsed time.
 * activateProjectAction runs privilege, lock, open and corruption checks, asks the project manager
 * to activate, re-binds the logged-in user, and turns failures into dialogs or a shutdown.
 * updateGui then refreshes the tree, problem filter, access level and title bar on the UI thread.
 * Static helpers reuse activateProjectAction to activate a first or only project when the
 * workspace state calls for it.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.exception.PASExtensionException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.privilege.control.UserAccessController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This is the code that is executed if Activate project menu item is clicked.
 */

public class ActivateProjectHandler extends AbstractHandler 
{
	/** key of the workspace property holding the active project name */
    private static final QualifiedName ACTIVE_PROJECT_KEY = new QualifiedName(
	        "com.dravera.pas.platform.logic", "activeProject"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Stays null until the first getLogger call, so static code should use getLogger rather than
     * this field.
     */
    private static Logger logger = null;

    /**
     * @return The logger attached to this class.
     */
    public static Logger getLogger() 
    {
    	// Lazy creation: the first caller builds the logger and later calls reuse it.
    	if (logger == null) 
    	{
    		logger = PlatformCorePlugin.getLogger(ActivateProjectHandler.class);
    	}
    	return logger;
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException 
    {
        // Taken before any check so the logged duration includes saving and activation; the early
        // returns below never reach the timing log.
        final long startTime = System.currentTimeMillis();
        {
	    	PlatformCorePlugin.getUserActionsLogger().
	    	log(Level.toLevel("USER_ACTION"), "Activating the project");//$NON-NLS-1$
        }
    	
    	// The dirty editors of the active page go to the helper, which decides whether to go on;
    	// on refusal the handler returns Boolean false, while its other exits return null.
    	IEditorPart dirtyParts[] = PlatformUI.getWorkbench().
    	getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
    	if (ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(dirtyParts) == false) 
    	{
            PlatformCorePlugin.getUserActionsLogger().
            log(Level.toLevel("USER_ACTION"), "Activating the project canceled");//$NON-NLS-1$
            return false;
        }

        // Assumes the common viewer always hands back an IStructuredSelection.
        final IStructuredSelection selection = 
        	(IStructuredSelection) ProjectViewManager.getCommonViewer()
        	.getSelection();

        // With nothing selected there is no project to activate, so the command ends after
        // logging.
        if (selection == null || selection.size() == 0) {
        	
            PlatformCorePlugin.getUserActionsLogger().
            log(Level.toLevel("USER_ACTION"), 
            		"Activating the project canceled, selection = null");//$NON-NLS-1$
            return null;
        }
        
        // Only the first selected element is used, and it is expected to be a PasProject.
        PasProject pasProject = ((PasProject) selection.getFirstElement());
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
    	"Selected project location: " + pasProject.getProjectDirectory());

        // Passes a one-element exclusion list holding FIRMWARE_UPDATE, together with the message
        // to show; a true result stops the command before any saving.
        boolean booleanOnlineActivityInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress
        		(Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE), PASMessages.OnlineActivity_Cannot_Activate_Message);

        if (booleanOnlineActivityInProgress == true){
        	
        	return null;
        }

        // Captured before activation changes it, so updateGui can collapse this project's tree
        // node afterwards.
        final IPasProject lastActiveProject =
                PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // Defaults to true, so when no editing domain is available no operation is built and
        // activation still goes ahead.
        boolean save = true;
        
        ApplicationWorkbenchAdvisorHelper application = 
        	new ApplicationWorkbenchAdvisorHelper();
        
        IUndoableOperation operation = null;
        TransactionalEditingDomain ted = null;
        
        try
        {
        	ted = PlatformTransactionUtils.getWorkspaceEditingDomain();
        }
        catch( RuntimeException ex)
        {
        	ExceptionLogger.handledException( "TED was null while trying to opening a project locked by another user", 
        		ex);
        		
        	ted = null;
        }
        	
        // ted is null while opening projects locked by another user
        if( ted != null)
        {
	        // The save and the closing of transient views run inside one transaction on the
	        // workspace editing domain; the save outcome is stored as the operation result.
	        operation = new PASAbstractEMFOperation(ted, "ActivateProjectHandler.execute") 
	        {
	            protected IStatus doExecute(IProgressMonitor monitor, 
	            		IAdaptable info) throws ExecutionException 
	            {	
	            	// The Boolean returned here becomes the result that decides whether activation
	            	// happens at all.
	            	boolean finalSave = application.saveUsingICM
	            	(PlatformUI.getWorkbench(), false, 3);
	            	ComponentPerspective.closeTransientViews();
	            	this.setResult(finalSave);
	            	return Status.OK_STATUS;
	            }
	        };
	        try 
	        {
	            // Runs on the calling thread with no monitor or info; an ExecutionException is
	            // only logged, and control still reaches the result check below.
	            operation.execute(null, null);
	        } 
	        catch (ExecutionException e) 
	        {
	        	ExceptionLogger.logException((Exception)e);
	            e.printStackTrace();
	        }
        }
        
        if (operation != null)
        {
            // The operation stored a Boolean as its result; it is checked here to decide whether
            // to activate, and a missing result means no activation.
            save = Boolean.TRUE.equals(((PASAbstractEMFOperation) operation).getResult());
        }
        
        // Activation only happens when the save step allowed it, or when no transactional save was
        // possible.
        if (save == true) 
        {
		        try 
		        {
		        	// Paired with showFree in the finally block, so the busy state is cleared even
		        	// when the dialog run throws.
		        	BusyIndicator.showBusy();
		        	ProgressMonitorDialog dialog = new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell());
		        	// fork is true, so the runnable runs off the UI thread, and cancelable is
		        	// false; every dialog inside activateProjectAction therefore goes through
		        	// Display.syncExec or asyncExec.
		        	dialog.run(true, false, new IRunnableWithProgress() 
		        	{
		                public void run(final IProgressMonitor monitor) 
		                {
		                    // Uses the selection captured before saving, so the target cannot
		                    // change if the tree selection moves meanwhile.
		                    final IStructuredSelection sselection = selection;
		                	
		                    final Object object = sselection.getFirstElement();
		                    
		                    final PasProject project = (PasProject) object;
		                    
		                	monitor.beginTask(NLS.bind(PASMessages.Activating_Project,new Object[]{project.getName()}),
		                			IProgressMonitor.UNKNOWN);
		                	
		                    // Activation runs only when the element implements IPasProject; any
		                    // exception it throws is logged, and the dialog still completes
		                    // normally.
		                    if (IPasProject.class.isAssignableFrom(object.getClass())) 
		                    {
		                        try 
		                        {
			                        ActivateProjectHandler.activateProjectAction
			                        (lastActiveProject, project);
		                        }
		                        
		                        catch (final Exception e) 
		                        {
		                            ExceptionLogger.logException(e);
		                        }
		                        
		                    }
		                    // Called whether activation ran, was skipped or failed, so the dialog
		                    // always closes.
		                    monitor.done();
		                }
		            });
		        }
		
		        catch (InvocationTargetException e) 
		        {
		            // Both failure modes of the dialog run are handed to ExceptionLogger.rethrow;
		            // the finally block still releases the busy indicator.
		            ExceptionLogger.rethrow(e);
		        } 
		        catch (InterruptedException e) 
		        {
		             ExceptionLogger.rethrow(e);
		        } 
		        finally
		        {
		        	BusyIndicator.showFree();
		        }
	
        }
	        
        final long finishTime = System.currentTimeMillis();
        // Timing is written only when info logging is enabled.
        if (getLogger().isInfoEnabled()) 
        {
            long totalTime = finishTime - startTime;
            getLogger().info(String.format("Project activated in %s ms",
                    totalTime));
        }

        return null;
    }
    
    
    
    /** Activates the given project after the privilege, lock and corruption checks. */
    public static void activateProjectAction(final IPasProject lastActiveProject, 
    		final IPasProject pasProject) 
    {
    	// Starts at -1, a value the guard further down accepts alongside 0.
    	int[] lastActivePasProjectSelectedIndex={-1}; 
    
        // Check the privilege to activate the project
        IAuthenticationService authenticationService = (IAuthenticationService) 
        	PASServicePlugin.getPASService(IAuthenticationService.class);
        
        // The feature expression is evaluated against the target project; a false result stops
        // here with a privilege warning and no state change.
        boolean success = authenticationService.evaluateFeatureExpression(pasProject, "ACTIVATE_PROJECT", true); //$NON-NLS-1$
        if (success == false)
        {
        	// syncExec blocks this caller, often the dialog's worker thread, until the warning is
        	// closed on the UI thread.
        	Display.getDefault().syncExec(()->{
	        	MessageDialog.openWarning(
	        			Display.getDefault().getActiveShell(), 
	        			PASMessages.DefaultDialogHeader_TITLE, 
	        			PASMessages.CANNOT_ACTIVATE_PRIVILEGE);
            });
        	return;
        }
        

        // Locked in case someone else is working on the project
        // Open the project if not open
        if (pasProject.isEclipseProjectOpen() == false) 
        {
        
	        // A closed project that is locked is not opened; the user is told who holds it and
	        // activation stops.
	        if (pasProject.isProjectLocked() == true) {
	
	            Display.getDefault().syncExec(new Runnable() {
	                @Override
	                public void run() 
	                {
	                    Shell shell = Display.getDefault().getActiveShell();
	                    MessageDialog.openInformation(
	            			shell, 
	            			com.dravera.pas.platform.logic.internal.PASMessages.OpenProjectDialog_TITLE, 
	            			NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.OpenProjectDialog_MESSAGE_AlreadyLocked, pasProject.getName()));
	                }// run
	            });// runnable
	
	            return;
	        }
	        // Open project if not open
	        if (!pasProject.isEclipseProjectOpen()) 
	        {
	            // Opening happens before the corruption check because that state is checked only
	            // after the open attempt.
	            pasProject.open();
	        }
	        // A corrupt project is not activated; the tree is refreshed asynchronously so it shows
	        // the project's current state, and the method returns without a GUI update.
	        if (pasProject.isProjectCorruptOnDisk()) 
	        {
	
	            Display.getDefault().asyncExec(new Runnable() 
	            {
	                public void run() 
	                {
	                    ProjectViewManager.getCommonViewer().refresh();
	                }
	            });
		        return;
	        } 
	        // If opening did not succeed, activation ends with no message.
	        if (!pasProject.isEclipseProjectOpen()) 
	        { 
	        	return; 
	        }
        }

        
        if ((lastActivePasProjectSelectedIndex[0] == 0) || 
        (lastActivePasProjectSelectedIndex[0] == -1)) 
        {

            // Everything below ends in updateGui unless one of the RuntimeException or
            // PASException handlers returns first.
            IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();

            try 
            {
            	String activeProjectNameBefore="";

            		try {
            				// The persistent workspace property is read before and after
            				// activation for debug logging only; a CoreException is logged and
            				// leaves the empty string.
            				activeProjectNameBefore = ResourcesPlugin.getWorkspace().getRoot().getPersistentProperty(ACTIVE_PROJECT_KEY);
						
            				
            		} catch (CoreException e) {
            			ExceptionLogger.logException(e);
						e.printStackTrace();
            		}
            		
            	getLogger().debug	("activateProjectAction Active Before: ============ " + activeProjectNameBefore );
            	
            	// Also covers projects that were already open and so skipped the checks above; it
            	// only logs, and updateGui still runs afterwards.
            	if( pasProject.isProjectCorruptOnDisk()) {
            		getLogger().debug	("activateProjectAction === Failing to activate because project is corrupt" + activeProjectNameBefore );
            		
            	}
            	else
            	{
            		
                    // allowActivation may disconnect the team link or close the project; when it
                    // returns false, activation is skipped but the GUI update below still runs.
                    if (allowActivation(pasProject)) 
                    {

                        // The failures this call can raise are handled by the catch blocks below,
                        // each with its own message.
                        projectManager.activateProject(pasProject);

                        ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
                        
                        // The stored login name for this project is resolved to a DefinedUser and
                        // put back, tying the record to a user object for the new active project.
                        String previousUserLoggedIn = projectUserLoggedInManager.get(pasProject);
                        
                        DefinedUser user = UserController.searchForUser(pasProject, previousUserLoggedIn);
                        
                        projectUserLoggedInManager.put(pasProject, user);

                        String activeProjectNameAfter = "";
                		try {
                			
                			activeProjectNameAfter = ResourcesPlugin.getWorkspace().getRoot().getPersistentProperty(ACTIVE_PROJECT_KEY);
                			
                			
                		} catch (CoreException e) {
                			ExceptionLogger.logException(e);

                			e.printStackTrace();
                		}
                		
                    // A null project library only triggers a warning dialog; activation has
                    // already happened and is not undone.
                    Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
                    if (projectLib == null) {

                        Display.getDefault().syncExec(new Runnable() {
                            @Override
                            public void run() 
                            {
                                MessageDialog.openWarning(
                                		Display.getDefault().getActiveShell(), 
                                		PASMessages.DefaultDialogHeader_TITLE, 
                                		PASMessages.UpgradeR1Library_WarningMessage);
                            }// run
                        });// runnable
                    }

                	getLogger().debug("activateProjectAction Active After : ============ " + activeProjectNameAfter);
                    }
            	}

            } 
            catch (PASExtensionException e) 
            {
            	
            	// Marks the project corrupt on disk, so the corruption checks above refuse it on
            	// later attempts, then reports the error and shuts down through the project
            	// manager.
            	ExceptionLogger.logException(e);
            	
            	getLogger().error(e);
                // Set flag that indicates to user project must not be reopened
                pasProject.setProjectCorruptOnDisk(true);

                String message = NLS.bind(
                		PASMessages.OpenProjectDialog_Error_Reason_Corrupt,
                		pasProject.getName());
                
                projectManager.informUserOfErrorAndShutDown(
                		PASMessages.ActivateProjectDialog_TITLE, 
                		message);
                
            } 
            catch( MigrationException me) 
            {
            	ExceptionLogger.logException(me);
            	// The migration exception's own message is shown to the user before the shutdown.
            	projectManager.informUserOfErrorAndShutDown( PASMessages.ActivateProjectDialog_TITLE, 
            		me.getMessage());
            }
            catch (RuntimeException e) 
            {
            	// Any unchecked failure during activation is reported as a failure to lock the
            	// project, and the GUI update is skipped.
            	ExceptionLogger.logException(e);
                String message = NLS.bind(
                		PASMessages.ActivateProjectDialog_ERROR_CannotLock, 
                		pasProject.getName());
                
                Display.getDefault().syncExec(() -> MessageDialog.openError(
                		Display.getDefault().getActiveShell(), 
                		PASMessages.ActivateProjectDialog_TITLE, 
                		message));

                return;
            }
            catch (PASException e) 
            {
            	// Reported as already locked, naming the current lock holder; this relies on the
            	// project being the concrete PasProject type.
            	ExceptionLogger.logException((Exception) e);
                String message = NLS.bind( 
                		PASMessages.ActivateProjectDialog_MESSAGE_AlreadyLocked, 
                		pasProject.getName(),
                		((PasProject) pasProject).getLockedByUserName());
                
                Display.getDefault().syncExec(() -> MessageDialog.openInformation(
                		Display.getDefault().getActiveShell(), 
                		PASMessages.ActivateProjectDialog_TITLE, 
                		message));

                return;
            }

            // Reached after success, after a corrupt or declined activation, and after the
            // extension and migration handlers.
            updateGui(lastActiveProject, pasProject);
            
        }

    }
    
    /**
     * Asks a yes/no question on the UI thread; the one-element array carries the answer out of the
     * runnable, and with no Display the answer is false.
     */
    private static boolean confirmDisconnect( final IProject project )
    {
    	Display display = Display.getDefault();
    	if( display != null)
    	{
    		final boolean [] boolProceed = new boolean [1];
            display.syncExec(new Runnable() 
            {
                public void run()
                {
                	boolProceed[0] = MessageDialog.openQuestion(
                		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                		PASMessages.NoMultiAndTeam_TITLE,
                		NLS.bind(PASMessages.NoMultiAndTeamDisconnect_MESSAGE,project.getName()));
                }
            });
            // syncExec has already returned at this point, so the array holds the user's answer.
            return boolProceed[ 0 ];
    	}
    	return false;
    }
    
    /**
     * 
     * @return true if activation should be permitted
     */
    private static boolean allowActivation( IPasProject pasProject )
    {
		IPasTeamService pasProjectService =
				(IPasTeamService) PASServicePlugin.getPASService(IPasTeamService.class);
		// Set only when the user declines to disconnect; it stays false in every other case.
		final boolean [] closeProject = new boolean [1];

        // Only projects that are both multi projects and team projects need the disconnect step.
        if( projectContainsMulti( pasProject) && 
        	pasProjectService.isTeamProject( pasProject.getEclipseProject().getProject() ))
		{
			// A dialog is only possible while the workbench runs; otherwise the branch below
			// disconnects without asking.
			if(PlatformUI.isWorkbenchRunning())
			{
				if( !confirmDisconnect( pasProject.getEclipseProject()) )
				{
					closeProject[ 0 ] = true;
				}
				else
				{
					pasProjectService.disconnectPas(pasProject.getEclipseProject());
				}
			}
			else
			{
				// no workbench: disconnect without asking
				pasProjectService.disconnectPas(pasProject.getEclipseProject());
			}
		}
		
		// Declining closes the project, and returning false makes the caller skip activation.
		if( closeProject[ 0 ] )
		{
	        // User declined to disconnect, so the project is closed
	        pasProject.close();
			return false;
		}
		
		return true;
    }
    
    /**
     * Returns whether the specified project is a multi project.
     */
    private static boolean projectContainsMulti(IPasProject pasProject) 
    {
    	// The multi-project check is delegated to the service looked up on each call.
    	IMultiProjectService pasProjectService = (IMultiProjectService) 
    	PASServicePlugin.getPASService(IMultiProjectService.class);
    	
        return pasProjectService.isMultiProject(pasProject);
    }
    
    
    private static void updateGui(final IPasProject lastActiveProject,
            final IPasProject pasProject) 
    {
    	// asyncExec queues the work on the UI thread and returns at once, so activateProjectAction
    	// can finish before the tree changes.
    	Display.getDefault().asyncExec(new Runnable() 
    	{
            @Override
            public void run() 
            {

                // lastActiveProject is null when called from the static helpers, and then nothing
                // is collapsed.
                if (lastActiveProject != null) 
                {
                    // Collapse
                    ProjectViewManager.getCommonViewer()
                            .collapseToLevel(lastActiveProject,
                                    AbstractTreeViewer.ALL_LEVELS);
                }

                // The problem view filters on the newly active project's name.
                PlatformProblemView.getReferenceToProblemsView()
                .getMenuOptionFilter().setProjectNameToFilterOn(pasProject.getName());

                ISelection nullSelection = new StructuredSelection();

                ProjectViewManager.getCommonViewer().setSelection(nullSelection,
                        true);

                // Activate project in tree
                ISelection activeProjectSelection = new StructuredSelection(
                		pasProject);

                ProjectViewManager.getCommonViewer().setSelection(
                        activeProjectSelection, true);

                // Set focus on the active project
                ProjectViewManager.getCommonViewer().getTree().setFocus();

                // Refresh
                ProjectViewManager.getCommonViewer().refresh();

                // Set accessibility so appropriate items can be seen in menu
                UserAccessController.setAccessLevel(pasProject);

                PlatformProblemView.getReferenceToProblemsView()
                        .refreshViewer();
                
                         
                // The title bar and user status bar are updated last, after the tree, access level
                // and problem view.
                PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(pasProject);

            }// run

        });// asynch run
    }
    /** Activates the first project by name, if any remain. */
    public static void activateFirstRemainingProjectInList() 
    {
    	// Picks the alphabetically first project: for the names Alpha and Beta, Alpha is
    	// activated. An empty list only resets the window title.
    	IProjectManager manager = PlatformLogicPlugin.getProjectManager();
    	List<IPasProject> projects = manager.getAllProjectsSortedByName();
    	
    	if( projects.isEmpty() == false)
	        activateProjectAction( null, projects.get( 0 ) );
	    else
	    	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(ISSPConstants.PAS_APP_TITLE);
    }
    
    /** Activates the given project if no project is active yet. */
    public static void activateProjectIfNoOtherActiveProjectExists(
    		IPasProject pasProject) 
    {
    	IProjectManager manager = PlatformLogicPlugin.getProjectManager();
    
        // Does nothing when any project is already active, so an existing activation is never
        // replaced.
        if (manager.getActivePasProject() == null) 
        {
            activateProjectAction(null, pasProject);
        }
    }

    /**
     * Activates the only open project of the workspace, if exactly one is open.
     */
    public static void activateFirstProjectInWorkspace() {

    	// Three cases follow: zero open projects, exactly one, or any other result, including a
    	// null list.
    	getLogger().debug	("activateFirstProjectInWorkspace ======================================" );
    	
    	List<IPasProject> openProjects = 
        	PlatformLogicPlugin.getProjectManager().getOpenProjectsOnly();

        if (openProjects!=null && openProjects.size() == 0) {
        	
            // no open project: reset the title bar and the problem filter
        	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(ISSPConstants.PAS_APP_TITLE);
        	PlatformProblemView.getReferenceToProblemsView()
        	.getMenuOptionFilter().setProjectNameToFilterOn("");
        }
        
        else if ( openProjects!=null && openProjects.size() == 1) 
        {
        	// exactly one project is open: activate it if not yet active
        	IPasProject pasProject = openProjects.get(0);
        	
        	// An already active single project is left alone, so activation is not repeated.
        	if( openProjects.get( 0 ).isActive() == false && pasProject != null )
		    	activateProjectAction( null, pasProject );
        }
        
        else
        {
        	// more than one project open
        	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(ISSPConstants.PAS_APP_TITLE);
        	// With several projects open none is chosen; the problem filter is cleared to the
        	// empty name, as in the zero-project case.
        	PlatformProblemView.getReferenceToProblemsView()
        	.getMenuOptionFilter().setProjectNameToFilterOn("");
        }
        
    }
    
}
