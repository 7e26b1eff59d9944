package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * RestoreDetails Dialog to input Project Name and choose a project to restore
 * location from system.
 */

public class RestoreDetailsDialog extends TitleAreaDialog {
	private final String _archivePath;
	private boolean _pageComplete;
	private Button _buttonOK;
	private Button _buttonCancel;
	private Text _restorePathTxt;
	private String _restoredProjectName;
	private String _restorePath;
	private Text _projectNameTxt;
	private Text _backupNameTxt;
	private String _fullRestoreFolderPath;

	/**
	 * The logger. This should never be used directly, instead use the getLogger()
	 * method.
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger. If this was not initialized before, it is initialized in
	 * this method.
	 *
	 * @return The logger.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RestoreDetailsDialog.class);
		}

		return logger;
	}

	public RestoreDetailsDialog(Shell parentShell,
			String restoredProjectName,
			String archivePath,
			String restorePath) {
		super(parentShell);
		// make this dialog resizable
		setShellStyle(getShellStyle() | SWT.RESIZE);

		_restoredProjectName = restoredProjectName;

		_archivePath =archivePath;

		_restorePath = restorePath;

		// Initializes backup preference defaults before the dialog is used.
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
	}

	private Composite createComposite(Composite container){
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginRight = 30;
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		return composite;
	}

	@Override
	protected Point getInitialSize(){
		int width = 700;
		// Only the width is fixed; the height is left to the superclass's computed size.
		int height = super.getInitialSize().y;
		return new Point(width, height);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// set the layout on the container
		GridLayout containerLayout = new GridLayout();
		container.setLayout(containerLayout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite composite = createComposite(container);
		createBackupDetailsComposite(composite);

		return container;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);

		// show the initial message
		this.setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION);

		getShell().setText(PASMessages.RestoreDetailsDialog_TITLE);

		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent){
		// create _buttonOK and _buttonCancel
		_buttonOK = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		_buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// validate all
		validateAllFields();
	}


	private void createBackupDetailsComposite(Composite composite){
		Composite detailsComp = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		detailsComp.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		detailsComp.setLayoutData(data);


		// backup file path
		Label backupNameLbl = new Label(detailsComp, SWT.NONE);
		data = new GridData();
		backupNameLbl.setLayoutData(data);
		backupNameLbl.setText(PASMessages.RestoreDetailsDialog_LABEL_BackupFileName);

		_backupNameTxt = new Text(detailsComp, SWT.BORDER);
		data = new GridData(SWT.FILL, -1, true, false, 3, 1);
		data.widthHint = 500;
		_backupNameTxt.setLayoutData(data);
		_backupNameTxt.setText(_archivePath);
		_backupNameTxt.setEnabled(false);
		_backupNameTxt.setEditable(false);



		// Project name
		Label projectNameLbl = new Label(detailsComp, SWT.NONE);
		data = new GridData();
		projectNameLbl.setLayoutData(data);
		projectNameLbl.setText(PASMessages.RestoreDetailsDialog_LABEL_RestoredProjectName);

		_projectNameTxt = new Text(detailsComp, SWT.BORDER);
		_projectNameTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		data = new GridData(SWT.FILL, -1, true, false, 3, 1);
		_projectNameTxt.setLayoutData(data);
		_projectNameTxt.setText(_restoredProjectName);
		// Project name and archive path are shown but cannot be changed here; only the restore
		// path is editable.
		_projectNameTxt.setEnabled(false);
		_projectNameTxt.setEditable(false);

		// Restore path
		Label restorePathLbl = new Label(detailsComp, SWT.NONE);
		data = new GridData();
		restorePathLbl.setLayoutData(data);
		restorePathLbl.setText(PASMessages.BackupDetails_LABEL_RestorePath);
		_restorePathTxt = new Text(detailsComp, SWT.BORDER);
		_restorePathTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		data = new GridData(SWT.FILL, -1, true, false, 1, 1);
		_restorePathTxt.setLayoutData(data);
		_restorePathTxt.setText(_restorePath);
		_restorePathTxt.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// The field is stored before validation because validateAllFields reads
				// _restorePath.
				_restorePath = _restorePathTxt.getText();
				validateAllFields();
			}
		});

		// browse button
		Button restorePathBtn = new Button(detailsComp, SWT.NONE);
		data = new GridData();
		restorePathBtn.setLayoutData(data);
		restorePathBtn.setText(PASMessages.NewDialog_LABEL_Browse);
		restorePathBtn.addSelectionListener(new SelectionListener() {
			// ---------------------------------------------------------------
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			    // nothing
			}
			// ---------------------------------------------------------------
			@Override
			public void widgetSelected(SelectionEvent e) {

				// directory dialog

				DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText(
						PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				// Starts the folder chooser at the path currently typed, trimmed of surrounding
				// spaces.
				directoryChooser.setFilterPath(_restorePathTxt.getText().trim());

				// open dialog
				String directoryPath = directoryChooser.open();

				// open() returns null when the chooser is cancelled, so the field is left
				// unchanged.
				if (directoryPath != null){
					// Setting the text fires the modify listener, which revalidates the fields.
					_restorePathTxt.setText(directoryPath);
				}
			}
		});

		//Set as default config button
	    Button defaultBackupDirBtn= new Button(detailsComp, SWT.NONE);
		defaultBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
		defaultBackupDirBtn.addSelectionListener(new SelectionAdapter() {
					// ---------------------------------------------------------------
						@Override
						public void widgetSelected(SelectionEvent e) {
							// set default Project location value from preferences to widget
							_restorePathTxt.setText(
							        ProjectDirectoryPreferences.getDefaultProjectLocation());
						}
					});
	}


	/**
	 * Get the archive, restore path and the project name.
	 *
	 * @return the details, or null if the dialog was cancelled
	 */
	public String[] getRestoreDetails(){
		// Blocks until the dialog closes; cancelling returns null, otherwise the three values are
		// returned in a fixed order.
		int open = super.open();
		if (open == Dialog.CANCEL) {
		    Level userActionLevel = Level.toLevel("USER_ACTION");
	        PlatformCorePlugin.getUserActionsLogger()
	                .log(userActionLevel, "Cancel button is pressed on Restore Details dialog");
		    return null;
		}
        Level userActionLevel = Level.toLevel("USER_ACTION");
        PlatformCorePlugin.getUserActionsLogger()
                .log(userActionLevel, "Ok button is pressed on Restore Details dialog "
                    + " archive path " + _archivePath + " restore path " + _restorePath
                    + " project name " + _restoredProjectName);
	    // The order is archive path, restore path, project name; callers index into this array.
	    return new String[] {_archivePath, _restorePath, _restoredProjectName};
	}



