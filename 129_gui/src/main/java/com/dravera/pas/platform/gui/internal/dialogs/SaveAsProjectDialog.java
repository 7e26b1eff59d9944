package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.ISaveAsDialogContribution;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog to choose a new name and directory when a project is saved to
 * another location (Copy/Save As).
 */
@SuppressWarnings("restriction")
public class SaveAsProjectDialog extends PilzTitleAreaDialog {
    /**
     * The preference key for the default project directory.
     */
    public static final String DEFAULT_PROJECT_DIR_KEY = SaveAsProjectDialog.class.getName() + ".default.project.dir"; //$NON-NLS-1$
    /**
     * The key to save the last directory to the store.
     */
    public static final String LAST_PROJECT_DIR_KEY = SaveAsProjectDialog.class.getName() + ".last.project.dir"; //$NON-NLS-1$

    /**
     * the maximum number of characters which should be allowed for the file
     * name.
     */
    public static final int MAX_FILE_NAME_NUM_CHARS = 260;
    /**
     * The max length for the project name.
     */
    public static final int PROJECT_MAX_FILE_NAME = 55;
    /**
     * The text to set the name of the object to be created.
     */
    public Text txt_name;
    /**
     * The text to set the directory to be saved.
     */
    public Text txt_directory;
    /**
     * The button to display the file browser.
     */
    public Button btn_filebrowser;
    /**
     * Whether to show the contributed widgets for transferring PAS units.
     */
    private boolean _showTransferUnitsCheckbox = false;
    /**
     * The name of the project.
     */
    public String projectName = ""; //$NON-NLS-1$
    /**
     * The directory that the project should be saved to.
     */
    public String projectDirectory = ""; //$NON-NLS-1$

    /**
     * maximum number of characters which should be allowed for the file name.
     * This depends on the length of the designated directory.
     */
    public int numValidFileName;

    /**
     * The pas project to be saved as.
     */
    public IPasProject pasProject;

    /**
     * Returns the project name.
     * 
     * @return <code>String</code> the file name
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Returns the directory as String in which the file is to be stored.
     * 
     * @return <code>String</code> the directory
     */
    public String getProjectDirectory() {
        return projectDirectory;
    }

    /**
     * Constructs a new {@code SaveAsProjectDialog}.
     * 
     * @param pasProject
     *            the {@link IPasProject} which will be saved to another
     *            location
     * @param parent
     *            <code>Shell</code> the shell to be used
     * @param title
     *            <code>String</code> the title of the dialog window
     * @param showTransferUnitsOption
     *            whether to show the transfer pas units checkbox
     */
    public SaveAsProjectDialog(IPasProject pasProject, Shell parent, String title, boolean showTransferUnitsOption) {
        super(parent, title);
        _showTransferUnitsCheckbox = showTransferUnitsOption;
        setPasProject(pasProject);

        // set the initial project directory
        String tmp_dir = ""; //$NON-NLS-1$
        // Only a parent folder that exists as a directory on disk becomes the initial target;
        // otherwise projectDirectory stays empty and validateDirPath later reports it as unfilled.
        if (pasProject != null) {
            IPath parentLocation = pasProject.getProjectParentFolderLocation();
            if (parentLocation != null)
                tmp_dir = parentLocation.toOSString();
        }

        if (tmp_dir != null && tmp_dir.length() > 0) {
            File file = new File(tmp_dir);
            if (file.exists() && file.isDirectory()) {
                projectDirectory = tmp_dir;
            }
        }
    }

    /**
     * @param pasProject
     *            the pasProject to set
     */
    public void setPasProject(IPasProject pasProject) {
        this.pasProject = pasProject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {
        // The target is built from the current field values, so projectName and projectDirectory
        // must already mirror the text fields; the modify listeners keep them in sync.
        String projectPath = projectDirectory + File.separator + projectName;

        if (!ProjectRenameDialog.validateProjectNameAndDir(projectPath,
                PASMessages.NewProjectCreateFailedDialog_TITLE,
                PASMessages.NewProjectCreateFailedDialog_MESSAGE_DirAlreadyExists)) {
            return;
        }

        // Refuses a target whose directory hierarchy already holds a ".project" file, so the copy
        // is never nested inside another Eclipse project.
        if (FileDirectoryManager.hierarchyContains(this.projectDirectory, ".project")) { //$NON-NLS-1$
            MessageDialog.openError(Display.getDefault().getActiveShell(),
                    PASMessages.NewProjectCreateFailedDialog_TITLE,
                    NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject,
                            new Object[] { projectPath }));
            return;
        }

        // Only reached when both checks pass; returning earlier keeps the dialog open so the user
        // can correct the input.
        super.okPressed();
    }

