/*
 * Creates a new project through the create-project wizard and makes it the active project. run
 * returns early while OnlineOpenEditorActivityUtil reports an online activity in progress, and
 * opens the wizard only if saveUsingICM returns true. It then copies the wizard's detail-page
 * values into instance fields, because the background runnable reads them from there. Only when
 * the wizard returns OK does it create the project in a forked, non-cancelable progress dialog,
 * configure the FS and ST users and activate the project. updateGui posts the view refresh back to
 * the UI thread, and both workbench entry points end in run().
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.gui.internal.dialogs.CreateProjectWizard;
import com.dravera.pas.platform.gui.internal.dialogs.SetCancelTextProgressMonitorDialog;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Action that creates a new project using the create project wizard.
 */
public class NewProjectAction extends Action implements IWorkbenchWindowActionDelegate, SSPFrameworkActionFactory.IFrameWorkAction {

	/**
	 * These fields are overwritten on every run, even when the wizard is cancelled, and the
	 * anonymous runnable reads them as fields rather than as captured locals.
	 */
	private String LOCATION = "";

	private String PROJECT_NAME = "";

	private String COMMENT = "";

	private String AUTHOR = "";

	private String VERSION = "";

	/**
	 * Starts as NO and is replaced by the wizard's choice before project creation.
	 */
	private IProjectManager.DisableOnlineChange _disableOnlineChange = IProjectManager.DisableOnlineChange.NO;

