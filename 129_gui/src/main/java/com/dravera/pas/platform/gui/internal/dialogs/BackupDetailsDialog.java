package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.gui.Messages;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to edit the backup details.
 */
@SuppressWarnings("unused")
public class BackupDetailsDialog extends TitleAreaDialog {

  /**
   * Backup archive name.
   */
  private Text _archiveText;

  /**
   * Archive name.
   */
  private String _archiveName;

  /**
   * Project directory.
   */
  private String _projectDirectory;

  /**
   * Page state.
   */
  private boolean _pageComplete;

  /** Are there any current objects edited/new that have not been saved? */
  private boolean _dirtyViews;

  /**
   * OK button.
   */
  private Button _buttonOK;

  /**
   * Cancel button.
   */
  private Button _buttonCancel;

  /**
   * comment text
   */
  private Text _commentText;

  /**
   * comment
   */
  private String _comment = "";

  /**
   * Maximum File Length for backup-file.
   */
  private static final int BACKUP_MAX_FILE_NAME = 100;

  /** Maximum comment length */
  private static final int MAXIMUM_COMMENT_CHARACTERS = 256;

  /** Names of all files in the backup directories. Used to check field validation. */
  private String[] _fileNamesInDirectories;

  /** user selection on whether the bin folder is to be excluded or not. */
  private boolean _excludeBin;

  /**
   * Icon images.
   */
  private static String WARNING_ICON_PATH = "icons/full/eview16/warning.gif"; //$NON-NLS-1$

  /**
   * Constructor.
   *
   * @param parentShell The parent shell.
   */
  public BackupDetailsDialog(Shell parentShell, boolean dirtyViews, String defaultArchiveName) {

    // Must run before createContents, as the title and shell style are read when the window is
    // built.
    super(parentShell);
    setTitle(PASMessages.BackupDetails_TITLE);
    setShellStyle(SWT.CLOSE | SWT.RESIZE);

    _archiveName = defaultArchiveName;
    _dirtyViews = dirtyViews;

    // Preferences are initialised first so the default backup folder below can be read from them.
    BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
    _projectDirectory = BackupPreferences.getDefaultBackupFolder();

    // The directory listing is taken once and refreshed only when the folder changes, so files
    // created meanwhile go unseen by the duplicate check.
    _fileNamesInDirectories = getAllFilesInBackupDirectory(_projectDirectory);
  }

  /*
   * @see org.eclipse.jface.window.Window#getInitialSize()
   */
  @Override
  protected Point getInitialSize() {

    // Get the size from the superclass and add a little.
    final Point initialSize = super.getInitialSize();
    initialSize.y += 10;

    return initialSize;
  }

  /**
   * Get all file names in the directory passed in.
   *
   * @param fileDirectory Name of directory to search.
   * @return The file names, or an empty array if the directory does not exist.
   */
  private String[] getAllFilesInBackupDirectory(String fileDirectory) {

    // Starts as an empty array, so a missing folder yields no names; File.list can still return
    // null on an I/O error, which the duplicate check allows for.
    String[] filesInDir = new String[0];

    final File backupfolder = new File(fileDirectory);
    if (backupfolder.exists()) {
      filesInDir = backupfolder.list();
    }

    return filesInDir;
  }

  /**
   * Checks if this backup file name something that is alredy in the directory.
   *
   * @param backupFileName backup file name to check.
   * @return True if a file with this name already exists.
   */
  @SuppressWarnings("nls")
  private boolean isBackupFileNameADuplicate(String backupFileName) {

    boolean isDuplicate = false;

    // With no listing or no name, the method reports no duplicate and lets validation continue.
    if ((_fileNamesInDirectories == null) || (backupFileName == null)) {
      return isDuplicate;
    }

    for (int i = 0; i < _fileNamesInDirectories.length; i++) {
      // Only the ".par" form of the name is compared, and the comparison is case sensitive.
      final String tmpFile = backupFileName + ".par"; //$NON-NLS-1$
      isDuplicate = tmpFile.equals(_fileNamesInDirectories[i]);

      if (isDuplicate) {
        break;
      }
    }

    return isDuplicate;
  }

