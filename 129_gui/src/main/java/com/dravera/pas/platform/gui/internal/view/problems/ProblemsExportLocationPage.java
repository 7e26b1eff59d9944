package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page of the problems export with input elements for file name and
 * location
 */
public class ProblemsExportLocationPage extends WizardPage {

	/**
	 * Wizard page that asks for the CSV file name and target directory. The page stays incomplete
	 * until both are valid.
	 */
	private Text _fileNameTxt; // Input element for file name
	private Text _problemsExportLocTxt; // Input element for export location
	private Button _browseBtn; // Browse button for directory chooser
	private String _fileLocation;
	public static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";

	private static String ReportLayoutPage_Message_Description = ""; // Information
																		// text
																		// on
																		// this
																		// page

	private static final int MAX_REPORT_NAME_LENGTH = 55; // Maximum length of
															// the report name

	private String _partName;
	/**
	 * Holds a separator plus the timestamp, for example "/2024-01-31_14.05.09_". It is fixed once
	 * when the page is built, so getFileLocation reuses the same timestamp however often it is
	 * called.
	 */
	private String _fileNameTimeStamp;
	
	private final String CSV = ".csv";

	protected ProblemsExportLocationPage(String pageName, String partName) {
		super(pageName);

		// title and description in the title area of the page
		setTitle(PASMessages.ProblemsExportLayoutPage_Title_Name); // Report
																	// layout
																	// page name
		setDescription(ReportLayoutPage_Message_Description);
		
		_partName = partName;
	}

	/**
	 * Adds all control elements to the composite.
	 */
	public void createControl(Composite parent) {
		// create the composite
		Composite composite = new Composite(parent, SWT.NONE);

		// a grid is created for the appearance of the wizard elements
		GridLayout layout = new GridLayout(3, false);
		layout.verticalSpacing = 15;
		composite.setLayout(layout);

		// Create the wizard elements
		createCsvFileName(composite);

		// The file name field must exist before the location field gets its listeners and value,
		// because validation reads both fields.
		createExportLocation(composite);

		addListeners();
		// Must run after addListeners: setting the location text fires the modify listener and
		// validates at once.
		loadPreferences();


		Dialog.applyDialogFont(composite);

		// set the composite as the control for this page
		setControl(composite);
	};

	/**
	 * Creates Label and input element for the name of the exported CSV file.
	 * Provides also a timeStamp for given File
	 * 
	 * @param parent
	 */
	private void createCsvFileName(Composite parent) {
		// create the location label
		Label label = new Label(parent, SWT.NULL);
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		label.setText(PASMessages.ProblemsExport_Page_Name);
		// initialize path name
		final String TIMESTAMP_FORMAT = "yyyy-MM-dd_HH.mm.ss";
		// The pattern uses dots and underscores only, so the timestamp stays valid inside a file
		// name and matches the allowed name characters.
		DateFormat df = new SimpleDateFormat(TIMESTAMP_FORMAT);
		
		// Compose preference store
		IPreferenceStore prefStore = PlatformUI.getPreferenceStore();
		final String PROBLEMS_LOCATION = ProblemsExportLocationPreferencePage.PROBLEMS_EXPORT_OUTPUT_LOCATION;
		_fileLocation = prefStore.getString(PROBLEMS_LOCATION);
		// Stored paths may use backslashes; they are converted to the platform separator before
		// joining.
		_fileLocation = _fileLocation.replace('\\', File.separatorChar);
		// The full path built here is kept in a field, but getFileLocation builds the path again
		// from the current field texts.
		_fileNameTimeStamp = File.separatorChar + df.format(new Date()) + "_";
		_fileLocation += _fileNameTimeStamp + _partName + CSV;
		// create the location text field
		_fileNameTxt = new Text(parent, SWT.BORDER);
		_fileNameTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Only the part name is shown for editing. The timestamp prefix and ".csv" are added when
		// the path is built.
		_fileNameTxt.setText(_partName);
		
		//placeholder for a layout matrix
		new Label(parent, SWT.NULL);
	}

	/**
	 * Creates Label, input element and Button for the location of the exported
	 * file.
	 */
	private void createExportLocation(Composite parent) {
		// create the location label
		Label label = new Label(parent, SWT.NULL);
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		label.setText(PASMessages.ProblemsExportLayoutPage_Label_ExportLocation); // Label
																					// of
																					// the
																					// Export
																					// Location

		// create the location text field
		_problemsExportLocTxt = new Text(parent, SWT.BORDER);
		_problemsExportLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create browse button
		_browseBtn = new Button(parent, SWT.PUSH);
		_browseBtn.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		_browseBtn.setText(PASMessages.ProblemsExportLayoutPage_Button_Browse); // Label
																				// of
																				// the
																				// Browse
																				// Button
	}

	/**
	 * Sets the page complete or not. If complete is set to true, the error
	 * message is cleared.
	 * 
	 * @param complete
	 */
	@Override
	public void setPageComplete(boolean complete) {
		// A completed page also clears any earlier error, so callers passing true need not reset
		// the message themselves.
		super.setPageComplete(complete);
		// if the page is complete delete error message
		if (complete)
			setErrorMessage(null);
	}

