/*
 * Handles the delete-project command from the project view: it takes the first selected PAS
 * project, checks that its parent folder can be written, stops if certain online activities are in
 * progress, asks for confirmation in a dialog that can also remove contents from disk, then
 * unlocks, deletes and closes the project's editors, and finally refreshes the views and status
 * bar. The handler's isActive field carries the project's active state from execute into the
 * dialog. The dialog enables its delete-contents checkbox only when the project is active and the
 * user's feature expression allows it. A CoreException during deletion is logged, and a single
 * warning names the last project that failed.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.internal.search.TextSearchPageUtils;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

public class PlatformProjectDeleteHandler extends AbstractHandler {
	
	/**
	 * Created on first use by getLogger, so other code should go through getLogger rather than
	 * read this field, which may still be null.
	 */
	private static Logger logger = null;

	/**
	 * Set by execute from the selected project's active state and passed to the dialog
	 * constructor, where it gates the delete-contents checkbox.
	 */
	private boolean isActive = false;
	
	/**
	 * @return Returns the logger.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformProjectDeleteHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Level.toLevel returns DEBUG when no level named USER_ACTION is known, so the level
		// actually used depends on the log4j setup.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting project");
		boolean projectValid = false;
		boolean isPASconnectSubProject = false;
		
		
		// Assumes the common viewer's selection is a StructuredSelection; any other type fails the
		// cast.
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		
		// With nothing selected, the handler only logs a warning and does nothing else.
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected");				
			return null;			
		}
		
		List<IPasProject> selectedPasProjects = new ArrayList<IPasProject>();
		List<PBaseObject> selectedProjects = null;
		com.dravera.pas.platform.model.Project project = null;
		// Only the first selected element is examined, so selectedPasProjects never holds more
		// than one project; if that element is not a project-properties instance, execute falls
		// through and returns null.
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
			PasProject pasProject = (PasProject) selection.getFirstElement();
			String location = pasProject.getProjectParentFolderLocation().toOSString();
			File projectFile = new File(location);
			// An unwritable parent folder blocks deletion only for a project that is not corrupt
			// on disk; a corrupt project continues even when the folder cannot be written.
			if (!projectFile.canWrite() && !pasProject.isProjectCorruptOnDisk()) {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						 PASMessages.NewProjectCreateFailedDialog_TITLE,
						 NLS.bind(PASMessages.DeleteErrorDialog_MESSAGE_DirNotAccessible,location));
				return null;
			}
			if (pasProject.isActive()) {
				isActive = true;
			} else {
				isActive = false;
			}
			// selectedProjects stays null unless the Eclipse project is open and not corrupt;
			// projectValid guards the later editor closing that needs it.
			if (pasProject.isEclipseProjectOpen() && !pasProject.isProjectCorruptOnDisk()) {
				projectValid = true;
				project = pasProject.getModel();
				selectedProjects = new ArrayList<PBaseObject>();
				selectedProjects.add(project);
			}
			selectedPasProjects.add(pasProject);
			
			// For an active project, deletion stops when an online activity is in progress, with
			// the firmware-update and powerflow-open exclusion types passed to the check; the
			// PASconnect sub-project flag is recorded only for active projects.
			for(IPasProject pasProject2 : selectedPasProjects) {
				if(pasProject2.isActive()) {
					boolean booleanOnlineInProgress = (OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
							Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE,IOnlineActivityValidator.ExclusionType.POWERFLOW_OPEN),
							PASMessages.OnlineActivity_Cannot_Delete_Message));
					if (booleanOnlineInProgress) {
						return null;
					}
					isPASconnectSubProject = PASconnectUtils.isPASconnectSubProject(pasProject2);
				}				
			}
			
			DeleteProjectDialog deleteProjectDialog = new DeleteProjectDialog(
					Display.getCurrent().getActiveShell(), selectedPasProjects,isActive);
			IPasProject problematicPasProject = null;
			// True only when the dialog's first button, OK, was pressed.
			if (deleteProjectDialog.openConfirm(Display.getCurrent().getActiveShell(),
					selectedPasProjects)) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Ok is pressed on delete dialog");
				// Unsaved changes are offered for saving only when the contents are kept on disk.
				if (!deleteProjectDialog.getDeleteContent()) {
					EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASMessages.DefaultDialogHeader_TITLE,
							PASMessages.RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges);
				}

				// Removing the contents of a PASconnect sub-project while PASconnect runs needs an
				// extra OK; any other result, including closing the dialog, aborts before anything
				// is deleted.
				if (deleteProjectDialog.getDeleteContent() && isPASconnectSubProject
						&& PASconnectUtils.isPASconnectRunning()) {
					MessageDialog dlg = new MessageDialog(
							Display.getDefault().getActiveShell(),
							PASMessages.DefaultDialogHeader_TITLE, null,
							PASMessages.DeleteWarning_MESSAGE_ClosePASConnect,
							8,
							new String[] { IDialogConstants.OK_LABEL,
									IDialogConstants.CANCEL_LABEL }, 0);
					int result = dlg.open();

					if (result != 0) {
						return null;
					}
				}

				if (projectValid) {
					PlatformDeleteHandler.closeEditors(selectedProjects);
					ComponentPerspective.closeTransientViews();
				}
				// Set the deletion swt cursor
				BusyIndicator.showBusy();
				// The project manager's clipboard is cleared before any project is deleted.
				PlatformLogicPlugin.getProjectManager().setClipboard(null);
				for (IPasProject pasProject2 : selectedPasProjects) {
					if (pasProject2.isActive()) {
						// Unlock the necessary objects
						try {
							// An unlock failure is logged, and deletion of the project still goes
							// ahead.
							pasProject2.unLock();
						} catch (Exception e) {
							ExceptionLogger.logException(e);
							PlatformProjectDeleteHandler
									.getLogger()
									.error("platform project delete handler - cannot unlock project before delete",e);
						}
					}
					try {
						// Editors belonging to the selected projects are gathered before
						// deleteProjectThrow runs, and closed without saving only after it
						// returns; if it throws, they stay open. Editors not yet restored
						// (getEditor(false) returns null) and inputs that do not adapt to
						// IResource are skipped.
						Set<IEditorPart> editorsToClose = new HashSet<IEditorPart>();
						IEditorReference[] openEditors = PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getActivePage()
								.getEditorReferences();
						for (int i=0; i<openEditors.length; i++) {
							IEditorPart editor = openEditors[i].getEditor(false);
							if (editor == null) {
								continue;
							}
							IResource r = (IResource) editor.getEditorInput().getAdapter(IResource.class);
							if (r!=null) {
								IPasProject pasPrj=PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(r);
								if (selectedPasProjects.contains(pasPrj)) {
									editorsToClose.add(editor);
								}
							}
						}
						PlatformLogicPlugin.getProjectManager().deleteProjectThrow(pasProject2,deleteProjectDialog.getDeleteContent());
						editorsToClose.forEach(e -> 
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(e, false));
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
						problematicPasProject = pasProject2;
					}				

				}
			}
			// These refreshes and showFree run after any closed confirmation dialog, including
			// when Cancel was pressed.
			PlatformProblemView.getReferenceToProblemsView().refreshViewer();
			ProjectViewManager.getCommonViewer().refresh();
			
			BusyIndicator.showFree();
			TextSearchPageUtils.INS.refresh();
			updateStatusBar();
			
			if(problematicPasProject != null){
				String message = NLS.bind(com.dravera.pas.platform.core.internal.PASMessages.PAS_WARNING_INCOMPLETE_DELETE, problematicPasProject.getName());
				MessageDialog.openWarning(Display.getCurrent().getActiveShell(),ISSPConstants.PAS_APP_TITLE, message);
			}
			
		}
		
		return null;
	}
	
	/**
	 * <p>
	 * Updates the status bar to the correct status of the freshly
	 * deleted PasProject.
	 * </p>
	 */
	private void updateStatusBar(){
		// Does nothing when the workbench is not running or the manager has no status bar updater.
		if(PlatformUI.isWorkbenchRunning()){
			IProjectManager manager = PlatformLogicPlugin.getProjectManager();
			IStatusBarUpdater statusBarUpdater = manager.getStatusBarUpdater();
			if(statusBarUpdater != null){
				statusBarUpdater.updateContributingStatusBarWidgets();
				statusBarUpdater.updateStatusBarToShowUser("", "");
			}
		}
	}
	 
	/**
	 * Confirmation dialog with OK and Cancel buttons plus a checkbox for deleting contents; the
	 * checkbox state is copied to deleteContents when the dialog closes, so getDeleteContent is
	 * meaningful only afterwards.
	 */
	static class DeleteProjectDialog extends MessageDialog {
		private final List<IPasProject> projects;

		/**
		 * Stays false until close copies the checkbox state into it.
		 */
		private boolean deleteContents;
		
		private Button checkboxDeleteContents;	
		/**
		 * Overwritten by the three-argument constructor; the two-argument constructor passes
		 * false, which leaves the checkbox disabled.
		 */
		public boolean isActive = true;
		
		private static final int PROJECT_LOC_DISPLAY_NAME_LENGTH = 60;

		DeleteProjectDialog(Shell parentShell, List<IPasProject> projects) {
			this(parentShell, projects, false);
		}

		DeleteProjectDialog(Shell parentShell, List<IPasProject> projects,boolean isActive) {
			super(parentShell, getTitle(projects),
					null, 
					getMessage(projects),
					MessageDialog.QUESTION,
					new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
			this.projects = projects;
			
			this.deleteContents = false;
			this.isActive = isActive;			
		}
			
		public boolean close() {
			// The checkbox must be read before super.close disposes its widgets; this relies on
			// createCustomArea having created it.
			this.deleteContents = checkboxDeleteContents.getSelection();
			return super.close();
		}
		
		public boolean getDeleteContent(){
			return this.deleteContents;
		}

		public static String getTitle(List<IPasProject> projects) {
			if (projects.size() == 1) {
				return PASMessages.DeleteConfirmDialog_LABEL_DeleteProjectTitle;
			} else {
				return IDEWorkbenchMessages.DeleteResourceAction_titleProjectN;
			}
		}

		/**
		 * A single project's name is cut to 20 characters plus "...", so a 25-character name shows
		 * as its first 20 characters followed by "..."; otherwise the message is bound to the
		 * project count.
		 */
		public static String getMessage(List<IPasProject> projects) {
			if (projects.size() == 1) {
				String projectNameFormatted;
				IProject project = projects.get(0).getEclipseProject();
				projectNameFormatted = project.getName();
				if(projectNameFormatted.length() > 20){
					projectNameFormatted = projectNameFormatted.substring(0,20).concat("...");
				}
				return NLS.bind(PASMessages.DeleteConfirmDialog_LABEL_DeleteProjectFromPas,
						projectNameFormatted);
			} else {
				return NLS.bind(IDEWorkbenchMessages.DeleteResourceAction_confirmProjectN, new Integer(projects.size()));
			}
		}
		
		/**
		 * Attaches the workbench delete-project help context to the dialog shell.
		 */
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell,
					"org.eclipse.ui.ide.delete_project_dialog_context");
		}
		
		@SuppressWarnings("restriction")
		protected Control createCustomArea(Composite parent) {

			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout());
			checkboxDeleteContents = new Button(composite, SWT.CHECK);
			String text;
			// For one project with a known location, a path longer than 60 characters shows only
			// its first 60 characters plus "...", e.g. a 75-character path shows as 63 characters,
			// while the tooltip keeps the full path.
			if(projects.size() == 1){				
				IProject project = projects.get(0).getEclipseProject();
				if(project == null || project.getLocation() == null){
					text = IDEWorkbenchMessages.DeleteResourceAction_deleteContentsN;
				} else {					
					String projectLocationFormatted;
					projectLocationFormatted = project.getLocation().toOSString();
					//Checking for a long name of the project so that GUI does not break 
					if(projectLocationFormatted.length() > PROJECT_LOC_DISPLAY_NAME_LENGTH){
						projectLocationFormatted = projectLocationFormatted.substring(0,PROJECT_LOC_DISPLAY_NAME_LENGTH).concat("...");
					}	
					text = NLS.bind(PASMessages.DeleteConfirmDialog_LABEL_DeleteProjectFromDisc,projectLocationFormatted);
					checkboxDeleteContents.setToolTipText(project.getLocation().toOSString());
				}
			} else {
				text = IDEWorkbenchMessages.DeleteResourceAction_deleteContentsN;
			}			
			checkboxDeleteContents.setText(text);
			checkboxDeleteContents.setFont(parent.getFont());
			
			// Reads the first project, so the list must not be empty; the checkbox is enabled only
			// when the dialog is active and the EDIT_FS_ST_PROJECT feature expression evaluates to
			// true for that project.
			IPasProject project = projects.get(0);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService.evaluateFeatureExpression(
					project, "EDIT_FS_ST_PROJECT", false);
			
			checkboxDeleteContents.setEnabled(isActive && isEnable);
			//We want to indent the details, so we create
			//a dummy label to size correctly
			Label detailsLabel = new Label(composite, SWT.LEFT);
			detailsLabel.setText(""); //$NON-NLS-1$
			detailsLabel.setFont(parent.getFont());
			
			// The GC exists only to read font metrics and is disposed straight away, since SWT
			// graphics contexts hold operating system resources.
			GC gc = new GC(detailsLabel);
			gc.setFont(detailsLabel.getParent().getFont());
			FontMetrics fontMetrics = gc.getFontMetrics();
			gc.dispose();
		
			GridData data = new GridData();
			// Indents the label by 21 horizontal dialog units, turned into pixels using the font
			// metrics just read.
			data.horizontalIndent = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 21);
			detailsLabel.setLayoutData(data);
			//Create real label
			new Label(composite, SWT.LEFT);
			return composite;
		}
		
		public int open() {
			return super.open();
		}
		
		/**
		 * Returns true only when open reports button index 0 (OK); Cancel or closing the window
		 * returns false.
		 */
		public boolean openConfirm(Shell parent,List<IPasProject> projects) {				
			if (open() == 0) {
				return true;
			} else {
				return false;
			}
		}
	}
	


}
