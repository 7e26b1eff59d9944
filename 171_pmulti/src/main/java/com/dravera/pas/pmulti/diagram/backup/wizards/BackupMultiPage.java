/*
 * Builds the single wizard page that shows which pages and POUs a backup will include and lets the
 * user pick the target directory. createControl lays out a two-column area: a list of the root
 * page, its dependent pages and visible POUs, then a directory field, then a warning shown
 * whenever the chosen directory lies outside the user's home directory. The directory field editor
 * is held in a static field so that the static getFileLocation can read it, which the wizard does
 * when finishing. The last location is kept in the preference store under
 * LastPmultiBackupLocation.
 */
package com.dravera.pas.pmulti.diagram.backup.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.backup.DirectoryFieldEditorWithDefault;
import com.dravera.pas.platform.backup.UIElements;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The Wizard Page for backup PMulti file page
 * 
 * 
 */
public class BackupMultiPage extends WizardPage {

	/**
	 * These three are stored as given by the constructor and are read only when createControl
	 * builds the list of names.
	 */
	private Page _rootPage;
	private Set<Page> _dependentPages;
	private Set<POU> _allDependentPOUs;

	/**
	 * Puts the name equal to the root page name first and orders the rest case-insensitively. For
	 * example, root "Main" with "+ beta" and "+ Alpha" sorts to Main, + Alpha, + beta; the shared
	 * "+ " prefix does not change the relative order of the other entries.
	 */
	private class PageSorter implements Comparator<String> {
		private String rootPageName;

		public PageSorter(String rootPageName) {
			this.rootPageName = rootPageName;
		}

		@Override
		public int compare(String name1, String name2) {
			if (name1.equals(rootPageName)) {
				return -1;
			} else if (name2.equals(rootPageName)) {
				return 1;
			}
			return name1.compareToIgnoreCase(name2);
		}
	}

	/**
	 * The preference field editor for directory selection.
	 */
	private static DirectoryFieldEditorWithDefault _fileFieldEditor = null;

	/**
	 * Composite for security warning. The warning is visible, if the file
	 * location does not start with the user's home directory.
	 */
	private Composite _securityComposite;

	/**
	 * Factory default backup directory. It is the initial location when no earlier location is
	 * stored, it is restored by the default button, and it is created on disk if it is missing.
	 */
	private final String ROOT = ProjectDirectoryPreferences
			.getFactoryDefaultBackupLocation();

	/**
	 * Constructor for the wizard page.
	 * 
	 * @param rootPage
	 */
	public BackupMultiPage(Page rootPage, Set<Page> dependentPages,
			Set<POU> allDependentPOUs) {

		super("BackupMultiPage");

		_rootPage = rootPage;
		_dependentPages = dependentPages;
		_allDependentPOUs = allDependentPOUs;

		setMessage(PASmultiMessages.BackupMulti_MainMessage, IMessageProvider.INFORMATION);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(Composite parent) {

		final Composite area = new Composite(parent, SWT.NONE);

		final GridLayout dridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		// With two columns, the names group spans both columns while the directory group takes a
		// single cell.
		dridLayout.numColumns = 2;
		area.setLayout(dridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));

		// addFileField must run before the warning check below, because getFileLocation reads the
		// field editor that it creates.
		addDependentEditor(area);

		addFileField(area);

		String warningMessage = NLS.bind(
				ResourceMessages.BackupPOU_Warning,
				System.getProperty("user.home"));

		// The home-directory test compares both paths in lower case. For example, a home of
		// /home/user and a location of /mnt/backup make the warning visible, while /HOME/USER/bak
		// hides it.
		_securityComposite = UIElements.generateWarningComposite(area,
				warningMessage);
		// Initial state follows the current location; the modify listener updates it later.
		_securityComposite.setVisible(!getFileLocation().toLowerCase().startsWith(
				System.getProperty("user.home").toLowerCase()));

		setControl(area);
	}

	/**
	 * Add the list of affected pages and POUs to the page.
	 * 
	 */
	private void addDependentEditor(Composite parent) {
		final Composite group = new Composite(parent, SWT.NONE);

		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		// Spanning both columns gives the list the full width of the area.
		gridDataGroup.horizontalSpan = 2;

		group.setLayoutData(gridDataGroup);

		final GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
		group.setLayout(layout);

		final Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASmultiMessages.BackupMulti_AffectedPages);
		final GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;// Allows text box to
		// increase with
		// Dialog
		gridDataComment.grabExcessVerticalSpace = true;
		// Preferred height of 150 pixels; because of grabExcessVerticalSpace the list can still
		// grow with the dialog.
		gridDataComment.heightHint = 150;

		// Page names come first, with the root leading and the rest sorted, followed by the sorted
		// POU names. getAffectedPageNames returns a new ArrayList, so appending to it is allowed.
		final List<String> names = getAffectedPageNames();
		names.addAll(getAffectedPOUNames());

		final org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(
				group, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		list.setItems(names.toArray(new String[names.size()]));
		list.setLayoutData(gridDataComment);
		list.setEnabled(true);
	}

