/*
 * Builds a wizard page where the user enters an XML file name and picks a target folder, and
 * exposes both values through getXMLName and getXMLLocation. createControl lays out the widgets,
 * wires the listeners and then loads the starting folder from the workbench preference store,
 * falling back to a PAS4000 folder under My Documents. Each key release in the folder field and
 * each browse result runs validateLocation. It marks the page complete or not, and shows a warning
 * panel when the folder lies outside the user's home directory.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.platform.backup.UIElements;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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

public class XMLConfigWizardPage extends WizardPage {
	
	private Text _xmlNameTxt;
	private Text _xmlLocTxt;
	private Button _browseBtn;
	private String _defaultReportName;
	public static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";
	private Composite _securityComposite;
	
	
	/**
	 * Starts with an information message; _defaultReportName prefills the name field once
	 * createControl runs.
	 */
	protected XMLConfigWizardPage(String pageName, String defaultReportName) {	
		super(pageName);
		_defaultReportName = defaultReportName;
		setMessage(PluginTexts.PartsList_Dialog_LayoutPage_Message_Description, WizardPage.INFORMATION);
	}

	@Override
	public void createControl(Composite parent) {		
		Composite composite = new Composite(parent, SWT.NONE);
		// Three columns per row: a label, a text field, and either the browse button or a filler
		// label.
		GridLayout layout = new GridLayout(3, false);
		layout.verticalSpacing = 15;
		composite.setLayout(layout);
		createReportName(composite);
		createXMLLocation(composite);
		// Listeners are added only after both rows exist, since they reference _xmlLocTxt and
		// _browseBtn.
		addListeners();
		String warningMessage = NLS.bind(PluginTexts.XML_Warning, System.getProperty("user.home"));
		_securityComposite = UIElements.generateWarningComposite(composite, warningMessage);
		// Hidden at first; loadPreferences then runs validateLocation, which may show it.
		_securityComposite.setVisible(Boolean.FALSE);
		// Must come after the warning composite is created, because validateLocation toggles its
		// visibility.
		loadPreferences();
		Dialog.applyDialogFont(composite);
		setControl(composite);
	}

	private void createReportName(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		label.setText(PluginTexts.PartsList_Dialog_LayoutPage_Label_File_Name);
		_xmlNameTxt = new Text(parent, SWT.BORDER);
		_xmlNameTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_xmlNameTxt.setText(_defaultReportName);
		// fills the third grid column
		new Label(parent, SWT.NONE);
	}
	
	private void createXMLLocation(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		label.setText(PluginTexts.PartsList_Dialog_LayoutPage_Label_Location);
		_xmlLocTxt = new Text(parent, SWT.BORDER);
		_xmlLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_browseBtn = new Button(parent, SWT.PUSH);
		_browseBtn.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		_browseBtn.setText(PluginTexts.PartsList_Dialog_LayoutPage_Button_Browse);
	}
	
	
	/**
	 * Keeps the error message in step with completeness: true clears it, false shows the generic
	 * location error.
	 */
	@Override
	public void setPageComplete(boolean complete) {
		super.setPageComplete(complete);
		if(complete == true)
			setErrorMessage(null);
		else {
			setErrorMessage(PluginTexts.PartsList_Dialog_LayoutPage_Message_ErrorMessage);
		}
	}
	
	private void addListeners() {
		// Revalidates on every key release, so typing a path updates completeness and the warning
		// right away.
		_xmlLocTxt.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				validateLocation();
			}
		});
		_browseBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openDirectoryChooser(_xmlLocTxt.getText());
			}
		
			private void openDirectoryChooser(String location) {
				DirectoryDialog directoryDialog = new DirectoryDialog(getShell(), SWT.SINGLE);
				// The dialog opens at the current text only when it names an existing directory;
				// otherwise no start folder is set.
				if(location != null && location.isEmpty() == false) {
					File dirLocation = new File(location);
					if(dirLocation.exists() && dirLocation.isDirectory())
						directoryDialog.setFilterPath(dirLocation.getAbsolutePath());
				}
				String selectedDir = directoryDialog.open();
				// Null means the dialog was cancelled, so the field and the page state stay
				// unchanged.
				if(selectedDir == null)
					return;
				_xmlLocTxt.setText(selectedDir);
				validateLocation();
			}
		});
	}
	
	/**
	 * Completeness depends only on whether the path exists: an existing file also passes, while an
	 * empty or missing path fails.
	 */
	private void validateLocation() {
		String reportLocation = _xmlLocTxt.getText();
		File reportDir = new File(reportLocation);
		if(reportDir.isDirectory() == false && reportDir.exists() == false) {
			setPageComplete(false);
		}else
			setPageComplete(true);
		String userFolderLC = System.getProperty("user.home").toLowerCase();
		String selectedFolderLC = _xmlLocTxt.getText().toLowerCase();
		if(selectedFolderLC.startsWith(userFolderLC) == false)
			_securityComposite.setVisible(Boolean.TRUE);
		else
			_securityComposite.setVisible(Boolean.FALSE);
	}
	
	/**
	 * Uses the stored or default preference value; an empty result falls back to My
	 * Documents\PAS4000, creating that folder if it is missing.
	 */
	private void loadPreferences() {
		String defaultLocation = PlatformUI.getPreferenceStore().getString(XmlLocationPrefPage.PREF_XML_KEY_DEFAULT_DIRECTORY);
		if(defaultLocation.isEmpty() == true) {
			File pasDirectory = null;
			String myDocs = Windows.getMyDocumentsDir();
			if(myDocs != null && myDocs.isEmpty() == false) {
				pasDirectory = new File(myDocs,PAS_PROJECT_DIRECTORY_NAME);
				if(pasDirectory.exists() == false)
					pasDirectory.mkdirs();
			}
			// If My Documents is unknown, the field stays empty and validateLocation marks the
			// page incomplete.
			if(pasDirectory != null)
				defaultLocation = pasDirectory.getAbsolutePath();
		}
		_xmlLocTxt.setText(defaultLocation);
		validateLocation();
	}

	public String getXMLLocation() {
		return _xmlLocTxt.getText();
	}

	public String getXMLName() {
		return _xmlNameTxt.getText();
	}
}