	/**
	 * Created lazily on the first call to getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewProjectAction.class);
		}
		return logger;
	}

	public NewProjectAction(final IWorkbenchWindow window) {
		super(PASMessages.New_TOOLBAR_TOOLTIP);
		setText(PASMessages.New_TOOLBAR_TOOLTIP);
		setToolTipText(PASMessages.New_TOOLBAR_TOOLTIP);
		setId("org.eclipse.ui.newWizard");
		setActionDefinitionId("org.eclipse.ui.newWizard");
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor(ISSPWorkbenchGraphicConstants.IMG_ETOOL_NEW));
	}

	@Override
	public void run() {
		// A true result means creation is blocked, so run leaves before logging or opening any
		// dialog.
		if (checkOnlineActivity()) {
			return;
		}
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new project");
		final ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();
		// When saveUsingICM returns false the wizard is never opened and nothing is created.
		if (application.saveUsingICM(PlatformUI.getWorkbench(), false, 3)) {
			Shell shell = Display.getDefault().getActiveShell();
			// Getting a instance of the wizard
			CreateProjectWizard wizard = new CreateProjectWizard(Display.getDefault().getActiveShell(), null, PASMessages.NewProjectDialog_TITLE);
			// opening the create project wizard
			int returnCode = wizard.openCreateProjectWizard(shell);
			// getting the values from the controls in the first page of the wizard
			LOCATION = wizard.getProjectDetailPage().getProjectDirectory();
			// These values are read before the return code is checked, so a cancelled wizard still
			// overwrites the fields, but they are used only on the OK path.
			PROJECT_NAME = wizard.getProjectDetailPage().getProjectName();
			COMMENT = wizard.getProjectDetailPage().getComments();
			AUTHOR = wizard.getProjectDetailPage().getAuthor();
			VERSION = wizard.getProjectDetailPage().getVersion();
			_disableOnlineChange = wizard.getProjectDetailPage().getDisableOnlineChange();

			// retrieving the value for the FS and the ST user
			String passwordFS = wizard.getPasswordPage().getFSPassword();
			// The password values stay as locals and are captured by the runnable for the FS and
			// ST user configuration.
			boolean configureSTUSer = wizard.getPasswordPage().isSTUserConfigured();
			String passwordST = wizard.getPasswordPage().getSTPassword();

			// Performing the project creation only when the wizard was confirmed
			if (returnCode == Window.OK) {
				// create progress bar
				final IPasProject lastActiveProject = PlatformUIPlugin.getProjectManager().getActivePasProject();
				// lastActiveProject is taken before the new project exists; it is passed to
				// activateProjectAction and is later collapsed in the tree.
				try {
					// Transient views are closed before the progress dialog opens and before the
					// active project changes.
					ComponentPerspective.closeTransientViews();
					SetCancelTextProgressMonitorDialog dialogMonitor = new SetCancelTextProgressMonitorDialog(Display.getDefault().getActiveShell());
					// With fork set to true the runnable runs off the UI thread, which is why
					// updateGui has to go through asyncExec; run still blocks here until the
					// runnable finishes.
					dialogMonitor.run(true, // fork
							false, // not cancelable
							new IRunnableWithProgress() {
								@Override
								public void run(final IProgressMonitor monitor) throws InvocationTargetException {
									// Exceptions inside the worker are logged and passed out of
									// the runnable so that an error dialog is shown, and
									// monitor.done runs on every path.
									try {
										// IProgressMonitor.UNKNOWN gives an indeterminate bar
										// because the amount of work is not counted.
										monitor.beginTask(NLS.bind(PASMessages.Create_Project, PROJECT_NAME), IProgressMonitor.UNKNOWN);

										// Creating a project instance
										final IPasProject newProject = PlatformUIPlugin.getProjectManager().createProject(LOCATION, PROJECT_NAME, true,
												COMMENT, AUTHOR, VERSION, _disableOnlineChange, null, false);
										// The refresh is only queued at this point, so it may run
										// on the UI thread while configuration and activation are
										// still going on in the worker.
										updateGui(newProject);

										monitor.setTaskName(NLS.bind(PASMessages.Activating_Project, PROJECT_NAME));
										// FS, ST password configuration
										UserManagementLogicUtils.configureFS_STUsers(newProject, passwordFS, configureSTUSer, passwordST, "FS_User");
										// Logs the login message with the new project's name and
										// the "FS_User" user name that was passed to the
										// configuration call.
										PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
												NLS.bind(PASMessages.UserManagement_LOG_LOG_IN, newProject.getName(), "FS_User"));

										PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new project");
										// activate the new project
										ActivateProjectHandler.activateProjectAction(lastActiveProject, newProject);
									} catch (Exception e) {
										// Any exception, checked or not, is logged here and then
										// rethrown wrapped.
										ExceptionLogger.logException(e);
										// The wrapper carries the cause's message as its own
										// detail message, so the handler below shows the original
										// text in its error dialog.
										throw new InvocationTargetException(e, e.getMessage());
									} finally {
										// done() runs on success and on failure alike, so the
										// progress dialog can close.
										monitor.done();
									}
								}
							});
				} catch (RuntimeException e) {
					// A runtime failure outside the runnable, for example in closeTransientViews
					// or while creating the dialog, is logged and shown in an error dialog.
					ExceptionLogger.logException(e);
					String title = PASMessages.NewProjectErrorDialog_TITLE;
					String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
				} catch (InvocationTargetException e) {
					// Failures from inside the runnable arrive here, and e.getLocalizedMessage()
					// yields the message taken from the original exception.
					ExceptionLogger.handledException("InvocationTargetException: Diasplaying error dialog", e);
					String title = PASMessages.NewProjectErrorDialog_TITLE;
					String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
				} catch (InterruptedException e) {
					// All three handlers report the same way: log the exception, then open an
					// error dialog with the new-project title.
					ExceptionLogger.handledException("InterruptedException: Diasplaying error dialog", e);
					String title = PASMessages.NewProjectErrorDialog_TITLE;
					String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
				}

				// This runs after every outcome of the dialog, successful or not, and fully
				// collapses the previously active project, because -1 means all levels.
				if (lastActiveProject != null) {
					ProjectViewManager.getCommonViewer().collapseToLevel(lastActiveProject, -1);
				}
			}
		}

	}

	// Refreshes the project view and selects the new project
	private void updateGui(final IPasProject newProject) {
		// The caller runs on the progress dialog's worker thread, so the tree is touched only
		// inside asyncExec on the UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				ProjectViewManager.getCommonViewer().refresh();
				StructuredSelection nullSelection = new StructuredSelection();
				StructuredSelection initialSelection = new StructuredSelection(newProject);
				// Clearing the selection first makes the next call a change from an empty
				// selection, whatever was selected before.
				ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
				ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
				ProjectViewManager.getCommonViewer().getTree().setFocus();
				// A Selection event with an empty Event makes the tree's Selection listeners react
				// as if the user had clicked the new node.
				ProjectViewManager.getCommonViewer().getTree().notifyListeners(SWT.Selection, new Event());
			}
		});
	}

	/**
	 * The delegate entry point ignores the action argument and shares all of its logic with run().
	 */
	@Override
	public void run(final IAction action) {
		run();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(final IWorkbenchWindow window) {
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	/**
	 * Returns true while an online activity is in progress; FIRMWARE_UPDATE is passed as the
	 * exclusion type, together with the cannot-create message.
	 */
	private boolean checkOnlineActivity() {
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE),
				PASMessages.OnlineActivity_Cannot_Create_Message);
	}

}
