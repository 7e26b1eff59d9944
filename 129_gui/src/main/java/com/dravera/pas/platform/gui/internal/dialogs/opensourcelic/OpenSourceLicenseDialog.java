/*
 * Shows a dialog where the user picks an open source library from a read-only drop-down and sees
 * its URL, version and license text. createContent builds the widgets, then loads and merges two
 * classpath properties files, fills the combo and selects the first entry. Each library key in the
 * properties yields its display name, URL, version and license file name through fixed suffixes.
 * The license text is read from a file under the install location's Licence folder. Whenever the
 * combo text changes, ComboChangeSelectionListener refreshes all three fields from the current
 * selection.
 */
package com.dravera.pas.platform.gui.internal.dialogs.opensourcelic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;
import java.util.stream.Stream;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Open Source License dialog class.
 */
public class OpenSourceLicenseDialog extends Dialog {

	/**
	 * Label text of the version row.
	 */
	private static final String VERSION = "Version: ";
	/**
	 * Label text of the URL row.
	 */

	private static final String URL = "Url: ";
	/**
	 * File containing OFI open source license details
	 */
	private static final String PROPERTIES_FILE_NAME_OFI = "pss_OpenSourceLicenseDialog.properties";

	/**
	 * Subfolder under the license folder for files whose name starts with PSS_PREFIX; the trailing
	 * separator joins it directly to the file name.
	 */
	private static final String PSS_LICENSE_FOLDER_NAME = "pss" + File.separator;
	/*
	 * pss files internally identified by this value
	 */
	private static final String PSS_PREFIX = "pss_";
	/*
	 * Folder below the install location that holds the license files
	 */
	private static final String LICENSE_FOLDER_NAME = File.separator + "Licence" + File.separator;

	/**
	 * Decodes each byte as one character, so reading a license file never fails on malformed
	 * input.
	 */
	private static final String CHARSET_NAME = "ISO-8859-1";
	private static final String PROPERTIES_FILE_SUFFIX = ".properties";

	private Label _url;
	private Label _urlText;
	private Label _version;
	private Label _versionText;
	private Combo _dropDown;
	/**
	 * Maps each display name shown in the combo back to its library key; if two keys share a
	 * display name, the later key wins.
	 */
	private HashMap<String, String> _comboKeyValue;

	private Text _licenseInfo;

	/*
	 * String constants to identify properties file values
	 */
	private static final String LIST_OF_LIBRARIES_USED = "LIBRARIES_USED";
	/**
	 * Names a second comma-separated key list; its entries are merged with those of LIBRARIES_USED
	 * before sorting.
	 */
	private static final String LIST_OF_LIBRARIES_USED_IE = "LIBRARIES_USED_IE";
	/**
	 * Appended to a library key to form its property names, e.g. key "LIB" gives "LIB_URL".
	 */
	private static final String _URL = "_URL";
	private static final String _VERSION = "_VERSION";
	private static final String _FILE = "_FILE";
	private static final String _NAME = "_NAME";

	/**
	 * Merged contents of both properties files; it must be loaded before populateDropdown runs.
	 */
	private Properties _opSrcLic;
	/**
	 * Set by configureShell, which JFace runs before createDialogArea, so updateLicenseInfo can
	 * use it.
	 */
	private Shell _shell;

