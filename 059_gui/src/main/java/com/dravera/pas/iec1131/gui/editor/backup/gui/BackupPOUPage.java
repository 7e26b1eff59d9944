/*
 * Wizard page that shows the POUs affected by a POU backup and lets the user pick the target
 * directory. createControl builds a sorted list of visible program names and a read-only directory
 * field; the field starts at the last stored backup location or at the factory default. Warning
 * text is shown whenever the chosen folder is not inside the user's home folder, and the warning
 * follows later edits. The directory editor is held in a static field, so the wizard reads the
 * chosen location through the static getFileLocation after this page's controls exist.
 */
package com.dravera.pas.iec1131.gui.editor.backup.gui;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.backup.DirectoryFieldEditorWithDefault;
import com.dravera.pas.platform.backup.UIElements;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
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
 * creates the page of the {@link BackupPOUWizard wizard} for Backing-up POU Dependents <br>
 * 
 * 
 */
public class BackupPOUPage extends WizardPage {

    /**
     * Custom sort for getting Main POU as the first element of the list and other POUs are sorted by
     * compareToIgnoreCase rules.
     * 
     * 
     */
    private class POUSorter implements Comparator<String> {

        /**
         * Plain name of the root POU; dependents reach the comparator with a "+ " prefix, so only
         * the root matches this value exactly.
         */
        private String rootPOUName;

        /**
         * constructor for setting main POU
         * 
         * @param name Name of Main POU.
         */
        public POUSorter(String name) {

            rootPOUName = name;
        }

        /**
         * {@inheritDoc}
         */
        public int compare(String name1, String name2) {

            // Pinning the root first takes priority over alphabetical order. For example, ["+
            // beta", "Main", "+ Alpha"] with root "Main" sorts to ["Main", "+ Alpha", "+ beta"].
            if(name1.equals(rootPOUName)) {

                return -1;
            } else if(name2.equals(rootPOUName)) {

                return 1;
            }
            // Neither name is the root, so the names compare case-insensitively, with the "+ "
            // prefix included in both.
            return name1.compareToIgnoreCase(name2);
        }
    }

    /**
     * Factory default backup directory, used when no last location is stored and when the default
     * button is pressed.
     */
    private final String ROOT = ProjectDirectoryPreferences.getFactoryDefaultBackupLocation();

    private POU _rootPOU;
    private List<POU> _dependentPOUs;
    /**
     * Static, so the last created page's editor is what getFileLocation and the wizard's
     * performFinish read.
     */
    private static DirectoryFieldEditorWithDefault _fileFieldEditor = null;
    /**
     * Warning panel toggled by the modify listener registered in addFileField; it is assigned in
     * createControl after that listener exists.
     */
    private Composite _securityComposite;
    private static Logger logger = null;

    /**
     * Returns the system logger
     * 
     * @return Returns the logger identified by {@link #logger}.
     */
    public static Logger getLogger() {

        if(logger == null) {

            logger = PlatformCorePlugin.getLogger(BackupPOUPage.class);
        }
        return logger;
    }

    /**
     * Constructor
     * 
     * @param rootPOU main POU that we want to backup.
     * @param dependentPOUs list of dependents to rootPOU that will be backed up.
     */
    public BackupPOUPage(POU rootPOU, List<POU> dependentPOUs) {

        super("BackupPOUPage"); //$NON-NLS-1$
        _rootPOU = rootPOU;
        _dependentPOUs = dependentPOUs;
        // The information message appears before the user changes anything.
        setMessage(ResourceMessages.BackupPOU_MainMessage, INFORMATION);
    }

    /**
     * {@inheritDoc}
     */
    public void createControl(Composite parent) {

        Composite area = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        // Two columns; the POU list spans both, while the directory group and warning take the
        // remaining cells.
        gridLayout.numColumns = 2;
        area.setLayout(gridLayout);
        area.setLayoutData(new GridData(GridData.FILL_BOTH));

        addDependentEditor(area);
        // The field's starting text is set here before its modify listener is added, so the
        // warning's initial visibility is set explicitly below.
        addFileField(area);
        // The warning names the user's home folder. Its initial state follows the current location;
        // the modify listener in addFileField updates it later.
        String warningMessage = NLS.bind(ResourceMessages.BackupPOU_Warning, System.getProperty("user.home")); //$NON-NLS-1$
        _securityComposite = UIElements.generateWarningComposite(area, warningMessage);
        _securityComposite.setVisible(!getFileLocation().toLowerCase().startsWith(
            System.getProperty("user.home").toLowerCase())); //$NON-NLS-1$
        setControl(area);
    }

