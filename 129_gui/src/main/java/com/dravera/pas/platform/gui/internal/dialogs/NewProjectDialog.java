/*
 * A wizard page that collects a new project's name, directory, author, version, comment and
 * online-change setting. The constructor chooses the starting directory from the last-used
 * preference, then the default-directory preference, then the default project location. Each
 * field's modify listener copies the widget text into a plain field and re-runs validateAllFields.
 * That method checks the fields in a fixed order, stops at the first failure, and sets the error
 * text and page-complete flag that the wizard reads. finish saves the chosen directory as the
 * last-used one.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.ProjectDirectoryValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectAuthorValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectVersionValidator;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;

import java.io.File;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for entering the details of a new project.
 *
 */
public class NewProjectDialog extends WizardPage {

	private Text txt_author;
	private Text txt_version;
	private Text txt_comment;

	/**
	 * The default author is the operating-system user name taken from the JVM system property.
	 */
	private String data_author = System.getProperty("user.name");
	private String data_version = "1";
	private String data_comment = "";

	private Combo _disableOC;
	/**
	 * Matches the combo's initial selection of index 0.
	 */
	private IProjectManager.DisableOnlineChange _disableOnlineChangeValue = IProjectManager.DisableOnlineChange.NO;
	/**
	 * Index 0 means No and index 1 means Yes; the selection listener depends on this order.
	 */
	private String[] _disableOCMenuItems = { PASMessages.NewDialog_MENUITEM_No, PASMessages.NewDialog_MENUITEM_Yes };

	/**
	 * Public, and overwritten by the name field's listener on every edit.
	 */
	public String projectName = "";
	public String projectDirectory = "";
	private Text txt_name;
	private ProjectDirectoryValidator directoryValidator = new ProjectDirectoryValidator();

	private static Logger logger = null;

	private static final String HELP_KEY = "usermanagementcreateproject";

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(NewProjectDialog.class);