	public OpenSourceLicenseDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.OpenSourceLicenses_TITLE);
		_shell = newShell;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		return createDialogField(parent);
	}

	protected Control createDialogField(Composite parent) {
		return createContent(parent);
	}

	private Control createContent(Composite parent) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;

		GridData gridData = new GridData();
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// Read-only, so the combo text can only be one of the names added by populateDropdown.
		_dropDown = new Combo(mainPanel, SWT.DROP_DOWN | SWT.READ_ONLY);
		_dropDown.addModifyListener(new ComboChangeSelectionListener());
		GridData comboGD = new GridData();
		comboGD.widthHint = 460;
		comboGD.horizontalSpan = 2;
		comboGD.grabExcessHorizontalSpace = true;
		_dropDown.setLayoutData(comboGD);

		// GridLayout fills the two columns in creation order, so this order gives a "Url:" row and
		// then a "Version:" row, each with its value on the right.
		_url = new Label(mainPanel, SWT.NONE);
		_urlText = new Label(mainPanel, SWT.NONE);
		_version = new Label(mainPanel, SWT.NONE);
		_versionText = new Label(mainPanel, SWT.NONE);
		_version.setText(VERSION);
		_url.setText(URL);
		GridData gdV = new GridData();
		GridData gdU = new GridData();

		GridData gdVT = new GridData();
		gdVT.grabExcessHorizontalSpace = true;
		gdVT.horizontalAlignment = SWT.FILL;
		GridData gdUT = new GridData();
		gdUT.grabExcessHorizontalSpace = true;
		gdUT.horizontalAlignment = SWT.FILL;

		_url.setLayoutData(gdU);
		_urlText.setLayoutData(gdUT);
		_version.setLayoutData(gdV);
		_versionText.setLayoutData(gdVT);

		_licenseInfo = new Text(mainPanel, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData agreementGD = new GridData(SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		agreementGD.widthHint = 480;
		agreementGD.heightHint = 250;
		agreementGD.horizontalSpan = 2;
		_licenseInfo.setLayoutData(agreementGD);
		_licenseInfo.setEditable(false);
		_licenseInfo.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		// Runs after the combo exists, because populateDropdown adds items to it.
		initializeResources();
		populateDropdown();
		initialiseDialog();

		return mainPanel;
	}

	/*
	 * local method to get all fields information, based on the selected licence.
	 */
	private String getURLInfo() {
		final String selected = _dropDown.getText();
		if (selected != null && !selected.isEmpty()) {
			// Looks up the property key for the display name; e.g. "Foo Lib" mapped to "FOO" reads
			// "FOO_URL".
			String licencePropertyKey = _comboKeyValue.get(selected);
			return _opSrcLic.getProperty(licencePropertyKey.concat(_URL));
		}
		// An empty combo text yields an empty string, not null.
		return "";
	}

	private String getVersionInfo() {
		final String selected = _dropDown.getText();
		if (selected != null && !selected.isEmpty()) {
			String licencePropertyKey = _comboKeyValue.get(selected);
			return _opSrcLic.getProperty(licencePropertyKey.concat(_VERSION));
		}
		return "";
	}

	private String getLicenseInfo() {
		final String selected = _dropDown.getText();
		if (selected != null && !selected.isEmpty()) {
			String licencePropertyKey = _comboKeyValue.get(selected);
			// The _FILE property gives only a file name; readLicenseAgreement resolves it to a
			// full path.
			return readLicenseAgreement(_opSrcLic.getProperty(licencePropertyKey.concat(_FILE)));
		}
		return "";
	}

	/*
	 * Following methods populate: 1. the license agreement Textbox 2. the URL
	 * field 3. the version field.
	 */
	public void setLicenseInfo(String licenseInfo) {
		// A null value leaves the text from the previous selection in place.
		if (licenseInfo != null) {
			_licenseInfo.setText(licenseInfo);
		}
	}

	public void setURL(String url) {
		if (url != null) {
			_urlText.setText(url);
		}
	}

	public void setVersion(String version) {
		if (version != null) {
			_versionText.setText(version);
		}
	}

	/*
	 * Load this dialog's own properties file and the pss properties file.
	 */
	public void initializeResources() {
		_opSrcLic = new Properties();
		// A relative resource name resolves against this class's package; a missing resource adds
		// nothing.
		_opSrcLic.putAll(initializeResource(this.getClass().getSimpleName() + ".properties"));
		// Loaded second, so its values replace any same-named keys from the dialog's own file.
		_opSrcLic.putAll(initializeResource(PROPERTIES_FILE_NAME_OFI));
	}

	private Properties initializeResource(String resourcePath) {
		Properties properties = new Properties();
		InputStream is = this.getClass().getResourceAsStream(resourcePath);

		if (is != null) {
			try {
				properties.load(is);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}

		return properties;
	}

	/*
	 * populate the combo box with start list
	 */
	public void populateDropdown() {
		_comboKeyValue = new HashMap<String, String>();
		// Both list properties must be present, since their values are split without a null check;
		// entries are not trimmed, so "a, b" gives the key " b".
		String[] librariesUsed = Stream
				.concat(Arrays.stream(_opSrcLic.getProperty(LIST_OF_LIBRARIES_USED_IE).split(",")),
						Arrays.stream(_opSrcLic.getProperty(LIST_OF_LIBRARIES_USED).split(",")))
				.toArray(String[]::new);

		if (librariesUsed != null) {
			// Sorting is by key, not by display name; e.g. keys "b", "A", "c" end up as "A", "b",
			// "c".
			Arrays.sort(librariesUsed, String.CASE_INSENSITIVE_ORDER);
			for (int i = 0; i < librariesUsed.length; i++) {
				String libaryName = _opSrcLic.getProperty(librariesUsed[i].concat(_NAME));
				_comboKeyValue.put(libaryName, librariesUsed[i]);
				_dropDown.add(libaryName);
			}
		}
	}

	/*
	 * To read latest license agreement file from runtime.
	 */
	public String readLicenseAgreement(String licenseAgreementName) {
		StringBuffer buff = new StringBuffer();
		BufferedReader br = null;
		try {
			String eclipseInstallPath = new File(
					Platform.getInstallLocation().getURL().getFile()).getAbsolutePath();
			// The install path is a decoded URL file part.
			String licensePath = eclipseInstallPath + LICENSE_FOLDER_NAME;
			// A name like "pss_x.txt" resolves to <install>/Licence/pss/pss_x.txt; any other name
			// sits directly in Licence.
			if (licenseAgreementName.startsWith(PSS_PREFIX)) {
				licensePath = licensePath + PSS_LICENSE_FOLDER_NAME;
			}
			licensePath = licensePath + licenseAgreementName;
			br = new BufferedReader(
					new InputStreamReader(new FileInputStream(licensePath), CHARSET_NAME));

			String currentLine = null;

			while ((currentLine = br.readLine()) != null) {
				// Each line, including the last, ends with "\n" whatever the platform.
				buff.append(currentLine + "\n");
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		return buff.toString();
	}

	/**
	 * Initialize the dialog by selecting the first license.
	 */
	public void initialiseDialog() {
		// initial selection in the combo box
		_dropDown.select(0);
	}

	protected String getOkButtonLabel() {
		return IDialogConstants.OK_LABEL;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, OK, getOkButtonLabel(), true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
	}

	/**
	 * Listener to detect the combo change modification
	 */
	class ComboChangeSelectionListener implements ModifyListener {
		public ComboChangeSelectionListener() {
		}

		/**
		 * Fires whenever the combo text changes, including a change of selection.
		 */
		public void modifyText(ModifyEvent e) {
			updateLicenseInfo();
		}
	}

	/**
	 * Each time the combo selection changes, the URL, version and license text
	 * are updated for the selected library.
	 */
	private void updateLicenseInfo() {
		setURL(getURLInfo());
		setVersion(getVersionInfo());
		setLicenseInfo(getLicenseInfo());
		// Processes pending paint requests so the new values appear at once.
		_shell.update();
	}
}