	/**
	 * Creates the directory chooser for the backup location
	 * 
	 * @param parent
	 *            the parent, on which the fields and labels are placed
	 */
	private void addFileField(Composite parent) {
		final Group fileFieldGroup = new Group(parent, SWT.NONE);
		fileFieldGroup.setLayoutData(new GridData(GridData.FILL,
				GridData.CENTER, true, false));
		// Assigning the static field means getFileLocation reflects the editor of the most
		// recently built page.
		_fileFieldEditor = new DirectoryFieldEditorWithDefault(
				"storageKey", PASMessages.DirectoryFieldLabel, //$NON-NLS-1$ 
				fileFieldGroup);
		final File file = new File(ROOT);
		if (!file.exists()) {
			file.mkdirs();
		}

		_fileFieldEditor.setEnabled(true, fileFieldGroup);
		// The editor rejects an empty path.
		_fileFieldEditor.setEmptyStringAllowed(false);

		// A location stored by an earlier backup takes precedence; an empty stored value falls
		// back to ROOT.
		if (PlatformUIPlugin.getDefault().getPreferenceStore()
				.getString("LastPmultiBackupLocation")
				.isEmpty()) {
			_fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);
		} else {
			_fileFieldEditor.getTextControl(fileFieldGroup).setText(PlatformUIPlugin
					.getDefault().getPreferenceStore()
					.getString("LastPmultiBackupLocation"));
		}

		// On a selection event the text is reset to the stored location, and that value is then
		// written back to the preference store.
		_fileFieldEditor.getTextControl(fileFieldGroup).addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						_fileFieldEditor.getTextControl(fileFieldGroup).setText(PlatformUIPlugin
								.getDefault().getPreferenceStore().getString(
										"LastPmultiBackupLocation"));
						PlatformUIPlugin
								.getDefault()
								.getPreferenceStore()
								.setValue("LastPmultiBackupLocation",
										getFileLocation());
					}

				});

		final Button defaultBackupDirBtn = _fileFieldEditor
				.getDefaultButton();
		defaultBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
		// Restores ROOT and stores it as the last location at once, without waiting for the wizard
		// to finish.
		defaultBackupDirBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				_fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);

				PlatformUIPlugin
						.getDefault()
						.getPreferenceStore()
						.setValue("LastPmultiBackupLocation",
								getFileLocation());
			}
		});
		// The path cannot be typed; it changes only when code sets the text, as the default button
		// does.
		_fileFieldEditor.getTextControl(fileFieldGroup).setEditable(false);

		// This listener is registered after the initial setText calls, so it does not fire for
		// them. From then on it shows the warning whenever the editor value, in lower case, does
		// not start with the lower-cased user.home.
		_fileFieldEditor.getTextControl(fileFieldGroup).addModifyListener(
				new ModifyListener() {
					@Override
					public void modifyText(ModifyEvent e) {
						final String userFolderLC = System.getProperty(
								"user.home").toLowerCase();
						final String selectedFolderLC = _fileFieldEditor
								.getStringValue().toLowerCase();
						if (!selectedFolderLC.startsWith(userFolderLC)) {
							_securityComposite.setVisible(true);
						} else {
							_securityComposite.setVisible(false);
						}
					}
				});

	}

	/**
	 * Returns a list of the names of the root page and its dependent pages,
	 * with the root page first.
	 * 
	 * @return a list of the names of all affected pages.
	 */
	private List<String> getAffectedPageNames() {
		String name;
		final List<String> affectedPageNames = new ArrayList<String>();

		// Only the root page keeps its bare name and every other page gets a "+ " prefix, which
		// lets PageSorter find the root by exact name.
		for (final Page page : _dependentPages) {
			if (page.equals(_rootPage)) {
				name = page.getName();
			} else {
				name = "+ " + page.getName();
			}

			affectedPageNames.add(name);
		}

		Collections.sort(affectedPageNames, new PageSorter(_rootPage.getName()));
		return affectedPageNames;
	}

	/**
	 * Returns a list of all POU names that are referenced by the specified
	 * Page.
	 * 
	 * @return a list of all POU names that are referenced by the specified
	 *         Multi box.
	 */
	private List<String> getAffectedPOUNames() {
		// The set is copied into a list so it can be sorted case-insensitively by name, and the
		// set itself is not reordered.
		final List<POU> pouList = new ArrayList<POU>(_allDependentPOUs);
		Collections.sort(pouList, new Comparator<POU>() {
			@Override
			public int compare(POU pou1, POU pou2) {
				return pou1.getName().compareToIgnoreCase(pou2.getName());
			}
		});
		final List<String> affectedPOUNames = new ArrayList<String>();

		for (final POU pou : pouList) {
			// Only a Program can be hidden here; a hidden Program is left out of the list, and
			// every other POU is shown with a "+ " prefix.
			final boolean isHidden = (pou instanceof Program)
					&& ((Program) pou).isHidden();
			if (!isHidden) {
				final String name = "+ " + pou.getName();
				affectedPOUNames.add(name);
			}
		}

		return affectedPOUNames;
	}

	/**
	 * The method is static so the wizard can read the location without a page reference. It
	 * depends on createControl having run, because _fileFieldEditor is null until addFileField
	 * assigns it.
	 */
	public static String getFileLocation() {
		return _fileFieldEditor.getStringValue();
	}
}