    /**
     * creating list with Main POU as the first element and all other POUs are sorted ascending by string rules.
     * 
     * @param parent parent composite
     */
    private void addDependentEditor(Composite parent) {

        Composite group = new Composite(parent, SWT.NONE);

        GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
        gridDataGroup.horizontalSpan = 2;

        group.setLayoutData(gridDataGroup);

        GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
        group.setLayout(layout);

        Label commentLabel = new Label(group, SWT.NONE);
        commentLabel.setText(ResourceMessages.BackupPOU_AffectedPOUs);

        GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridDataComment.grabExcessHorizontalSpace = true;
        gridDataComment.grabExcessVerticalSpace = true;
        // Fixed hint of 150 pixels; the list scrolls in both directions once it holds more names
        // than fit.
        gridDataComment.heightHint = 150;

        List<String> pouNames = getAffectedPOUNames();
        org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.V_SCROLL
            | SWT.H_SCROLL);
        // Names are already sorted by getAffectedPOUNames, so the widget shows them in order with
        // the root first.
        list.setItems(pouNames.toArray(new String[pouNames.size()]));
        list.setLayoutData(gridDataComment);
        list.setEnabled(true);
    }

    /**
     * adds file widget
     * 
     * @param parent parent composite
     */
    private void addFileField(Composite parent) {

        final Group fileFieldGroup = new Group(parent, SWT.NONE);
        fileFieldGroup.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));

        _fileFieldEditor = new DirectoryFieldEditorWithDefault("storageKey", PASMessages.DirectoryFieldLabel,
            fileFieldGroup);

        File file = new File(ROOT);
        if(!file.exists()) {
            // Creates the default directory and any missing parents so that ROOT names an existing
            // folder.
            file.mkdirs();
        }
        _fileFieldEditor.setEnabled(true, fileFieldGroup);
        // Empty strings are rejected so the page never offers an empty backup path.
        _fileFieldEditor.setEmptyStringAllowed(false);

        // An empty stored value means no backup location has been saved yet, so the factory
        // default is used.
        if(PlatformUIPlugin.getDefault().getPreferenceStore().getString("LastPouBackupLocation").isEmpty()) {

            _fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);
        } else {

            _fileFieldEditor.getTextControl(fileFieldGroup).setText(
                PlatformUIPlugin.getDefault().getPreferenceStore().getString("LastPouBackupLocation"));
        }

        _fileFieldEditor.getTextControl(fileFieldGroup).addSelectionListener(new SelectionAdapter() {

            /**
             * {@inheritDoc }
             */
            public void widgetSelected(SelectionEvent e) {

                _fileFieldEditor.getTextControl(fileFieldGroup).setText(
                    PlatformUIPlugin.getDefault().getPreferenceStore().getString("LastPouBackupLocation"));
                // Stores the value just placed in the field, which is the stored location itself.
                PlatformUIPlugin.getDefault().getPreferenceStore().setValue("LastPouBackupLocation", getFileLocation());
            }
        });

        Button defaultBackupDirBtn = _fileFieldEditor.getDefaultButton();
        defaultBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
        defaultBackupDirBtn.addSelectionListener(new SelectionAdapter() {

            /**
             * {@inheritDoc }
             */
            public void widgetSelected(SelectionEvent e) {

                _fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);
                // Resetting to the default also saves it as the last location, so the next page
                // opens at ROOT.
                PlatformUIPlugin.getDefault().getPreferenceStore().setValue("LastPouBackupLocation", getFileLocation());
            }
        });
        // The text is read-only; the location changes only through the editor's own controls or
        // the default button.
        _fileFieldEditor.getTextControl(fileFieldGroup).setEditable(false);

        _fileFieldEditor.getTextControl(fileFieldGroup).addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {

                String userFolderLC = System.getProperty("user.home").toLowerCase(); //$NON-NLS-1$
                String selectedFolderLC = _fileFieldEditor.getStringValue().toLowerCase();

                // Prefix test without regard to case against the home folder; any location outside
                // it shows the warning.
                if(!selectedFolderLC.startsWith(userFolderLC)) {
                    _securityComposite.setVisible(true);
                } else {
                    _securityComposite.setVisible(false);
                }
            }
        });
    }

    /**
     * returns names of the affected POUs in a list
     * 
     * @return the list
     */
    private List<String> getAffectedPOUNames() {

        List<String> affectedPOUNames = new ArrayList<String>();
        for(POU pou : _dependentPOUs) {

            // Lists only non-hidden Program instances; other POU kinds and hidden programs are
            // left out.
            if((pou instanceof Program) && !((Program)pou).isHidden()) {

                String name = "";
                if(pou.equals(_rootPOU)) {
                    name = pou.getName();
                } else {
                    // The "+ " prefix marks a dependent and lets POUSorter tell it apart from the
                    // root's plain name.
                    name = "+ " + pou.getName();
                }
                affectedPOUNames.add(name);
            }
        }

        // The root's plain name is passed to the sorter, which places it first when it is among
        // the listed names.
        Collections.sort(affectedPOUNames, new POUSorter(_rootPOU.getName()));
        return affectedPOUNames;
    }

    /**
     * Gets the file-location provided by the user
     * 
     * @return the selected backup directory
     */
    public static String getFileLocation() {

        // Valid only after addFileField has created the editor in this page's createControl.
        return _fileFieldEditor.getStringValue();
    }
}
