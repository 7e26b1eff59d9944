/*
 * Shows the online changes currently active on a device. execute first warns about unsaved editors
 * and stops while another blocking online activity is in progress. It then runs
 * ShowActiveOnlineChangesJob under a modal progress dialog and chooses the outcome from the job's
 * results: an error dialog for a device/project connection error, ShowActiveOnlineChangesDialog
 * when there is no general error, or an error dialog with the general error unless it is flagged
 * as an internal sync error. isEnabled reads the active project from the source provider looked up
 * in the constructor and enables the command only when the ST or FS online change feature
 * evaluates true for it.
 */
package com.dravera.pas.iec1131.gui.onlinechange;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.ShowActiveOnlineChangesDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.StatusContribution;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.ui.services.ISourceProviderService;

public class ShowActiveOnlineChangesHandler extends AbstractHandler {
	
	/**
	 * Source provider for the active-project state, resolved once in the constructor; when it is
	 * null, isEnabled reports the command as disabled.
	 */
	ISourceProvider _projectStatusProvider =null;
	
	/**
	 * The logger.
	 */
	private static Logger logger = null;
	/**
	 * Gets the logger.
	 *
	 * @return the logger.
	 */
	public static Logger getLogger() {
		// Created on first use rather than when the class loads.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowActiveOnlineChangesHandler.class);
		}
		return logger;
	}
	
	public ShowActiveOnlineChangesHandler(){
		 IWorkbench iWorkbench = PlatformUI.getWorkbench();
		 ISourceProviderService sourceProviders = (ISourceProviderService) iWorkbench.getService(ISourceProviderService.class);
		 // The same key is used by isEnabled to read the active project out of the provider's
		 // state map.
		 _projectStatusProvider = sourceProviders.getSourceProvider("com.dravera.pas.platform.projectActive");
	}

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Show Active Online changes");
		// A false result from the unsaved-changes warning ends the command before anything is read
		// from the device.
		if (!EditorLinkUtil.forUnSavedChangesWarn(ResourceMessages.ONLINE_WINDOWS_TITLE,
				ResourceMessages.ONLINE_SAVE_ALL_EDITORS)) {
			return null;
		}
		//if there is any of the online activity in progress, return from here.
		if(isOnlineActivityInprogress()){
			return null;
		}
		final Shell shell = Display.getDefault().getActiveShell();
		try {
			ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(shell);
			ShowActiveOnlineChangesJob activeOnlineChangeJob = new ShowActiveOnlineChangesJob();
			// With fork true and cancelable false, the job runs in a separate thread, cannot be
			// cancelled, and run returns only after it finishes, so its results can be read on the
			// next line.
			progressDlg.run(true,false, activeOnlineChangeJob);

			ActiveOnlineChangesResults activeOnlineChangesResults = activeOnlineChangeJob.getActiveOnlineChangeResults();

			// On a connection error, the message comes from the first entry of the result
			// collection, cast to PouTypeActiveOnlineChangeInfo, so at least one entry must be
			// present.
			if(activeOnlineChangesResults.isDeviceProjectConnectionError()){
				String devProjUnreachableErr = ((PouTypeActiveOnlineChangeInfo) activeOnlineChangesResults.getActiveOnlineChangeResults().iterator().next()).getResultMessage();
				String errorMessage = NLS.bind(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_FAILED, devProjUnreachableErr);
				new MessageDialog(shell, 
						"PAS4000", null, errorMessage, 
						MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0).open();
				return null;
			}

			// A null general error and an empty one both count as success and open the results
			// dialog.
			if(activeOnlineChangesResults.getGeneralError()==null || activeOnlineChangesResults.getGeneralError().isEmpty()){
				final ShowActiveOnlineChangesDialog activeOnlineChangesDialog= new ShowActiveOnlineChangesDialog(shell,activeOnlineChangeJob.getActiveOnlineChangeResults());
				activeOnlineChangesDialog.open();
			}else{
				// Internal sync errors get no dialog here, but the command still returns without
				// showing results.
				if(!activeOnlineChangesResults.isInternalSyncError()){
					String errorMessage = activeOnlineChangesResults.getGeneralError();
					new MessageDialog(shell, 
							"PAS4000", null, errorMessage, 
							MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0).open();
				}
				return null;
			}
		}catch(final InvocationTargetException e){
			// For an out-of-memory failure, the error is reported only when the active part sits
			// in a view site. For any other site the command returns with neither a log entry nor
			// a dialog.
			if (e.getTargetException() instanceof OutOfMemoryError) {
				IWorkbench wb = PlatformUI.getWorkbench();
				IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
				IWorkbenchPage page = win.getActivePage();
				IWorkbenchPart part = page.getActivePart();
				IWorkbenchPartSite site = part.getSite();
				if (site instanceof IViewSite) {
					IViewSite vSite = (IViewSite)site;
					IActionBars actionBars = vSite.getActionBars();
					IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
					IContributionItem contrib = statusLineManager.find("memoryWarning.item");
					StatusContribution statusLineItem = null;
					// When the memoryWarning.item contribution exists, its status text follows the
					// failure message and the current date. For example, this gives "<failure
					// message> <date> <status text>".
					if (contrib != null && contrib instanceof StatusContribution) {
						ExceptionLogger.logException(e);
						statusLineItem = (StatusContribution) contrib;
						Date buildDate = new Date();
						MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, new StringBuilder(String.valueOf(ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED)).append(" ").append(Utils.formatDate(buildDate)).append(" ").append(statusLineItem.getText()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
						return null;
					}
					// Without that contribution, the exception message follows the date after "
					// .\n".
					Date buildDate = new Date();
					ExceptionLogger.logException(e);
					MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, new StringBuilder(String.valueOf(ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED)).append(" ").append(Utils.formatDate(buildDate)).append(" .\n").append(e.getMessage()).toString());
				}
				return null;
			}

			// For every other failure inside the job, the exception is logged and shown as the
			// failure text, the current date and the exception message.
			Date buildDate = new Date();
			ExceptionLogger.logException(e);
			MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, new StringBuilder(String.valueOf(ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED)).append(" ").append(Utils.formatDate(buildDate)).append(" .\n").append(e.getMessage()).toString());
		}catch(final InterruptedException e){
			ExceptionLogger.logException(e);
			getLogger().error(ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED,e);
			String errorMessage = null;
			// Uses the exception's own message, falling back to its cause's localized message. If
			// both are missing, the dialog opens with a null message.
			if(e.getMessage() == null){
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage(); 
				}
			}else{
				errorMessage = e.getLocalizedMessage();
			}
			MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, errorMessage);
		}catch(final Exception ex){
			ExceptionLogger.logException(ex);
			MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ONLINE_UNEXPECTED_ERROR);
		}

		return null;
	}
	
	/**
	 * Enabled only when a provider exists, its state holds an active project, and either online
	 * change feature evaluates true for that project.
	 */
	public boolean isEnabled() {
		if(_projectStatusProvider !=null){
		Map pState = _projectStatusProvider.getCurrentState();
		final IPasProject activePasProject = (IPasProject) pState.get("com.dravera.pas.platform.projectActive");
		if(activePasProject!=null){
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin
					.getPASService(IAuthenticationService.class);
			if(authenticationService.evaluateFeatureExpression(activePasProject, "ST_ONLINE_CHANGE", false)||	
				authenticationService.evaluateFeatureExpression(activePasProject, "FS_ONLINE_CHANGE", false)){
				return true;
			}
		}
		}
		return false;
	}
	
	/**
	 * Delegates the concurrency check and passes the concurrent-activity text to the utility.
	 */
	private boolean isOnlineActivityInprogress() {
		return OnlineOpenEditorActivityUtil.isBlockingOnlineChangeOnlineActivityInProgress(ResourceMessages.ONLINE_ACTIVITY_CONCURRENT_MESSAGE);
	}
}