    @Override
    protected Control createPilzDialogArea(Composite parent) {
        Composite area = new Composite(parent, SWT.NONE);
        GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        dridLayout.numColumns = 2;
        area.setLayout(dridLayout);
        area.setLayoutData(new GridData(GridData.FILL_BOTH));
        createFields(area);
        // Returns the parent rather than the new area composite, so callers receive the outer
        // dialog area.
        return parent;
    }

    /**
     * Add contributing components to the GUI
     * 
     * @param area
     *            <code>Composite</code> the current dialogs area
     */
    private void addContributingComponents(Composite area) {
        // Retrieve extensions for contributing Widgets
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IConfigurationElement[] elements = registry.getConfigurationElementsFor(IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT);
        // With no registered contributions nothing is added, and the dialog shows only the name
        // and directory fields.
        if (elements.length > 0) {
            for (IConfigurationElement saveAsDialogContribution : elements) {
                // Elements without a class attribute are skipped, since there is nothing to
                // instantiate for them.
                if (saveAsDialogContribution.getAttribute(IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
                    try {
                        // Adding Components to the view
                        ISaveAsDialogContribution widgetContributor;
                        widgetContributor = (ISaveAsDialogContribution) saveAsDialogContribution.createExecutableExtension(IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT_ATTRIBUTE_CLASS);
                        widgetContributor.addGUIContribution(area);
                    } catch (CoreException e) {
                        ExceptionLogger.logException(e);
                        getLogger().error("Error on adding contribution to the SaveAs dialogue", e); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    /**
     * Creates fields for entering the name and the directory.
     * 
     * @param parent
     *            <code>Composite</code> the current dialogs area
     */
    protected void createFields(Composite parent) {
        Label _nameLabel = new Label(parent, SWT.CENTER);
        _nameLabel.setText(PASMessages.NewDialog_LABEL_Name);

        txt_name = new Text(parent, SWT.SINGLE | SWT.BORDER);
        // Needs a non-null pasProject with a model; the constructor allows null, but this line
        // would then fail when the fields are built.
        projectName = NamingObjectsUtil.calculateProjectName(pasProject.getModel().getName(), projectDirectory);

        Collection<String> existingProjectNames = PlatformUIPlugin.getProjectManager().getModelProjectNames();

        // check if the project name is unique and if necessary generate a new
        // one
        if (!NamingObjectsValidator.isNameUnique(projectName, existingProjectNames)) {
            projectName = NamingObjectsUtil.getNewNameForConflictingNamedObj(projectName, existingProjectNames);
        }

        txt_name.setText(projectName);
        // Selecting the proposed name lets the user overwrite it by typing straight away.
        txt_name.selectAll();
        // This limit is provisional; validateName and validateDirPath replace it whenever the
        // fields are validated.
        txt_name.setTextLimit(256);
        txt_name.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                projectName = txt_name.getText();
                validateAllFields();
            }
        });
        txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        createProjectLocationArea(parent);

        if (_showTransferUnitsCheckbox) {
            addContributingComponents(parent);
        }
    }

    /**
     * Creates a sub-composite containing the UI for setting the project
     * location.
     * 
     * @param parent
     *            The parent composite for this composite
     */
    protected void createProjectLocationArea(Composite parent) {
        // Project location entry field
        Group projectContentsGroup = new Group(parent, SWT.NONE);
        projectContentsGroup.setText(PASMessages.NewDialog_LABEL_ProjectDirectory);
        projectContentsGroup.setLayout(new GridLayout(4, false));
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        projectContentsGroup.setLayoutData(gridData);

        Label directoryLabel = new Label(projectContentsGroup, SWT.NONE);
        directoryLabel.setText(PASMessages.NewDialog_LABEL_Directory);

        txt_directory = new Text(projectContentsGroup, SWT.BORDER);
        txt_directory.setText(projectDirectory);
        txt_directory.setEditable(true);
        txt_directory.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                projectDirectory = txt_directory.getText();
                // Trimming means a directory of only spaces is treated as empty and reported as
                // "must be filled".
                projectDirectory = (projectDirectory == null ? null : projectDirectory.trim());
                validateAllFields();
            }
        });

        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 300;
        txt_directory.setLayoutData(gridData);

        btn_filebrowser = new Button(projectContentsGroup, SWT.NONE);
        btn_filebrowser.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
                directoryChooser.setText(PASMessages.NewDialog_LABEL_BrowseForFolder);
                directoryChooser.setMessage(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
                // Starts the chooser at the directory currently typed in.
                directoryChooser.setFilterPath(projectDirectory);

                String directoryPath = directoryChooser.open();

                if (directoryPath != null) {
                    // Setting the text fires the modify listener, which updates projectDirectory
                    // and revalidates; the field is left unchanged when the chooser is cancelled.
                    txt_directory.setText(directoryPath);
                }
            }
        });
        btn_filebrowser.setText(PASMessages.NewDialog_LABEL_Browse);

        Button defaultDirBtn = new Button(projectContentsGroup, SWT.NONE);
        defaultDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
        defaultDirBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Besides filling the field, this stores the default location under
                // LAST_PROJECT_DIR_KEY in the preference store.
                projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();
                txt_directory.setText(projectDirectory);
                PlatformUI.getPreferenceStore().setValue(LAST_PROJECT_DIR_KEY, projectDirectory);
            }
        });
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt
     * .widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // Validation runs after the buttons exist, so the completeness state set here can be
        // applied to the buttons from the first display.
        validateAllFields();
    }

    /**
     * Checks the data entered by the user for validity.
     */
    protected void validateAllFields() {
        // Name is checked before the directory, and each step stops at the first failure so only
        // one error message is shown at a time.
        validateName();
        if (!isPageComplete()) {
            return;
        }
        validateDirPath();
        if (!isPageComplete()) {
            return;
        }
    }

    /**
     * Verifies if the given project name is valid. Adjusts the text limit of
     * the name field, if valid.
     */
    protected void validateName() {
        setPageComplete(false);
        String errorMessage = ProjectRenameDialog.verifyProjectName(projectName);
        // verifyProjectName signals a valid name with an empty string; any other text is shown as
        // the error.
        if (!"".equals(errorMessage)) { //$NON-NLS-1$
            setErrorMessage(errorMessage);
            return;
        }
        setPageComplete(true);
        if (this.txt_name != null) {
            // The name limit shrinks by the directory length, e.g. a 60-character directory leaves
            // 260 - 60 = 200 characters for the name.
            numValidFileName = MAX_FILE_NAME_NUM_CHARS - projectDirectory.length();
            this.txt_name.setTextLimit(numValidFileName);
        }
    }

    /**
     * Verifies if the given project directory path is valid and writable, and
     * warns if it lies outside the user's home folder.
     */
    protected void validateDirPath() {
        setPageComplete(false);

        if (projectDirectory != null && projectDirectory.length() != 0) {
            File dir = new File(projectDirectory);
            if (!dir.isDirectory()) {
                setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, new Object[] { MSG_DIR }));
                return;
            }

            if (!Files.isWritable(Paths.get(projectDirectory))) {
                setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir, new Object[] { MSG_DIR }));
                setPageComplete(false);
                return;
            }

            // Comparison is case-insensitive through upper-casing, so a target inside the
            // workspace root is rejected whatever its letter case.
            String sWsp = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString().toUpperCase();
            if (projectDirectory.toUpperCase().startsWith(sWsp)) {
                setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, new Object[] { MSG_DIR }));
                return;
            }

            setPageComplete(true);
            if (this.txt_name != null) {
                // Once the directory passes, the name limit is raised back to the full 260
                // characters, replacing the directory-dependent limit set in validateName.
                numValidFileName = MAX_FILE_NAME_NUM_CHARS;
                this.txt_name.setTextLimit(numValidFileName);
            }

            if (this.isPageComplete()) {
                String userFolderLC = System.getProperty("user.home").toLowerCase(); //$NON-NLS-1$
                // Outside the user's home folder the page still completes; the user gets only a
                // warning, not an error.
                if (!this.projectDirectory.toLowerCase().startsWith(userFolderLC)) {
                    this.setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_WarningPathOutsideAppData,
                            System.getProperty("user.home")), IMessageProvider.WARNING); //$NON-NLS-1$
                }
            }

        } else {
            setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, new Object[] { MSG_DIR }));
        }
    }
}