	/**
	 * Sets the page complete or not and set specific error message. Invokes
	 * setComplete
	 * with given boolean value and then sets specific error.
	 * 
	 * @param b
	 * @param errorMsg
	 */
	private void setPageComplete(boolean b, String errorMsg) {
		// Complete page or not
		setPageComplete(b);
		// Set specific error message
		setErrorMessage(errorMsg);
	}

	/**
	 * Adds the needed listener to the input elements.
	 */
	private void addListeners() {
		_fileNameTxt.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validateAllInputFields();
			}
		});

		_problemsExportLocTxt.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validateAllInputFields();
			}
		});

		// Open a dialog to choose a directory when the browse button gets
		// clicked
		_browseBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				openDirectoryChooser(_problemsExportLocTxt.getText());
			}

			/**
			 * Opens a DirectoryDialog and saves the chosen directory in the
			 * input location text field on this page.
			 * 
			 * @param initPath
			 *            Path currently entered in the location field
			 */
			private	void openDirectoryChooser(String initPath) {

				// Create a DirectoryDialog
				DirectoryDialog dirDialog = new DirectoryDialog(getShell(), SWT.SINGLE);

				// Set the initial filter path to the chosen report directory
				// if it exists
				if (initPath != null && !initPath.isEmpty()) {
					File file = new File(initPath);
					if (file.exists() && file.isDirectory()) {
						dirDialog.setFilterPath(file.getAbsolutePath());
					}

				}

				// Open the Dialog and save the selected directory
				String selectedDirectory = dirDialog.open();

				// Do nothing if the dialog was canceled
				if (selectedDirectory == null) {
					return;
				}

				// Save the selected directory in the input location text field
				_problemsExportLocTxt.setText(selectedDirectory);
				
				validateAllInputFields();
			}

		});

	}

	/**
	 * Checks input field for the report name. Sets PageComplete to false if the
	 * name is empty, include illegal characters or is to long. Provides errors
	 * for the user on each different error check. null as errormessage if the
	 * name is valid.
	 * 
	 */
	private void validateExportName() {
		String reportName = _fileNameTxt.getText();

		// Check if the name exceeds the maximum length
		if (reportName.length() > MAX_REPORT_NAME_LENGTH) {
			String errMsg = NLS.bind(
					com.dravera.pas.platform.logic.internal.PASMessages.Generic_Logic_MESSAGE_MustNotBeGreaterThan,
					new Object[] { PASMessages.ProblemsExport_Page_Name, MAX_REPORT_NAME_LENGTH }); //$NON-NLS-1$

			setPageComplete(false, errMsg);
			return;
		}
		// Completes the page with no error message
		this.setPageComplete(true);

		// check for any character except 0-9, a-z, A-Z and _ and .
		if (reportName.matches("[A-Za-z0-9_.]+")) { //$NON-NLS-1$
			this.setPageComplete(true);
		} else {
			setPageComplete(false, PASMessages.ProblemsExportLayoutPage_Message_InvalidReportNameMessage);
		}
	}

	/**
	 * Validates all input fields.
	 */
	private void validateAllInputFields() {
		// Validate the export name
		validateExportName();
		// The location is checked only once the name is valid, so the page shows one error at a
		// time and the name error wins.
		if (!isPageComplete())
			return;

		// Validate the location
		validateLocation();
		if (!isPageComplete())
			return;
	}

	private void validateLocation() {
		String location = _problemsExportLocTxt.getText();
		File file = new File(location);
		// exists() already covers directories, so an existing plain file passes this check as
		// well.
		if (file.isDirectory() || file.exists()) {
			setPageComplete(true);
		} else {
			setPageComplete(false, PASMessages.ProblemsExportLayoutPage_Message_ErrorMessage);
		}
	}

	private void loadPreferences() {
		IPreferenceStore ips = PlatformUI.getPreferenceStore();
		final String PROBLEMS_LOCATION = ProblemsExportLocationPreferencePage.PROBLEMS_EXPORT_OUTPUT_LOCATION;
		String defaultLocationPref = ips.getString(PROBLEMS_LOCATION);
		// With no stored location, falls back to a "PAS4000" folder under the user's documents
		// directory and creates it if missing. If that directory cannot be found, the empty string
		// is kept and the location check fails.
		if (defaultLocationPref.isEmpty()) {
			final String myDocumentsDir = Windows.getMyDocumentsDir();
			File file = null;
			// If the my documents directory could not be retrieved do not
			// pass a null value to the File constructor
			if (myDocumentsDir != null && !myDocumentsDir.isEmpty()) {
				file = new File(myDocumentsDir, PAS_PROJECT_DIRECTORY_NAME);
				if (!file.exists()) {
					file.mkdirs();

				}
			}
			if (file != null) {
				defaultLocationPref = file.getAbsolutePath();
			}
		}
		defaultLocationPref = defaultLocationPref.replace('\\', File.separatorChar);
		_problemsExportLocTxt.setText(defaultLocationPref);
		validateLocation();
		// validateAllInputFields validates the location again. The call before it reports only the
		// location result, and the name check here may then overwrite it.
		validateAllInputFields();
	}

	/**
	 * Report file location
	 * 
	 * @return locationText
	 */
	public String getFileLocation() {
		// Joined by plain concatenation: directory, separator plus timestamp, entered name,
		// ".csv". Example: "/docs" + "/2024-01-31_14.05.09_" + "errors" + ".csv".
		return _problemsExportLocTxt.getText() + _fileNameTimeStamp + _fileNameTxt.getText() + CSV;
	}

}
