/*
 * Runs a build of the active project as a workbench command and keeps the build command's icon and
 * enablement in step with project state. Each method reads the active project from the source
 * provider fetched in the constructor, under the key com.dravera.pas.platform.projectActive.
 * execute passes the build through a runtime-sync question, an unsaved-editor warning, an
 * online-activity check, feature-expression access checks and a mapping-error question, then runs
 * BuildProjectJob in a cancelable progress dialog. promptUserToSaveAndBuild wraps execute with
 * save and build questions and judges success from the BuildManager state together with execute's
 * return value.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.StatusContribution;
import com.dravera.pas.platform.gui.internal.dialogs.SetCancelTextProgressMonitorDialog;
import com.dravera.pas.platform.gui.internal.jobs.BuildProjectJob;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ModelProjectDataLoadedUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISourceProvider;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;
import org.eclipse.ui.services.ISourceProviderService;

public class BuildProjectHandler extends AbstractHandler implements IElementUpdater {

	/**
	 * Source provider whose current-state map holds the active IPasProject; the project is looked
	 * up again on every call rather than kept in a field.
	 */
	ISourceProvider _projectStatusProvider = null;
	
	private static Logger logger = null;
	/**
	 * Creates the logger on first call; being static, it is hidden, not overridden, by the
	 * subclass's own getLogger.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BuildProjectHandler.class);
		}
		return logger;
	}
	
	/**
	 * Handed to BuildProjectJob; CleanBuildProjectHandler sets it to true before delegating to
	 * execute.
	 */
	protected boolean _cleanBuild = false;
	
	public BuildProjectHandler() {
		// Needs a running workbench when the handler is constructed, because the provider service
		// is looked up at once; the provider id is also the state key read by every method.
		ISourceProviderService sourceProviders = (ISourceProviderService)PlatformUI.getWorkbench().getService(ISourceProviderService.class);
		_projectStatusProvider = sourceProviders.getSourceProvider("com.dravera.pas.platform.projectActive");
	}

	/**
	 * Returns null after a build attempt, with no active project, or when the user backs out of
	 * the first two prompts, but Boolean false when online activity, missing build access or
	 * declined mapping errors stop it; promptUserToSaveAndBuild counts only Boolean false as a
	 * refusal. The runtime-sync question is asked only when the event has a trigger, so the bare
	 * ExecutionEvent built in promptUserToSaveAndBuild skips it, since that method has already
	 * asked.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Building a project");
			// Ask whether to continue if the downloaded runtime has not been synchronized yet
			if(event.getTrigger() != null && 
					!wasDownloadPreR5AndOkToDownload()) return null;
			
			// Build should be serialized with respect to the save operation
			if(!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.BuildDialog_TITLE, PASMessages.BuildDialog_MESSAGE_UnsavedChanges))
				return null;
			
			if (isOnlineActivityInprogress())
				return false;
			
			Map projectState = _projectStatusProvider.getCurrentState();
			IPasProject pasProject = (IPasProject) projectState.get("com.dravera.pas.platform.projectActive");
			if (pasProject != null) {
	    		IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
				// First check of full-safety build access, evaluated with the flag false.
				boolean canBuildFS = authenticationService.evaluateFeatureExpression(pasProject, "BUILD_FS_ST", false);
				if (ProjectSafeDataChecker.doesProjectContainSafeData() 
						&& !canBuildFS) {
					// If safe data exists, evaluate the safety build feature again with the flag set.
					canBuildFS = authenticationService.evaluateFeatureExpression(pasProject, "BUILD_FS_ST", true);
					// With safe data present, failing the re-check ends the command; the
					// standard-build fallback below is not tried.
					if (!canBuildFS) {
						return false;
					}
				}
				// Without safe data, or when the first check already failed without safe data,
				// lack of full-safety access falls back to BUILD_ST evaluated with the flag true;
				// for example FS false and ST true still builds, FS false and ST false returns
				// false.
				if (!canBuildFS) {
					boolean canBuildST = authenticationService.evaluateFeatureExpression(pasProject, "BUILD_ST", true);
					if (!canBuildST) {
						return false;
					}
				}
				
				// A declined mapping-error question stops the build; with no mapping errors, or no
				// running workbench, the check returns true.
				if(!checkForErrorMappings(pasProject))
					return false;
	
				
				// The job takes the clean flag as it is currently set on this handler instance.
				BuildProjectJob buildProjectJob = new BuildProjectJob(pasProject, _cleanBuild);
						/* Giving the choice to the user whether to continue or cancel the ongoing 
						     Build using SetCancelTextProgressMonitorDialog */
			    Shell shell = Display.getDefault().getActiveShell();
			    
				try {
					SetCancelTextProgressMonitorDialog dlg = new SetCancelTextProgressMonitorDialog(
														shell);
					dlg.setCancelable(true); // allows cancellation
															      
					/*
					 * The user can use the Dialog to perform the operation, and cancel 
					 * or commit the operation
					 */
					dlg.run(true, true, buildProjectJob); // true, true - forks the thread and allows cancelling
				} catch (InvocationTargetException e) {
					// An OutOfMemoryError from the job becomes an overall build-failed marker
					// whose text is the failure message, a space, the formatted current date, a
					// space and the text of the memory-warning status item. This path goes through
					// the active part's view site; when its status line has no such
					// StatusContribution, or the cause is anything else, the exception is
					// rethrown.
					if(e.getTargetException() instanceof OutOfMemoryError)
					{
						IWorkbench wb = PlatformUI.getWorkbench();
						IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
						IWorkbenchPage page = win.getActivePage();
						IWorkbenchPart part = page.getActivePart();
						IWorkbenchPartSite site = part.getSite();
						if (site instanceof IViewSite) {
							IViewSite vSite = (IViewSite)site;
							IActionBars actionBars = vSite.getActionBars();
							IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
							IContributionItem contrib = statusLineManager.find("memoryWarning.item"); //$NON-NLS-1$
							if (contrib != null && contrib instanceof StatusContribution) {
								StatusContribution statusLineItem = (StatusContribution)contrib;
								
								//Generating the overall build result marker
								Date buildDate = new Date();
								PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, 
												new StringBuilder(String.valueOf(PASMessages.BuildResultsView_MESSAGE_BuildFailed)).append(" ") //$NON-NLS-1$
								                              .append(Utils.formatDate(buildDate)).append(" ") //$NON-NLS-1$
								                              .append(statusLineItem.getText()).toString());
							}
							else
								ExceptionLogger.rethrow(e);
						}
					}
					else
						ExceptionLogger.rethrow(e);
				} catch (InterruptedException e) {
					// Rather then throw an exception we will create our own log message.
					ExceptionLogger.logException(e);
					// Because getLogger is static, this logs under BuildProjectHandler even when
					// the clean-build subclass runs execute.
					getLogger().error("build failed", e);
					// The project's last build status is marked as error before the user sees the
					// dialog.
					pasProject.setLastBuildStatus(IMarker.SEVERITY_ERROR);	
					
					// Display error message to the user
					String errorMessage = null;
					// The exception's own message wins; when it is null the cause's localized
					// message is used, and errorMessage stays null if there is no cause either.
					if(e.getMessage() == null){
						if(e.getCause() != null){
							errorMessage = e.getCause().getLocalizedMessage();	
						}
					}
					else{
						errorMessage = e.getLocalizedMessage();
					}
				
					MessageDialog.openError(shell, PASMessages.BuildFailedDialog_TITLE, errorMessage);
			    }
				
			}
			return null;
	}
	
	/**
	 * Static, so the flag is shared by every handler instance; once true, isEnabled skips the
	 * availability query until a call finds no active project or unavailable data.
	 */
	private static boolean domainDataLoaded = false;

	/**
	 * Enabled only with an active project whose domain data is available; a positive answer from
	 * ModelProjectDataLoadedUtil is cached in domainDataLoaded, and every false outcome clears it.
	 */
	public boolean isEnabled() {
		Map projectState = _projectStatusProvider.getCurrentState();
		IPasProject activePasProject = (IPasProject) projectState.get("com.dravera.pas.platform.projectActive");
		if (activePasProject != null) {
			if(domainDataLoaded){
				return true;
			}
			domainDataLoaded = ModelProjectDataLoadedUtil.isDomainDataAvailable(activePasProject);
			if(domainDataLoaded){
				return true;			
			}
		}
		
		domainDataLoaded = false;
		return false;		
	}
	
	
	
	/**
	 * Asks the user whether the active project should be saved (if there are unsaved edits)
	 * and built before proceeding. If the user has no build access, only an information
	 * dialog is shown.
	 * @return true if the build was run and succeeded
	 */
	public boolean promptUserToSaveAndBuild() {
		boolean proceedWithBuild = false;
		try {
				Map projectState = _projectStatusProvider.getCurrentState();
				IPasProject activePasProject = (IPasProject) projectState.get("com.dravera.pas.platform.projectActive");
				if (activePasProject != null) {
					
					// -1 means no choice; it stays -1 when only a no-access warning is shown, so
					// neither the save nor the build runs.
					int response = -1;
					
					// Dirty editors lead to the save-and-build question; otherwise only a build
					// question is asked.
					if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
						IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
						// Both features are evaluated with the flag false here; access through
						// either one is enough to offer the question.
						boolean canBuildFS = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_FS_ST", false);
						boolean canBuildST = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_ST", false);
							
						if (!canBuildST && !canBuildFS) {
							// There are unsaved edits but no build access.
							MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
									PASMessages.BuildRequiredDialog_TITLE, null,
									PASMessages.BuildAndSaveBeforeDownloadMessage_BuildDisabled,
									MessageDialog.WARNING, new String[] { IDialogConstants.CLOSE_LABEL }, 0);
				            dialog.open();
						} else {
							// There are unsaved edits, prompt the user to save and build.
							MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
									PASMessages.BuildRequiredDialog_TITLE, null, 
								PASMessages.BuildAndSaveBeforeDownloadMessage, MessageDialog.QUESTION,
								new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
							response = dialog.open();
						}
						
						// Index 0 is the YES button; saving runs before the build below so the
						// build works on saved content.
						if (response == 0) {
							PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());

							action.run();
						} 
					} else {
						IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
						boolean canBuildFS = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_FS_ST", false);
						boolean canBuildST = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_ST", false);
						if (!canBuildST && !canBuildFS) {
							// There are no unsaved edits but no build access.
							MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
									PASMessages.BuildRequiredDialog_TITLE, null,
									PASMessages.BuildBeforeDownloadMessage_BuildDisabled, MessageDialog.WARNING,
									new String[] { IDialogConstants.CANCEL_LABEL }, 0);
				            dialog.open();
						} else {
							// There are no unsaved edits, ask the user if they want to at least build this project.
							MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
									PASMessages.BuildRequiredDialog_TITLE, null,
									PASMessages.BuildBeforeDownloadMessage, MessageDialog.QUESTION,
									new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
							response = dialog.open();
						}
					}
					
					// The same YES index drives the build in both branches; on the dirty-editor
					// path the save has already run.
					if (response == 0) {
						// Build is considered successful only if the downloaded runtime
						// was synchronized before the build
						if (!wasDownloadPreR5AndOkToDownload()) {
							proceedWithBuild = false;
						} else {
							// A fresh event has no trigger, so execute does not repeat the
							// runtime-sync question just answered above.
							Object result = execute(new ExecutionEvent());
	
							// Success needs the BuildManager state to be Success and execute's
							// result not to be Boolean false; for example null from a finished
							// build with state Success gives true, while false from a denied
							// access check gives false.
							if (new BuildManager().getBuildState() == IBuildSystemProvider.BuildState.Success &&
								(result == null || !(result instanceof Boolean) || ((Boolean)result).booleanValue() == true)) {
								proceedWithBuild = true;
							} else {
								proceedWithBuild = false;
							}
						}
					}
				}
		} catch (ExecutionException executionEx) {
			// The exception is only logged; proceedWithBuild is still false because it is assigned
			// only after execute returns.
			ExceptionLogger.logException(executionEx);
		}
			
		return proceedWithBuild;
	}
	
	/* A runtime downloaded from an older version is not synchronized with the local runtime.
	 * In order to check this case, we use the project property PAS_VERSION_BUILT_WITH;
	 * if it is not there, the user is asked whether to continue.
	 */
	public boolean wasDownloadPreR5AndOkToDownload() {
		// No question is asked, and true is returned, when the workbench is not running, no
		// project is active, or the project already carries PAS_VERSION_BUILT_WITH.
		if(PlatformUI.isWorkbenchRunning()) {
			Map projectState = _projectStatusProvider.getCurrentState();
			IPasProject pasProject = (IPasProject) projectState.get("com.dravera.pas.platform.projectActive");
			if (pasProject != null) {
				String versionDownloadedFrom = (String)pasProject.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
				if(versionDownloadedFrom == null) {
					final Display display = Display.getDefault();
					if( display!= null ) {
						// A one-element array lets the UI-thread runnable hand back the answer;
						// syncExec blocks until the dialog closes, so isOk[0] is set before it is
						// read.
						final boolean[] isOk = new boolean[1];
						display.syncExec( new Runnable() {
							public void run() {
								isOk[0] = MessageDialog.openQuestion(
										display.getActiveShell(),
										PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
										PASMessages.SynchronizingLocalRuntimePostR4);
							}
						} );
						return isOk[0];
					}
				}
			}
		}
		return true;
	}

	
	/**
	 * Check if Online activity is in progress/downloading
	 * @return boolean
	 */
	private boolean isOnlineActivityInprogress() {
		// The two exclusion types and the cannot-build message go to the shared utility, whose
		// boolean decides whether execute stops with false.
		List<IOnlineActivityValidator.ExclusionType> exclusionTypes = Arrays.asList(
				IOnlineActivityValidator.ExclusionType.DIAGNOSTIC_LED,
				IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE);
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(exclusionTypes, PASMessages.OnlineActivity_Cannot_Build_Message);
	}
	
	private boolean checkForErrorMappings(IPasProject pasProject) {
		
		// The question is asked only when mappings are in error and a workbench is running; the
		// user's answer becomes the result, so answering yes lets the build go on.
		if(MappingMarkerUtil.isInError(pasProject)){
			if(PlatformUI.isWorkbenchRunning()){
				Display disp = Display.getDefault();
				return MessageDialog.openQuestion(disp.getActiveShell(),
						PASMessages.DefaultDialogHeader_TITLE,
						PASMessages.MappingErrors_Cannot_Build_Message);
			}		
		}
		
		return true;
	}
	
	public void updateElement(final UIElement element, final Map parameters) {
		Map projectState = _projectStatusProvider.getCurrentState();
		IPasProject pasProject = (IPasProject) projectState.get("com.dravera.pas.platform.projectActive");
		// A project needing a build gets the dirty build icon; no active project gives the plain
		// icon.
		boolean isBuildRequired = (pasProject != null && pasProject.isBuildRequiredFast());
		final ImageDescriptor icon = PlatformUIPlugin.getImageDescriptor(isBuildRequired ? "icons/full/obj16/build_exec_dirty.gif" : "icons/full/obj16/build_exec.gif"); //$NON-NLS-1$ //$NON-NLS-2$ 
        if (icon != null) {
        	// The icon change is queued on the display thread with asyncExec, so this method
        	// returns without waiting for it.
        	Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					element.setIcon(icon);
				}        		
			});

        }
	}
}
