package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * Dialog asking for the report directory and file name; the directory choice is remembered in the
 * preference store between uses.
 */
public class GenerateFSCompareReportDialog extends TitleAreaDialog {
	private Text fArchiveText;
	private String fBackupDirectory;
	private boolean fPageComplete;	
	private Button fOkButton;
	private Button fCancelButton;
	public static final String LAST_DIR_SELECTED_KEY = "lastdirectoryselectedkey";
	private String[] fFileNamesInDirectories;
	private String fArchiveName;
	private Shell fParentShell;
	
	private GenerateFSCompareReportDialog fSubDialog = null;

	public GenerateFSCompareReportDialog(Shell parentShell, String leftProjectName, String rightProjectName) {
		super(parentShell);
		fParentShell = parentShell;
		setTitle(CompareMessages.ProjectFSCompareDialog_Title);
		// The preference store returns an empty string for an unset key, so the empty check below
		// is what selects the fallback.
		fBackupDirectory = PlatformUI.getPreferenceStore().getString(LAST_DIR_SELECTED_KEY);
		if(fBackupDirectory == null || fBackupDirectory.isEmpty())
		{
			fBackupDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation(); // Set the Default backup Directory to Project Directory
		}
		// When there is no directory, the file list stays null and the duplicate check treats
		// every name as new.
		if(fBackupDirectory != null){
			fFileNamesInDirectories = getAllFilesInReportDirectory(fBackupDirectory);
		}
		// Default name such as "<default> A - B", which the user may edit before confirming.
		fArchiveName = CompareMessages.ProjectFSCompareDialog_DefaultReportName + " " + leftProjectName + " - "+ rightProjectName;
	}
	
	/**
	 * Returns an array of file names that are located within a specified directory.
	 * @param backupDir
	 * 		the directory whose file names are listed.
	 * @return
	 * 		an array of file names.
	 */
	private String[] getAllFilesInReportDirectory(String backupDir) {
		// Starts empty so a missing directory yields no names; File.list can still return null if
		// the path is not a readable directory.
		String[] filesInDir = new String[0];
		File backupfolder = new File(backupDir); 
		if (backupfolder.exists()) {		
			filesInDir = backupfolder.list();
		}
		return filesInDir;
	}	
	
	/**
	 * Checks if the report file name to be saved is a duplicate, this name
	 * is compared to each of the file names within the specified report
	 * directory.
	 * @return
	 * 		true if the report file name to be saved is a duplicate, false 
	 * 		otherwise.
	 */
	private boolean isReportFileNameADuplicate()
	{	
		// The comparison adds ".ods", but the saved file also carries a timestamp, so this only
		// matches a file with exactly the name typed.
		boolean isDuplicate = false;
		if(fFileNamesInDirectories != null && fArchiveName != null)
		{	
			for(int i = 0; i < fFileNamesInDirectories.length; i++)
			{
				isDuplicate = (fArchiveName+".ods").equals(fFileNamesInDirectories[i]);
				if(isDuplicate)
				{
					break;
				}
			}
		}
		return isDuplicate;
	}
	
	
	private Composite createComposite(final Composite container) {
		final Composite composite = new Composite(container, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.verticalSpacing = 3;
		layout.horizontalSpacing = 10;
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {
		// The base dialog area gets a fresh GridLayout so the child composite fills it.
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
		createReportDetailsComposite(createComposite(container));
		return container;
	}
	
	@Override
	protected Control createContents(final Composite parent) {
		final Control contents = super.createContents(parent);
		// The title is set again here because the title area only exists once the contents are
		// created.
		setTitle(CompareMessages.ProjectFSCompareDialog_Title);
		setMessage(CompareMessages.ProjectFSCompareDialog_ClickOkToFinish);

		getShell().setText(CompareMessages.ProjectFSCompareDialog_Title);
		return contents;
	}	
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		fOkButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);		
		fCancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// Validation runs after the buttons exist, since setPageComplete enables or disables the
		// OK button.
		validateAllFields();
	}
	
	@Override
	protected void okPressed() {		
		// A duplicate name needs confirmation; declining leaves the dialog open so the name can be
		// changed.
		if(isReportFileNameADuplicate()){
			
			boolean isConfirmationOk = MessageDialog.openConfirm(fParentShell, CompareMessages.ProjectFSCompareDialog_OverwriteConfirmationTitle, CompareMessages.ProjectFSCompareDialog_OverwriteConfirmationMessage);
			
			if(isConfirmationOk){
				super.okPressed();
			}
		}
		else
		{
			super.okPressed();
		}	
	}
	