		return logger;
	}

	public NewProjectDialog(Shell parent) {
		super(PASMessages.NewProjectDialog_TITLE);
		
		ProjectDirectoryPreferences.initPreferences(PlatformUI.getPreferenceStore());
		
		//set the default project location with last location or from default preference store
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		// A last-used directory takes priority; if it is empty, the stored default directory is
		// tried next.
		String tmp_dir = store.getString(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY);
		if(tmp_dir == null || tmp_dir.isEmpty())
		{
			tmp_dir = store.getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
		}
		
		if (tmp_dir != null && tmp_dir.length() > 0 )
		{
			File file = new File(tmp_dir);
			// Only a path that still exists as a directory is accepted, so a stale preference
			// falls through to the default location.
			if (file.exists() && file.isDirectory())
			{
				projectDirectory = tmp_dir;
			}
		}
		if(projectDirectory == null || projectDirectory.isEmpty())
		{
			projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();
		}

	}

	public String getComments() {
		return data_comment;
	}

	public String getAuthor() {
		return data_author;
	}

	public String getVersion() {
		return data_version;
	}

	public IProjectManager.DisableOnlineChange getDisableOnlineChange() {
		return _disableOnlineChangeValue;
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		area.setLayout(gridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite area1 = new Composite(area, SWT.NONE);
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginHeight = 0;
		gridLayout1.marginTop = 20;
		area1.setLayout(gridLayout1);
		area1.setLayoutData(new GridData(GridData.FILL_BOTH));


		// Fills area1's two columns with label and field pairs for name, author and version, plus
		// the directory group spanning both columns.
		this.createFields(area1);

		Composite area2 = new Composite(area, SWT.NONE);
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 2;
		area2.setLayout(gridLayout2);
		area2.setLayoutData( new GridData(GridData.FILL_BOTH));
		Label disableOnlineChangelabel= new Label(area2, SWT.CENTER);
		disableOnlineChangelabel.setText(PASMessages.NewDialog_LABEL_DisableOnlineChange);
		this._disableOC = new Combo(area2, SWT.DROP_DOWN | SWT.READ_ONLY);
		this._disableOC.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
		this._disableOC.setItems(_disableOCMenuItems);
		this._disableOC.select(0);
		this._disableOC.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Index 0 maps to NO and any other index maps to YES.
				_disableOnlineChangeValue = _disableOC.getSelectionIndex() == 0 ? IProjectManager.DisableOnlineChange.NO : IProjectManager.DisableOnlineChange.YES;
			}
		});

		createCommentArea(area);
		setControl(area);
		// Validates the default values once the controls exist, so an invalid default name or
		// directory is reported before the user types anything.
		validateAllFields();
	}


	/**
	 * Create the name, directory, author and version fields
	 * 
	 * @param parent Parent composite
	 */
	protected void createFields(Composite parent) {

		this.createNameAndDirectory(parent);
		
		Label _autherLabel = new Label(parent, SWT.CENTER);
		_autherLabel.setText(PASMessages.NewDialog_LABEL_Author);

		txt_author = new Text(parent, SWT.SINGLE | SWT.BORDER);
		txt_author.setText (data_author);
		txt_author.setTextLimit(260);
		txt_author.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_author.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				data_author = txt_author.getText();
				validateAllFields();
			}
		});

		
		Label _versionLabel = new Label(parent, SWT.CENTER);
		_versionLabel.setText(PASMessages.NewDialog_LABEL_Version);

		txt_version = new Text(parent, SWT.SINGLE | SWT.BORDER);
		txt_version.setText (data_version);
		txt_version.setTextLimit(260);
		txt_version.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_version.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				data_version = txt_version.getText();
				validateAllFields();
			}
		});
	}

	protected void createNameAndDirectory(Composite parent) 
	{
		Label _nameLabel = new Label(parent, SWT.CENTER);
		_nameLabel.setText(PASMessages.NewDialog_LABEL_Name);

		txt_name = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// The starting name is the default label plus "_1", worked out against the chosen
		// directory. If the project manager already knows that name, a non-conflicting variant
		// replaces it.
		projectName = NamingObjectsUtil.calculateProjectName(PASMessages.NewDialog_LABEL_DefaultProjectName + "_1",projectDirectory);
		Collection<String> existingProjectNames = PlatformUIPlugin.getProjectManager().getModelProjectNames();
		if(!NamingObjectsValidator.isNameUnique(projectName, existingProjectNames))
		{
			projectName = NamingObjectsUtil.getNewNameForConflictingNamedObj(projectName, existingProjectNames);
		}
		txt_name.setText (projectName);
		// Selecting all the text lets the first keystroke replace the suggested name.
		txt_name.selectAll();
		int numValidFileName = 256;
		// This is only the initial limit; validateName and validateDirPath reset it on each
		// validation.
		txt_name.setTextLimit(numValidFileName);
		txt_name.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				projectName = txt_name.getText();
				validateAllFields();
			}
		});
		txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		
		createProjectLocationArea(parent);
	}
	
	protected void createProjectLocationArea(Composite parent) 
	{
		Group projectContentsGroup = new Group(parent, SWT.NONE);
		projectContentsGroup.setText(PASMessages.NewDialog_LABEL_ProjectDirectory);
		GridLayout layout = new GridLayout(4, false);
		projectContentsGroup.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		projectContentsGroup.setLayoutData(gridData);
		
		Label directoryLabel = new Label(projectContentsGroup, SWT.NONE);
		directoryLabel.setText(PASMessages.NewDialog_LABEL_Directory);
		
		Text txt_directory = new Text(projectContentsGroup, SWT.BORDER);
		txt_directory.setText (projectDirectory);
		txt_directory.setEditable(true);//make editable to type directory name
		txt_directory.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				projectDirectory  = txt_directory.getText();
				// Trimmed so that surrounding spaces reach neither validation nor the saved
				// preference.
				projectDirectory = (projectDirectory == null)? null : projectDirectory.trim();
				validateAllFields();
			}
		});
		
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 300;
		txt_directory.setLayoutData(gridData);
		Button btn_filebrowser = new Button(projectContentsGroup, SWT.NONE);
		btn_filebrowser.addSelectionListener(
				new SelectionListener () {
					//select target folder
					public void widgetDefaultSelected(SelectionEvent e) {
					}
					public void widgetSelected(SelectionEvent e) {
						// The chooser opens in the current directory. A cancelled chooser returns
						// null and leaves the field unchanged.
						DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
						directoryChooser.setText(PASMessages.NewDialog_LABEL_BrowseForFolder);
						directoryChooser.setMessage(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
						directoryChooser.setFilterPath(projectDirectory);
						String directoryPath = directoryChooser.open();
						if (directoryPath != null)
						{
							// Setting the text fires the field's modify listener, which updates
							// projectDirectory and revalidates.
							txt_directory.setText(directoryPath);
						}
					}
				}
				);
		btn_filebrowser.setText(PASMessages.NewDialog_LABEL_Browse);
		
		Button defaultDirBtn = new Button(projectContentsGroup, SWT.NONE);
		defaultDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
		defaultDirBtn.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e) {
				// Unlike finish, this button writes the default location as the last-used
				// directory immediately, and it writes it to PlatformUI's preference store.
				projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();
				txt_directory.setText(projectDirectory);
				PlatformUI.getPreferenceStore().setValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY,projectDirectory);
			}
		});

	}

	protected void createCommentArea(Composite parent) {
		Composite group = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		group.setLayout(gridLayout);
		group.setLayoutData( new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);

		GridData gridDataComment = new GridData(GridData.FILL_BOTH);
		gridDataComment.heightHint = 150;
		txt_comment 	= new Text(group, SWT.WRAP | SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		// The widget stops input at 1000 characters, so validateComment's check for a length of
		// exactly 1000 matches a comment that has reached the cap, measured after trimming.
		txt_comment.setTextLimit(1000);
		txt_comment.setLayoutData (gridDataComment);
		txt_comment.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				data_comment = txt_comment.getText().trim();
				validateAllFields();
			}
		});
	}
	
	protected void validateAllFields()
	{
		// Each validator can only clear the flag, so starting from true lets isPageComplete after
		// each step show whether that step failed.
		setPageComplete(true);
		validateName();
		if (!isPageComplete())
			return;
		
		validateDirPath();
		if (!isPageComplete())
			return;
		
		validateAuthor();
		if (!isPageComplete())
			return;

		validateComment();
		if (!isPageComplete())
			return;

		validateVersion();
		if (!isPageComplete())
			return;
		
		// Clears any error left over from an earlier failed validation once every check passes.
		setErrorMessage(null);
		setPageComplete(true);
		// Runs only after all checks pass; it sets a warning but leaves the page complete.
		checkIfProjectWithinAppData();
		
	}
	
	private void checkIfProjectWithinAppData() 
	{
		if (isPageComplete()){
			String userFolderLC = System.getProperty("user.home").toLowerCase();
			// The comparison ignores case, so "/Home/U/work" passes for a home of "/home/u", while
			// a directory outside the home path gets the warning.
			if (!projectDirectory.toLowerCase().startsWith(userFolderLC)){
				setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_WarningPathOutsideAppData, System.getProperty("user.home")), IMessageProvider.WARNING);
			}
		}
	}

	protected void validateName() {
		String errorMessage = ProjectRenameDialog.verifyProjectName(projectName);//Common method
		// The shared name check returns an empty string for a valid name; any other text is the
		// error to show.
		if(!"".equals(errorMessage)){ 
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return;
		}
		if (txt_name != null)
		{
			// Keeps the directory plus name within 260 characters; for example, a 40-character
			// directory leaves 220 for the name. When the directory check then passes,
			// validateDirPath sets the limit back to 260.
			int numValidFileName = 260 - projectDirectory.length();
			//Keep the full project path within 260 characters
			txt_name.setTextLimit(numValidFileName);
		}
	}
	
	protected void validateDirPath()
	{
		
		Pair<String> projectDirectoryAndNamePair = new Pair<String>(projectDirectory, projectName);
		// Directory and name are validated together, so the validator can judge the combined
		// project path.
		boolean isValid = directoryValidator.isValid(projectDirectoryAndNamePair);
		if (!isValid)
		{
			setErrorMessage(directoryValidator.getMessage());
			setPageComplete(false);
			return;
		}
		
		if (txt_name != null)
		{
			int numValidFileName = 260;
			txt_name.setTextLimit(numValidFileName);
		}
	}

	protected void validateVersion() {
		PasProjectVersionValidator pasProjectVersionValidator = new PasProjectVersionValidator(null,null);
		String errorMessage = pasProjectVersionValidator.isValid(data_version);
		// A null or empty result from the validator means the version is acceptable.
		if (errorMessage != null && errorMessage.length() > 0 )
		{
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return;
		}
	}

	protected void validateAuthor() {
		PasProjectAuthorValidator pasProjectAuthorValidator = new PasProjectAuthorValidator(null,null);
		String errorMessage = pasProjectAuthorValidator.isValid(data_author);
		// As with the version, a null or empty result means the author is acceptable.
		if (errorMessage != null && errorMessage.length() > 0)
		{
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return;
		}
	}

	protected void validateComment() {
		if (data_comment != null && data_comment.length() == 1000)
		{
			setErrorMessage(NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, new Object[] {SaveAsProjectDialog.MSG_COMMENT, 1000}));
			setPageComplete(false);
			return;
		}
	}

	public String getProjectName() {
		return projectName;
	}
	
	public String getProjectDirectory() {
		return projectDirectory;
	}

	public boolean canFlipToNextPage() 
	{		
		String errorMessage = getErrorMessage();
		// Next is allowed only while no error text is set; when it is allowed, the page also shows
		// an info message prompting the user to click Next.
		if (errorMessage!= null && !getErrorMessage().isEmpty())
			return false;
		
		setMessage(PASMessages.NewProject_ClickNext,IMessageProvider.INFORMATION);
		return true;
	}

	@Override
	public IWizardPage getPreviousPage() 
	{
		// No page comes before this one, so Back stays disabled here.
		return null;
	}

	protected void finish() 
	{
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		// The wizard calls this only after the password page's finish has succeeded, so an
		// abandoned wizard leaves the last-used directory unchanged.
		store.setValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY,projectDirectory);
	}

	@Override
	public void performHelp() {
		// Opens context help under this page's fixed help key.
		LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY);
	}

}
