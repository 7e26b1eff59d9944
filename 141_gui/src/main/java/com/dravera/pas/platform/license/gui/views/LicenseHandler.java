package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.custom.handlers.BackupWorker;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.license.gui.dialogs.LicenseProjectDialog;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.builders.LicenseBuilderHelper;
import com.dravera.pas.platform.license.report.gui.handlers.CreateLicenseCertificateHandler;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.license.ILicense;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Controller class to handle a licensing request.
 *
 */
public class LicenseHandler {
	
	/**
	 * Progress units for the licensing task; the phases below add up against this total.
	 */
	private final int PROGRESS_TOTAL = 100000;
	/**
	 * Integer division gives 16666 units per main phase.
	 */
	private final int INCREMENTS = 66666/4;
	/**
	 * Integer division gives 8333 units per small step, used for the first tick and for the filler
	 * loop.
	 */
	private final int SMALL_INCREMENTS = 33333/4;
	
	/**
	 * Captured once at construction, so later changes to the active project are not seen by this
	 * handler. It may be null.
	 */
	private IPasProject _project;
	private boolean _isMainLicenseView;
	
	
/**
 * Constructor for initialisation.
 *
 * @param isMainLicenceView 
 */
public LicenseHandler(boolean isMainLicenceView) {
	// Bound to whichever project is active when the handler is created.
	_project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	_isMainLicenseView = isMainLicenceView;
}

/**
 * This method will check the results returned from canLicenseProject().
 * if we can license then we will license and backup the project in a background
 * thread while licenseing. If there is an error then display to the user.
 */
public void doLicense(){
		//First check whether project is already licensed. If it is, there is nothing more to do.
		boolean isProjectLicensed = LicenseManager.getInstance(_project).getProjectLicense().isIsLicensed();
		// An already licensed project ends the request with no dialog and no cursor change.
		if (isProjectLicensed) {
			return;
		}
		
		// The list holds one entry per unmet requirement and is empty when licensing may proceed.
		List<ILicense.LicenseError> messages = canLicenseProject();
		
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		// If a build is required in order to licence the project, prompt the user to allow build to proceed.
		if (messages.contains(ILicense.LicenseError.BUILD_REQUIRED)) {
		
			// A build is offered only when a build is the blocker. Insufficient funds alone goes
			// straight to the error dialog.
			BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
			boolean userChoseToBuild = buildProjectHandler.promptUserToSaveAndBuild();
			
			if (!userChoseToBuild) { // If user not chooses to build, cannot proceed so return..
				// Declining the build leaves everything untouched.
				return;
			}
			
			//Recalculate the messages arraylist
			messages = canLicenseProject();
			
			// Re-check BUILD_REQUIRED, if build failed then just return.
			if (messages.contains(ILicense.LicenseError.BUILD_REQUIRED)) {
				// The requirements are checked again after the build. A build that still leaves
				// BUILD_REQUIRED stops here without an error dialog.
				return;
			}
		}
		
		
		if (!messages.isEmpty()) {

			String message = "";
			// With several errors, each message is written on its own line ending in ".\n". A
			// single error is shown as it is.
			if (messages.size() != 1) {
				StringBuilder sb = new StringBuilder(message);
				for (ILicense.LicenseError messageInEnum : messages) {
					sb.append(getRelevantMessageForLicenseError(messageInEnum));
					sb.append(".\n");
				}
				message = sb.toString();
			} else {
				message = getRelevantMessageForLicenseError(messages.get(0));
			}

			// The arrow cursor is restored before the modal dialog opens, so the dialog does not
			// show a busy cursor.
			shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));				
			MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFail_CAPTION, null, message , MessageDialog.ERROR,
					new String[] { com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFail_Button_OK_CAPTION }, 0); 
			dialog.open();
			
		} else { 
			
			// The wait cursor stays until one of the branches below resets it to the arrow.
			shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_WAIT));
			
			// Here we know all licensing criteria have been met.
			// If a license certificate already exists it is reopened, otherwise a new license is generated.
			if (isProjectLicensed && LicenseReportManager.getLicenseManger().getLastGenerateLicenseFile() != null) {
				LicenseReportManager.getLicenseManger().openLatestLicenseCertificate();
			} else {
				boolean proceed = false;
				
				// Only the main license view asks for confirmation. Other callers license without
				// a dialog.
				if (_isMainLicenseView) {
					LicenseProjectDialog licenseDialog = new LicenseProjectDialog(shell);
						
					int returnCode = licenseDialog.open();
					
					// A return code of 0 is taken as acceptance. Any other code cancels.
					if(returnCode == 0){
						proceed = true;
					}
				} else {
					proceed = true;
				}
				
				
				if (proceed) {
					// Reset the licence file name state before generating the new license.
					LicenseReportManager.getLicenseManger().resetLicenseFileName();
					try {
						CreateLicenseAndBackUp licenseAndBackupProject = new CreateLicenseAndBackUp(shell);
	
						NoCancelButtonProgressMonitor progressMonitor = new NoCancelButtonProgressMonitor(
								shell);
						
						// The work is forked off the UI thread and cannot be cancelled, matching
						// the no-cancel monitor.
						progressMonitor.run(true, false, licenseAndBackupProject);
						
						// The download is offered only from the main view, and only after the
						// runnable has finished.
						boolean ok = false;
						if (_isMainLicenseView) {
							ok = MessageDialog.openConfirm(shell, com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_Project_is_now_licensed_TITLE_MESSAGE, com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_Project_is_now_licensed_MESSAGE);
							if (ok) {
								doDownload();
							}
						}
	
					} catch (InvocationTargetException e) {
						// Failures inside the runnable arrive wrapped and are passed on through
						// the logger's rethrow.
						ExceptionLogger.rethrow(e);
					} catch (InterruptedException e) {
						ExceptionLogger.logException(e);
						PlatformUIPlugin.getLogger().error("AccountView: Unterrupted exception", e);
					}
					
					//Ensures the license icon in status bar updates.
					PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
					shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
				} else if (!proceed) { /* We should only get here if the user does not wish to proceed in which case they
					can only select 'cancel', and in this case neither the cancel button nor anything else should have
					its cursor still set to a busy one. */
					shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
					return;
				}
			}
		}
		
		// Restores the arrow cursor on paths that did not return earlier.
		shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));				
	}

	/**
	 * Just attempts to detemine what the relevant message, in clear text, is based on the error content.
	 * 
	 * @param error
	 * @return
	 */
	private String getRelevantMessageForLicenseError(ILicense.LicenseError error) {
		// Only the two known errors have text. Any other value gives an empty string, which still
		// gets ".\n" when several errors are listed.
		if (error == ILicense.LicenseError.INSUFFICIENT_FUNDS) {
			return com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFailInsufficientFunds_MESSAGE.trim();
		} else if (error == ILicense.LicenseError.BUILD_REQUIRED) {
			return com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFailBuildRequired_MESSAGE.trim();
		} else {
			return "";
		}
	}

	/**
	 * Attempts to perform a download through the first registered download project extension.
	 */
	private void doDownload() {
		// When there is no extension registry, nothing happens.
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if (registry != null) {
			List<IDownloadProjectExtensionPoint> exps = new ExtensionHelper(
					"com.dravera.pas.platform.license.gui.downloadProject").getList();

			// Requires at least one contribution to the extension point. An empty list makes
			// get(0) throw. Only the first contribution is used.
			IDownloadProjectExtensionPoint dp = exps.get(0);

			dp.downloadProject();

		}
	}
	
	/**
	 * This method will check and see licensing requirements are meet:
	 * the PASUnit balance must cover the project cost and the project must not require a build.
	 * 
	 * @return
	 */
	private List<ILicense.LicenseError> canLicenseProject(){
		// The check order fixes the message order: funds before build.
		List<ILicense.LicenseError> messages = new ArrayList<ILicense.LicenseError>();
		boolean isBuildRequired = false;
		
		ProjectCostCalculator _projectCostController = new ProjectCostCalculator();
		
		// With no active project, the list stays empty, which the caller treats as "may license".
		if(_project != null){
			isBuildRequired = _project.isBuildRequired();
			
			long projectCost = _projectCostController.calculateProjectCost(LicenseManager.getInstance(_project).getProjectLicense().getCatalogue());
			long currentPASUnitBalance = LicenseManager.getInstance(_project).getProjectLicense().getProjectCredit().getAmount();
			
			// A balance equal to the cost is enough. Only a strictly smaller balance is an error.
			if(currentPASUnitBalance < projectCost){
				messages.add(ILicense.LicenseError.INSUFFICIENT_FUNDS);
			}
			
			if(isBuildRequired){
				messages.add(ILicense.LicenseError.BUILD_REQUIRED);
			}
		}
		
		return messages;
	}
	
	/**
	 * Runnable class to licensing and backup the project.
	 *
	 */
	private class CreateLicenseAndBackUp implements IRunnableWithProgress{

		/**
		 * Set on each run so the helpers below report into the same monitor.
		 */
		private IProgressMonitor progessMonitor;
		private Shell shell;
		
		
		
		public CreateLicenseAndBackUp(Shell shell) {
			this.shell = shell;
		}



		/**
		 * Runs outside the UI thread. UI work such as the backup is posted to the display.
		 */
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			
			int totalProgress = 0;
			
			progessMonitor = monitor;
			// The first small tick shows activity before certificate creation starts.
			progessMonitor.beginTask(com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_LicenseingProject, PROGRESS_TOTAL);
			progessMonitor.worked(SMALL_INCREMENTS);
			totalProgress+=SMALL_INCREMENTS;
			
			CreateLicenseCertificateHandler handler = new CreateLicenseCertificateHandler(this.shell, progessMonitor, _isMainLicenseView);
			
					
			try {
				// A failed certificate is logged only. The license flag below is still set.
				handler.execute(null);
				
			} catch (ExecutionException e1) {
				ExceptionLogger.logException(e1);
				shell.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
				PlatformCorePlugin.getLogger(AccountView.class).error("AccountView.java failed to instanciate or execute CreateLicenseCertificateHandler.java");
			}
			
			progessMonitor.worked(INCREMENTS);
			totalProgress+=INCREMENTS;
			
			
			progessMonitor.setTaskName(com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_UpdatingProjectLicense);	
			// This call uses _project without a null check, unlike the steps after it.
			LicenseManager.getInstance(_project).setLicense(true);
			progessMonitor.worked(INCREMENTS);
			totalProgress+=INCREMENTS;
			
			if (_project != null) {
				LicenseBuilderHelper helper = new LicenseBuilderHelper();
				helper.buildXMLDocument(_project);
			}
			
			if(_project != null){
				// The backup is posted asynchronously to the UI thread. It may still be running
				// when this method returns.
				Runnable backupRunnable = new Runnable() {
					@Override
					public void run() {
						BackupWorker backupWorker = new BackupWorker(_project);
						backupWorker.performNonGUIBackup();
					}
				};
				
				// asyncExec does not wait, so progress continues at once.
				shell.getDisplay().asyncExec(backupRunnable);
			}
			
			progessMonitor.worked(INCREMENTS);
			totalProgress+=INCREMENTS;

			progessMonitor.setTaskName(com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_BuildingRuntime);
			
			// The phases reach 8333 + 3*16666 = 58331. Six filler steps of 8333 bring the count to
			// 108329, at least 100000, with a short pause between steps.
			while(totalProgress < PROGRESS_TOTAL){
				progessMonitor.worked(SMALL_INCREMENTS);
				totalProgress+=SMALL_INCREMENTS;
				Thread.sleep(5);
			}
			
			// The monitor is given a full extra total so the bar ends complete, whatever it showed
			// before.
			progessMonitor.worked(PROGRESS_TOTAL);
			Thread.sleep(5);
		}
		
	}

}