	private void createReportDetailsComposite(Composite composite) {
		final Composite detailsComp = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Three columns: label, text field and button in the directory row; the name field spans
		// two columns to line up.
		int defaultNumColums = 3;
		gridLayout.numColumns = defaultNumColums;
		detailsComp.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		detailsComp.setLayoutData(data);		         
		
		// The directory row is created before the name row so it appears on top.
		createReportDirChangeArea(detailsComp);
		
		final Label archiveLbl = new Label(detailsComp, SWT.NONE);
		data = new GridData();
		archiveLbl.setLayoutData(data);
		archiveLbl.setText(PASMessages.NewDialog_LABEL_Name);
		
		fArchiveText = new Text(detailsComp, SWT.BORDER);
		fArchiveText.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_WHITE));
		data = new GridData(SWT.FILL, SWT.DEFAULT, true, false, 2, 1);
		fArchiveText.setLayoutData(data);
		fArchiveText.setText(fArchiveName);	
		
		fArchiveText.addModifyListener(new ModifyListener(){
			public void modifyText(final ModifyEvent e) {
				validateAllFields();
			}
		});		
	}
		
	
	private void createReportDirChangeArea(Composite parent)
	{
		// This reuses the parent composite and replaces its layout and layout data instead of
		// creating a new panel.
		Composite reportDirPnl = parent;
		GridLayout gridLayout = new GridLayout(3, false);
		reportDirPnl.setLayout(gridLayout);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		reportDirPnl.setLayoutData(data);
		Label reportDirLbl = new Label(reportDirPnl,SWT.NONE);
		reportDirLbl.setText(CompareMessages.ProjectFSCompareDialog_Directory);
		final Text reportDirTxt = new Text(reportDirPnl, SWT.BORDER);
		reportDirTxt.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_WHITE));
		GridData data2 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		reportDirTxt.setLayoutData(data2);
		reportDirTxt.setText(fBackupDirectory);
		// The directory can only be changed through the Change button, never typed.
		reportDirTxt.setEnabled(false);
		reportDirTxt.setEditable(false);
		final Button changeReportDirBtn = new Button(reportDirPnl, SWT.NONE);
		changeReportDirBtn.setText(CompareMessages.ProjectFSCompareDialog_ButtonChange);
		changeReportDirBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				DirectoryDialog directoryChooser = new DirectoryDialog(Display
						.getCurrent().getActiveShell());
				directoryChooser.setText(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				directoryChooser.setFilterPath(fBackupDirectory);
				String directoryPath = directoryChooser.open();
				if (directoryPath != null) {
					fBackupDirectory = directoryPath;
					reportDirTxt.setText(fBackupDirectory);
					// The file list is refreshed so the duplicate check matches the newly chosen
					// directory.
					fFileNamesInDirectories = getAllFilesInReportDirectory(fBackupDirectory); // get all files and subfiles from the report directory
					// Saved immediately, even if the dialog is then cancelled.
					PlatformUI.getPreferenceStore().setValue(LAST_DIR_SELECTED_KEY, fBackupDirectory); // save the last directory selected
					
					validateAllFields();					
				}
			}
		});				
	}	
	
		
	/**
	 * Only the name is validated; the early return leaves room for further checks in sequence.
	 */
	private void validateAllFields() {
		if (!validateName()) {
			return;
		}
	}	
	
	private boolean validateName() {
		// OK is disabled first, so every failing path below leaves it disabled.
		setPageComplete(false);
		// The text field does not exist yet on the first call from createButtonsForButtonBar,
		// which happens before the dialog area is created.
		if (fArchiveText == null) {
			return false;
		}
		fArchiveName = fArchiveText.getText();

		String errorMessage = validateReportFileName(fArchiveName);
		// An empty message means valid; any other string is shown as the error.
		if (!"".equals(errorMessage)) {
			setErrorMessage(errorMessage);
			return false;
		}
		
		
		// The limit is recomputed on every edit from the current name and directory.
		fArchiveText.setTextLimit(calculateMaxFileNameLength(fArchiveName));
		setPageComplete(true);			
		return true;
	}		
	
	/**
	 * Validates whether report file name provided
	 * violates any of the required file name rules.
	 * @param variantToBeArchivedName
	 * 		the report file name.
	 * @return
	 * 		an empty string if the file name meets all required file
	 * 		name rules or any specific message if any file name rule is
	 * 		violated.
	 */
	private String validateReportFileName(String variantToBeArchivedName) {
		String errorMessage = "";
		if (!isValidFilename(variantToBeArchivedName)) {
			errorMessage = CompareMessages.ProjectFSCompareDialog_InvalidNameMessage;
		}
		return errorMessage;
	}
	
	
	/**
	 * Checks if the file name provided is a valid Windows file name.
	 * @param testFileName
	 * 		the filename to be tested.
	 * @return
	 * 		true if the filename passes all valid file name rules, false
	 *  	otherwise.
	 */
	public static boolean isValidFilename(String testFileName) {
		// Compiled with COMMENTS, so whitespace and text after # in the pattern are ignored;
		// reserved device names are rejected with or without an extension, in any case.
		Pattern pattern = Pattern.compile("# Match a valid Windows filename (unspecified file system).          \n"
				+ "^                                # Anchor to start of string.        \n"
				+ "(?!                              # Assert filename is not: CON, PRN, \n"
				+ "  (?:                            # AUX, NUL, COM1, COM2, COM3, COM4, \n"
				+ "    CON|PRN|AUX|NUL|             # COM5, COM6, COM7, COM8, COM9,     \n"
				+ "    COM[1-9]|LPT[1-9]            # LPT1, LPT2, LPT3, LPT4, LPT5,     \n"
				+ "  )                              # LPT6, LPT7, LPT8, and LPT9...     \n"
				+ "  (?:\\.[^.]*)?                  # followed by optional extension    \n"
				+ "  $                              # and end of string                 \n"
				+ ")                                # End negative lookahead assertion. \n"
				+ "[^<>:\"/\\\\|?*\\x00-\\x1F]*     # Zero or more valid filename chars.\n"
				+ "[^<>:\"/\\\\|?*\\x00-\\x1F\\ .]  # Last char is not a space or dot.  \n"
				+ "$                                # Anchor to end of string.            ",
				Pattern.CASE_INSENSITIVE | Pattern.COMMENTS | Pattern.UNICODE_CASE);
		Matcher matcher = pattern.matcher(testFileName);
		boolean isMatch = matcher.matches();
		return isMatch;
	}	
	
	/**
	 * Determines the maximum file name length that is valid
	 * based on the length of the full qualified path name of
	 * the report directory.
	 * @param archiveName
	 * 		the report file name whose length will be checked against
	 * 		the maximum name length based on the total path length
	 * 		of the specified report directory.
	 * @return
	 * 		the maximum file name length.
	 */
	private int calculateMaxFileNameLength(String archiveName) {
		int maximumFileLength = 0;
		// Appending 1 adds the character "1" to the string, so the length counts one extra
		// character standing for the separator.
		String fullFileNameIncludingPath = archiveName 
				+ fBackupDirectory + 1; 
		// Against a path limit of 260, e.g. name of 20 and directory of 30 characters gives 260 -
		// 51 = 209; a very long directory can make this zero or negative.
		maximumFileLength = 260 - fullFileNameIncludingPath.length();
		return maximumFileLength;
	}	
	
	private void setPageComplete(boolean complete) {
		fPageComplete = complete;
		// Requires fOkButton to exist, which is why validation is first triggered from
		// createButtonsForButtonBar.
		fOkButton.setEnabled(fPageComplete);
		if (fPageComplete) {
			setErrorMessage(null);
			setMessage(CompareMessages.ProjectFSCompareDialog_ClickOkToFinish);
		}		
	}
	
	public String getReportFilePath() {
		// Opens the dialog modally and blocks until it closes.
		int open = super.open();
		if(open == Dialog.CANCEL){
			return null;
		}
		else if (fSubDialog != null) {
			// fSubDialog is never assigned here, so this branch is not taken unless it is set
			// elsewhere.
			return fSubDialog.getReportFilePath();
		}		
		// Path without an extension; the caller adds the timestamp and ".ods".
		return fBackupDirectory + File.separator + fArchiveName;
	}
	
}