  /**
   * Create the composite.
   */
  private Composite createComposite(Composite container) {

    // Create the composite.
    final Composite composite = new Composite(container, SWT.NULL);

    // Create composite layout.
    final GridLayout layout = new GridLayout();
    layout.verticalSpacing = 5;
    layout.horizontalSpacing = 10;
    layout.numColumns = 1;
    composite.setLayout(layout);

    // Create layout data.
    final GridData layoutData = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(layoutData);

    return composite;
  }

  /*
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent) {

    final Composite container = (Composite) super.createDialogArea(parent);

    container.setLayout(new GridLayout());

    createBackupDetailsComposite(createComposite(container));

    return container;
  }

  /*
   * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createContents(Composite parent) {

    final Control contents = super.createContents(parent);

    // Ensure that the initial messages are displayed in the dialog.

    setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish, IStatus.INFO);

    // Set the dialog title.
    getShell().setText(PASMessages.BackupDetails_TITLE);

    // Runs after super.createContents, once the buttons exist and validation has set
    // _pageComplete, so the warning can replace the info message.
    checkIfPathOutsideAppData();

    return contents;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {

    // create OK and Cancel buttons
    _buttonOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

    _buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

    // Validation needs _buttonOK to exist, because setPageComplete enables or disables it.
    validateAllFields();
  }

  /**
   * Create the backup details composite.
   */
  @SuppressWarnings("nls")
  private void createBackupDetailsComposite(Composite composite) {

    // Create the composite.
    final Composite detailsComp = new Composite(composite, SWT.NULL);

    // Create composite layout.
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 3;
    detailsComp.setLayout(gridLayout);

    // Create layout data.
    GridData data = new GridData(GridData.FILL_BOTH);
    detailsComp.setLayoutData(data);

    // Create controls to change the backup directory.
    createBackupDirChangeArea(detailsComp);

    final Label archiveLbl = new Label(detailsComp, SWT.NONE);
    data = new GridData();
    archiveLbl.setLayoutData(data);
    archiveLbl.setText(PASMessages.NewDialog_LABEL_Name);

    _archiveText = new Text(detailsComp, SWT.BORDER);
    _archiveText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
    data = new GridData(SWT.FILL, -1, true, false, 3, 1);
    _archiveText.setLayoutData(data);
    _archiveText.setText(_archiveName);
    _archiveText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {

        validateAllFields();
      }
    });

    // The comment label, text field and checkbox go into the outer one-column composite, not the
    // three-column details grid.
    final Label _commentLabel = new Label(composite, SWT.NONE);
    _commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);

    _commentText = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
    final GridData gridData2 = new GridData(SWT.FILL, GridData.CENTER, true, false, 2, 1);
    gridData2.heightHint = 80;
    _commentText.setLayoutData(gridData2);
    _commentText.setFocus();
    _commentText.setTextLimit(MAXIMUM_COMMENT_CHARACTERS);
    _commentText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {

        validateAllFields();
      }
    });

    // create Checkbox to exclude the bin folder from the backup
    final Button excludeBinCheck = new Button(composite, SWT.CHECK | SWT.WRAP);
    excludeBinCheck.setText(Messages.Backup_Dialog_Exclude_Bin);
    excludeBinCheck.setSelection(false);
    _excludeBin = excludeBinCheck.getSelection();

    excludeBinCheck.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {

        _excludeBin = excludeBinCheck.getSelection();
      }
    });

    final GridData layoutData = new GridData(SWT.FILL, -1, true, false);
    excludeBinCheck.setLayoutData(layoutData);
    // On each resize the checkbox width hint is set to the composite's preferred width so its
    // wrapping text reflows.
    composite.getParent().addListener(SWT.Resize, new Listener() {
      @Override
      public void handleEvent(Event event) {

        layoutData.widthHint = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        composite.pack();
      }
    });

    if (_dirtyViews) {
      final CLabel warningLabel = new CLabel(composite, SWT.WRAP);
      final Image image =
          PlatformLogicPlugin.getDefault().getImageRegistry().get(WARNING_ICON_PATH);
      warningLabel.setImage(image);
      warningLabel.setText(PASMessages.BackupDetails_LABEL_ModifiedFilesWarning);
    }
  }

  /**
   * Create the backup directory change area.
   */
  private void createBackupDirChangeArea(Composite parent) {

    final Composite backupDirPnl = parent;

    // The 4-column layout replaces the 3-column layout set by the caller on the same composite.
    GridLayout gridLayout = new GridLayout(4, false);
    backupDirPnl.setLayout(gridLayout);

    GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
    backupDirPnl.setLayoutData(data);

    final Label backupDirLbl = new Label(backupDirPnl, SWT.NULL);
    backupDirLbl.setText(PASMessages.BackupManagerDialog_LABEL_BackupDirectory);

    final Text backupDirTxt = new Text(backupDirPnl, SWT.BORDER);
    backupDirTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
    GridData data2 = new GridData(SWT.FILL, SWT.CENTER, true, false);
    backupDirTxt.setLayoutData(data2);
    backupDirTxt.setText(_projectDirectory);
    backupDirTxt.setEnabled(false);
    backupDirTxt.setEditable(false);

    final Button changeBackupDirBtn = new Button(backupDirPnl, SWT.NONE);
    changeBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_Change);

    final Button defaultBackupDirBtn = new Button(backupDirPnl, SWT.NONE);
    defaultBackupDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
    defaultBackupDirBtn.setEnabled(!isDefaultDirSelected());

    changeBackupDirBtn.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("nls")
      @Override
      public void widgetSelected(SelectionEvent e) {

        final DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
        final String defaultDirectoryName = PASMessages.NewDialog_MESSAGE_SelectProjectDirectory;
        directoryChooser.setText(defaultDirectoryName);
        directoryChooser.setFilterPath(_projectDirectory);

        final String directoryPath = directoryChooser.open();

        // A cancelled chooser returns null and leaves the directory and preferences unchanged.
        if (directoryPath != null) {
          _projectDirectory = directoryPath;
          backupDirTxt.setText(_projectDirectory);

          // The chosen folder is saved under "lastbackupPath", while the default button below
          // reads "backupPath".
          PlatformUI.getPreferenceStore().setValue("lastbackupPath", _projectDirectory);

          _fileNamesInDirectories = getAllFilesInBackupDirectory(_projectDirectory);

          defaultBackupDirBtn.setEnabled(!isDefaultDirSelected());

          validateAllFields();
        }
      }
    });

    defaultBackupDirBtn.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("nls")
      @Override
      public void widgetSelected(SelectionEvent e) {

        _projectDirectory = PlatformUI.getPreferenceStore().getString("backupPath");
        backupDirTxt.setText(_projectDirectory);

        PlatformUI.getPreferenceStore().setValue("lastbackupPath", _projectDirectory);

        _fileNamesInDirectories = getAllFilesInBackupDirectory(_projectDirectory);

        defaultBackupDirBtn.setEnabled(false);

        validateAllFields();
      }
    });
  }

  /**
   * Get the backup details.
   *
   * @return Project details.
   */
  public String[] getBackupDetails() {

    // A cancel returns null; any other result returns the values captured by the last validation.
    final int open = super.open();

    if (open == IDialogConstants.CANCEL_ID) {
      return null;
    }

    return new String[] { _archiveName, _projectDirectory, _comment };
  }

  /**
   * Get the value of _excludeBin.
   *
   * @return boolean whether the bin folder is to be excluded or not.
   */
  public boolean getExcludeBin() {

    return _excludeBin;
  }

  /**
   * Validate all of the fields.
   */
  private void validateAllFields() {

    // Checks run in the order directory, name, comment, and stop at the first failure, whose error
    // message then stays on screen.
    if (!validateDir()) {
      return;
    }

    if (!validateName()) {
      return;
    }

    if (!validateComment()) {
      return;
    }

    // Runs only when every check has passed, so the outside-home warning never hides an error.
    checkIfPathOutsideAppData();
  }

  /**
   * If the backup is saved to anywhere outside the user's home folder, allow but show a warning message.
   */
  @SuppressWarnings("nls")
  private void checkIfPathOutsideAppData() {

    if (_pageComplete) {
      final String userFolderLC = System.getProperty("user.home").toLowerCase();
      // A case-insensitive prefix test, so a sibling such as "C:\Users\bob2" also counts as inside
      // "C:\Users\bob".
      if (!_projectDirectory.toLowerCase().startsWith(userFolderLC)) {

        setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_WarningPathOutsideAppData, System
            .getProperty("user.home")), IMessageProvider.WARNING);
      }
    }
  }

  /**
   * Validate the directory text.
   *
   * @return True if valid directory has been entered.
   */
  @SuppressWarnings("nls")
  private boolean validateDir() {

    // This compares references, not contents, so an empty string built at runtime still goes on to
    // the writability check.
    if (_projectDirectory != "") {
      if (!Files.isWritable(Paths.get(_projectDirectory))) {
        setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir,
            PASMessages.BackupManagerDialog_LABEL_BackupDirectory));
        return false;
      }
    }
    return true;
  }
  /**
   * Validate the comment.
   *
   * @return True if the comment is valid.
   */
  private boolean validateComment() {

    // Clearing completion first keeps OK disabled if the widget is not built yet.
    setPageComplete(false);
    if (_commentText == null) {
      return false;
    }
    _comment = _commentText.getText();

    setPageComplete(true);
    return true;
  }
  /**
   * Validate the archive name entered.
   *
   * @return True if a valid archive name has been entered.
   */
  private boolean validateName() {

    setPageComplete(false);

    if (_archiveText == null) {
      return false;
    }
    _archiveName = _archiveText.getText();

    final String errorMessage = validateBackupFileName(_archiveName);
    // An empty message means every check passed.
    if (("".equals(errorMessage) == false)) {
      // Display the message now instead of via the method at the end.
      setErrorMessage(errorMessage);
      return false;
    }

    // The limit is recomputed from the current name. For example, a 20-character directory and a
    // 10-character name give 260 - 31 = 229.
    _archiveText.setTextLimit(calculateMaxFileNameLength(_archiveName));

    setPageComplete(true);

    return true;
  }

  /**
   * Validate a backup file name, including a check that it does not already exist in the backup directory.
   *
   * @param archieve Name to check.
   *
   * @return Validation error description. "" if passes.
   */
  private String validateBackupFileName(String archieve) {

    String errorMessage = ProjectRenameDialog.verifyProjectNameForEverythingBarDuplicateNameCheck(archieve, BACKUP_MAX_FILE_NAME);
    // The duplicate check runs only once the basic name rules have passed, so their message takes
    // priority.
    if (errorMessage.equals("") && isBackupFileNameADuplicate(archieve)) { //$NON-NLS-1$
      errorMessage = NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExistInDir, new String[] { archieve + ".par", //$NON-NLS-1$
                                                                                           _projectDirectory });
    }
    return errorMessage;
  }

  /**
   * Calculate the maximum length of file-name, taking into account the file name, the project directory path and
   * the system limit of 260 characters.
   *
   * @param fileName The name for the backup
   *
   * @return The maxmum length for a file name.
   */
  private int calculateMaxFileNameLength(String fileName) {

    final int filenameLengthExt = fileName.length() + _projectDirectory.length() + 1; // separator
                                                                                      // character.

    final int osMaxLength = /* BACKUP_MAX_PATH */260 - filenameLengthExt;

    return osMaxLength;
  }

  /**
   * Set the page complete state.
   *
   * @param pageComplete Page complete state.
   */
  private void setPageComplete(boolean pageComplete) {

    // Expects _buttonOK to be non-null, so it must not be called before createButtonsForButtonBar.
    _pageComplete = pageComplete;

    _buttonOK.setEnabled(_pageComplete);

    // Clearing the error when the page becomes complete also replaces any outside-home warning,
    // which validateAllFields then sets again.
    if (_pageComplete) {
      setErrorMessage(null);
      setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish, IStatus.INFO);
    }
  }

  /**
   * Checks if the selected directory is the same as the default path.
   *
   * @return Returns true if the default is selected
   */
  protected boolean isDefaultDirSelected() {

    // Compared without regard to case, matching how Windows paths are treated.
    return _projectDirectory.equalsIgnoreCase(BackupPreferences.DEFAULT_PATH);
  }

}
