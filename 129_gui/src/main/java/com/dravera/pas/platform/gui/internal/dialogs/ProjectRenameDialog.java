package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.DataValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.Project;

import java.io.File;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog to enter a new name for a project.
 */
public class ProjectRenameDialog extends PilzTitleAreaDialog {

	/**
	 * Upper limit on the name length, passed as maxFileNameLength by verifyProjectName.
	 */
	public static final int PROJECT_MAX_FILE_NAME = 55;
	
	private IPasProject pasProject;
	private String new_name;
	public static final int PROJECT_DISPLAY_NAME_LENGTH = 20;

	/**
	 * Class constructor
	 * 
	 * @param shell The parent shell
	 * @param thePasProject The project to rename
	 * 
	 */
	public ProjectRenameDialog(Shell shell, IPasProject thePasProject) {
    	
		super(shell, PASMessages.RenameDialog_TITLE);

		pasProject = thePasProject;
    	
    	// Names longer than 20 characters are cut and end with "...". For example, a 25-character
    	// name becomes its first 20 characters plus "...", 23 characters in all.
    	String projectNameFormatted = pasProject.getName();
    	
		if (projectNameFormatted.length() > PROJECT_DISPLAY_NAME_LENGTH)
			projectNameFormatted = projectNameFormatted.substring(0, PROJECT_DISPLAY_NAME_LENGTH).concat("...");
			
		// use this to rename
    	new_name = pasProject.getName();
		
	}
	
	/**
	 * Overridden to check that no directory with the new name exists yet
	 */
	@Override
	protected void okPressed() {
		
		IPath parentLocation = pasProject.getProjectParentFolderLocation();
		
		if(parentLocation!=null){
			
			// Builds the target folder next to the current project folder, so a folder with the
			// new name there blocks the rename.
			String projectPath=parentLocation.toOSString()+File.separator+new_name;
						
			if(!validateProjectNameAndDir(projectPath, PASMessages.RenameErrorDialog_TITLE, PASMessages.RenameFailedDialog_MESSAGE_DirAlreadyExists))
				return;

			// Reached only when the target folder does not exist. If there is no parent location,
			// nothing is done and the dialog stays open.
			super.okPressed();
		}else {
			// should not happen, but we should log the case
			getLogger().error("cannot retrieve project parent location");
		}
		
	}
	
	public void renameProjectModel(final IPasProject pasProject, final String newName){
		
		TransactionalEditingDomain ted = pasProject.getTransactionalEditingDomain();
		IOperationHistory oh = pasProject.getOperationHistory();
		final Project project = pasProject.getModel();
		
		// Runs in an EMF transaction through the project's operation history, so the name change
		// can be undone.
		IUndoableOperation operation = new PASAbstractEMFOperation(ted, "RenameProject") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException{
				project.setName(newName);
				setResult(project);
				return Status.OK_STATUS;
			}
		};
		
		try {
			// A failed execution is logged twice and not rethrown, so callers do not learn of the
			// failure.
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			
			ExceptionLogger.logException(e);
			getLogger().error("Cannot rename project.", e);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// validate the initial name so the OK button state matches it
		verifyName(new_name);
	}
	/** 
	 * Creates the name widgets.
	 * 
	 * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {

		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;

		// set the height of the internal panel
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 150;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// create the controls for naming

		Label name_lbl = new Label(mainPanel, SWT.NONE);
		name_lbl.setText(PASMessages.NewDialog_LABEL_Name);

		final Text name_txt = new Text(mainPanel, SWT.BORDER);
		name_txt.setText(new_name);
		name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		name_txt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				new_name = name_txt.getText();
				verifyName(new_name);
			}
		});
		
		name_txt.selectAll();

		return mainPanel;
	}

	/**
	 * Verify that the <code>data_name</code> is valid or not.
	 * @param data_name name
	 */
	protected void verifyName(final String data_name) {
		
		setPageComplete(false);
		String errorMessage;
		
		// The current project name disables OK with no error shown, since renaming to the same
		// name is not allowed.
		if(pasProject.getName().equals(data_name)){
			setErrorMessage(null);
			setMessage(null);
			return;
		}
		else
			errorMessage = verifyProjectName(data_name);
		
		// Relies on an empty string meaning the name is valid; both validators return "" on
		// success.
		if ("".equals(errorMessage)) {
			setPageComplete(true);
		} else {
			setErrorMessage(errorMessage);
			return;
		}
	}

	/**
	 * Returns the new name
	 * 
	 * @return name
	 */
	public String getNewName() {
		
		return new_name;
	}

	/**
	 * checks whether the offered project path already exists, pops up an error message dialog if it does
	 * 
	 * @param projectPath
	 *            the to be checked path
	 * @return true, if project path doesnt exist yet
	 */
	public static boolean validateProjectNameAndDir(String projectPath, String dialogTitle, String message) {
		File projectFile = new File(projectPath);
		if (projectFile.exists()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), dialogTitle,
					NLS.bind(message,new Object[] {
					projectPath }));
			return false;
		}
		return true;
	}
	
	/**
	 * checks whether the offered project path is writable, pops up an error message dialog if it is not
	 * 
	 * @param projectPath
	 *            the to be checked path
	 * @return true, if project path is writable
	 */
	public static boolean validateProjectDir(String projectPath, String dialogTitle, String message) {
		File projectFile = new File(projectPath);
		if (projectFile.canWrite()== false) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), dialogTitle,
					NLS.bind(message,new Object[] {
					projectPath }));
			return false;
		}
		return true;
	}
	
	/**
	 * Validates a project name, including the check for an already existing project name.
	 * 
	 * @param data_name
	 * @return error message, empty if the name is valid
	 */
	public static String verifyProjectName(String data_name) {

		String verificationResult = ProjectRenameDialog.verifyProjectNameForEverythingBarDuplicateNameCheck(data_name, PROJECT_MAX_FILE_NAME);

		// Compares by identity with "". This works only because the literal "" returned below is
		// the same interned string. Any other empty string would skip the duplicate check.
		if (verificationResult == ""
				&& !NamingObjectsValidator.isNameUnique(data_name, PlatformUIPlugin.getProjectManager().getModelProjectNames())) {
			verificationResult = NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExistInWs,data_name);
		}

		return verificationResult;
	}

	/**
	 * Validates a project name without checking for an already existing project name.
	 * 
	 * @param data_name
	 * @param maxFileNameLength
	 * @return error message, empty if the name is valid
	 */
	public static String verifyProjectNameForEverythingBarDuplicateNameCheck(String data_name, int maxFileNameLength) {
		// The checks run in a fixed order: empty, length, allowed characters, reserved file names,
		// reserved characters. Only the first failure is reported.
		if (NamingObjectsValidator.isTextNullOrEmpty(data_name))
			return NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, MSG_NAME);

		if (data_name.length() > maxFileNameLength)

			return NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, new Object[] {
					MSG_NAME, maxFileNameLength });

		if (!DataValidator.isValidProjectName(data_name))
			return NLS.bind(PASMessages.Generic_MESSAGE_ValidCharacters, new Object[] {MSG_NAME});

		// Returns the reserved name that matched, or null when none matched.
		String reserved_name = DataValidator.isValidFileName(data_name);

		if (reserved_name != null)
			return NLS.bind(PASMessages.NewDialog_MESSAGE_NameCannotBe, new Object[] { reserved_name });

		String reserved_char = DataValidator.isValidFileChar(data_name);

		if (reserved_char != null)
			return NLS.bind(PASMessages.NewDialog_MESSAGE_NameCannotContain, new Object[] { reserved_char });

		return "";
	}

}