	/**
	 * Validate all field and set appropriate error message
	 */
	private void validateAllFields() {
		// Checks stop at the first failure so only one error message is shown; the project-name
		// check runs first.
		if (!validateProjectName()){
			return;
		}

		if (!validateDirectory()){
			return;
		}
	}


	/**
	 * Validates the selected directory location by user and sets the error message.
	 *
	 * @return true if the directory is valid, otherwise false
	 *
	 */
	private boolean validateDirectory() {
		// Resets OK to disabled before any check; only reaching the end enables it again.
		setPageComplete(false);

		// Text widgets are null until the dialog area is built; returning early avoids touching
		// them.
		if (_restorePathTxt == null){
			return false;
		}

		_restorePath = _restorePathTxt.getText();
	    // The archive path is appended with no separator, so this string is only used for the
	    // workspace check and error text below.
	    _fullRestoreFolderPath = _restorePath + _archivePath;

		// check if directory name is empty
		if (_restorePath == null || _restorePath.length () == 0){
			setErrorMessage(NLS.bind(
		         PASMessages.Generic_MESSAGE_MustBeFilled,
						PilzTitleAreaDialog.MSG_DIR));
			return false;
		}

		File dir = new File (_restorePath);
		if (!dir.isDirectory ()){
			setErrorMessage(NLS.bind(
					PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
					PASMessages.NewDialog_MESSAGE_TargetDirectory));
			return false;
		}

		// check that the directory is writable
		if(!Files.isWritable(Paths.get(_restorePath))){
			setErrorMessage(NLS.bind(
                     PASMessages.NewDialog_MESSAGE_MustBeWritableDir,
						PASMessages.NewDialog_MESSAGE_TargetDirectory));
			setPageComplete(false);
			return false;
		}


		// the restore folder must not lie inside the workspace
		String sWsp = ResourcesPlugin.getWorkspace ().getRoot ().getLocation ().toOSString ().toUpperCase ();
		// Both sides are upper-cased so the prefix test ignores case, which matches
		// case-insensitive file systems.
		if (_fullRestoreFolderPath.toUpperCase ().startsWith (sWsp)) {
			setErrorMessage(NLS.bind(
					PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
		             _fullRestoreFolderPath));
			return false;
		}

		// Check directory to ensure it is valid and writable by the current user.
		if (_restorePath == null || _restorePath.equals(""))//$NON-NLS-1$
		{
			setErrorMessage(PASMessages.BackupDetails_MESSAGE_DirectoryDoesNotExist);
			return false;
		}

		File directory = new File(_restorePath);
		if (directory.exists() == false || directory.isDirectory() == false)
		{
			setErrorMessage(PASMessages.BackupDetails_MESSAGE_DirectoryDoesNotExist);
			setPageComplete(false);
			return false;
		}

		if (directory.canWrite() == false)
		{
			setErrorMessage(PASMessages.RestoreDetailsDialog_MESSAGE_WriteProtectedDir);
			setPageComplete(false);
			return false;
		}

		// report success.
		setPageComplete(true);

		// Give the text some character limit so the user doesn't scroll around too much.
		if (_restorePathTxt != null)
		{
			// Limits the path field to 260 characters.
			int numValidFileName = 260;
			_restorePathTxt.setTextLimit(numValidFileName);
		}

		// the directory is OK and valid - check some further cases:
		if (_pageComplete)
		{
			// Compared in lower case so a different letter case of the home path still counts as
			// inside it.
			String userFolderLC = System.getProperty("user.home").toLowerCase();
			if (_restorePath.toLowerCase().startsWith(userFolderLC) == false)
			{
				// path is outside the user's home folder
				this.setMessage(NLS
						.bind(
								PASMessages.NewDialog_MESSAGE_WarningPathOutsideAppData,
								System.getProperty("user.home")),
						IMessageProvider.WARNING);
			}
		}

		return true;
	}

	/**
	 * Validate the new project name entered by the user.
	 * @return true if the project name is valid otherwise false.
	 */
	private boolean validateProjectName() {
		setPageComplete(false);

		if (_projectNameTxt == null){
			return false;
		}

		// The project-name field is not editable, so this text is always the name passed to the
		// constructor.
		_restoredProjectName = _projectNameTxt.getText();

		if (_restoredProjectName == null || _restoredProjectName.equals(""))  //$NON-NLS-1$
		{
			setErrorMessage(PASMessages.RestoreDetailsDialog_MESSAGE_InvalidBackupFileName);
			return false;
		}
		// Rule:
		// Not allowed if the folder contains a folder with the same name as
		// this project name.

		File file = new File(this._restorePath + File.separator + this._restoredProjectName);
		// A folder with the project name in the chosen directory would clash with the restored
		// project, so the name is refused.
		if (file.exists())
		{
			String message = NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExistInDir, new String[] {_restoredProjectName, this._restorePath});
			setErrorMessage(message);
			return false;
		}

		setPageComplete(true);
		return true;
	}


	/**
	 * This method sets the completeness of the dialog
	 *
	 * @param pageComplete
	 *            completion status of the dialog
	 */
	private void setPageComplete(boolean pageComplete) {
		// _buttonOK is dereferenced unguarded, so this must only be called after
		// createButtonsForButtonBar has created the button.
		this._pageComplete = pageComplete;

		// decide if Ok button should be enabled
		_buttonOK.setEnabled(pageComplete);

		// Becoming complete clears any previous error and restores the default prompt.
		if (_pageComplete){
			this.setErrorMessage(null);
			this.setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish);
		}
	}
}
