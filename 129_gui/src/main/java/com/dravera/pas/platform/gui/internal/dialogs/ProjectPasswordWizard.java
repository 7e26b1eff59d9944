/*
 * Builds a wizard page where the user enters and confirms a password for FS_User and, when a
 * checkbox allows it and is ticked, for ST_User. Every edit of a password or confirmation field,
 * and every checkbox toggle, runs validatePasswords. That method checks FS_User first and ST_User
 * only when enabled, and marks the page complete only when the checks pass. The listeners cache
 * the typed passwords in fields that the getters return and that finish hands to the user
 * configuration logic, after opening the project if it was closed.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page to set the passwords of the FS_User and, optionally, the ST_User of a project.
 */
public class ProjectPasswordWizard extends WizardPage {

	/**
	 * Set only by the modify listeners of the main password fields, not the confirmation fields;
	 * stays null until the user types there.
	 */
	String _passwordFS;
	String _passwordST;
	/**
	 * Mirrors the checkbox selection; starts false and is changed only by the checkbox listener.
	 */
	boolean _configureSTUser;
	Text _passwordTextFS;
	Text _passwordTextST;
	Text _confirmpasswordFS;
	Text _confirmpasswordST;
	
	Button _configureSTUserButton;
	/**
	 * May be null; shouldConfigureST_User then returns true and finish configures nothing.
	 */
	IPasProject _pasproject;
	/**
	 * Compared case-insensitively with the new-project dialog title to choose the finish message
	 * and the help key.
	 */
	String _title;
	
	

	public ProjectPasswordWizard(IPasProject pasproject, String titleOfpage) {
		super(titleOfpage);
		_title = titleOfpage;
		_pasproject=pasproject;
	}

	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
				
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns=1;
		gridLayout.marginHeight=0;
		gridLayout.marginTop=20;
		area.setLayout(gridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		
		Composite fsUserGroup = new Composite(area, SWT.SHADOW_ETCHED_OUT);
		fsUserGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		fsUserGroup.setLayout(new GridLayout(2, false));
		
		
		Label nameLabel = new Label(fsUserGroup, SWT.CENTER|SWT.WRAP);
		nameLabel.setText(PASMessages.UserManagement_UserName);
		
		Text userNameTextFS = new Text(fsUserGroup, SWT.BORDER |SWT.READ_ONLY);
		userNameTextFS.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		userNameTextFS.setText("FS_User");
		
		Label passwordLabelFS = new Label(fsUserGroup, SWT.CENTER);
		passwordLabelFS.setText(PASMessages.UserManagement_Password);
		
		_passwordTextFS = new Text(fsUserGroup, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		_passwordTextFS.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Puts the cursor in the FS_User password field so the user can type there straight away.
		_passwordTextFS.setFocus();
		
		Label _confirmPasswordLabelFS = new Label(fsUserGroup, SWT.CENTER);
		_confirmPasswordLabelFS.setText(PASMessages.UserManagement_ConfirmPassword);
		
		_confirmpasswordFS = new Text(fsUserGroup, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		_confirmpasswordFS.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Has no children; it only takes a row in the one-column layout between the FS_User fields
		// and the checkbox.
		Composite spareArea = new Composite(area, SWT.NONE);
		spareArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		spareArea.setLayout(new GridLayout(2, false));
		
		
		_configureSTUserButton = new Button(area, SWT.CHECK | SWT.WRAP); 
		_configureSTUserButton.setText(PASMessages.Configure_ST_USER_Button);
		_configureSTUserButton.setSelection(false);
		// The checkbox starts unticked and can be ticked only when shouldConfigureST_User allows
		// it.
		_configureSTUserButton.setEnabled(shouldConfigureST_User());
		
		
		// Wraps all ST_User widgets so that one recursiveSetEnabled call can switch them together.
		Composite stUsergroup = new Composite(area, SWT.NONE);
		stUsergroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		stUsergroup.setLayout(new GridLayout(1, false));
		
		Composite stArea = new Composite(stUsergroup, SWT.NONE);
		stArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		stArea.setLayout(new GridLayout(2, false));
		
		Label nameLabelST = new Label(stArea, SWT.CENTER);
		nameLabelST.setText(PASMessages.UserManagement_UserName);
		
		Text userNameTextST = new Text(stArea, SWT.BORDER |SWT.READ_ONLY);
		userNameTextST.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		userNameTextST.setText("ST_User");
				
		Label passwordLabelST = new Label(stArea, SWT.CENTER);
		passwordLabelST.setText(PASMessages.UserManagement_Password);
		
		_passwordTextST = new Text(stArea, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		_passwordTextST.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		
		Label confirmPasswordLabelST = new Label(stArea, SWT.CENTER);
		confirmPasswordLabelST.setText(PASMessages.UserManagement_ConfirmPassword);
		
		_confirmpasswordST = new Text(stArea, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		_confirmpasswordST.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
		
		Composite hintgroup = new Composite(area, SWT.NONE);
		hintgroup.setLayoutData(new GridData(GridData.GRAB_VERTICAL, GridData.GRAB_VERTICAL, true, true, 1, 1));
		hintgroup.setLayout(new GridLayout(2, false));
		
		Label txt_comment1 = new Label(hintgroup, SWT.TOP);
		final Font boldFont = new Font(txt_comment1.getDisplay(), new FontData("Arial",10,SWT.BOLD));
		txt_comment1.setFont(boldFont);
		txt_comment1.setText(PASMessages.UserManagement_Hint + " ");
		txt_comment1.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1));
		
		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL, GridData.GRAB_VERTICAL, true, false, 1, 1);
		// A fixed preferred width makes the wrapping hint label break into lines instead of
		// widening the page.
		gridDataComment.widthHint = 400;
		Label txt_comment = new Label(hintgroup, SWT.WRAP | SWT.LEFT | SWT.BOTTOM);
		txt_comment.setText(PASMessages.UserManagement_ConfigureST);
		txt_comment.setLayoutData(gridDataComment);
		

		// The selection was just set to false, so the ST_User fields start disabled.
		recursiveSetEnabled(stUsergroup, _configureSTUserButton.getSelection());
		// stUsergroup is passed so the checkbox listener can enable or disable exactly this group.
		addListeners(stUsergroup);	
		
		
		// Only validatePasswords can mark the page complete, so the user cannot finish until a
		// valid FS_User password has been entered.
		setPageComplete(false);
		
		setTitle(PASMessages.UserManagement_ConfigureUsersTitle);		
		setMessage(PASMessages.UserManagement_ConfigureUsers, IMessageProvider.INFORMATION);
		
		setControl(area);
	}

	

	
	/**
	 * Returns true when there is no project, or when the project's saved database has no user
	 * named "ST_User". Otherwise it returns false, which locks the checkbox.
	 */
	private boolean shouldConfigureST_User(){
		
		if(_pasproject==null)
			return true;
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(_pasproject);
		DefinedUser definedSTUser = UserController.searchForUser(projectDatabase,"ST_User");
		if(definedSTUser ==null)		
			return true;	
		
		return false;
	}
	
	/**
	 * 
	 * Add the listeners
	 * 
	 */
	public  void addListeners(final Control ST_User) {

		_passwordTextFS.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Caches the password before validating; the confirmation listeners below only
				// trigger revalidation.
				_passwordFS = _passwordTextFS.getText();
				validatePasswords();
			}
		});
		
		_confirmpasswordFS.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePasswords();
			}
		});
		
		_passwordTextST.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				_passwordST = _passwordTextST.getText();
				validatePasswords();
			}
		});
		
		_confirmpasswordST.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePasswords();
			}
		});
		
		_configureSTUserButton.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// The flag is updated before validatePasswords so that validation sees the new
				// state. Unticking the box drops the ST_User check at once.
				_configureSTUser=_configureSTUserButton.getSelection();
				validatePasswords();
				// enable the extra fields for config new password of ST_User

				recursiveSetEnabled(ST_User, _configureSTUser);
			}
		});

	}
	
	
	/**
	 * 
	 * Sets this page to complete if the entered passwords were validated,
	 * otherwise shows the error message
	 * 
	 */
	void validatePasswords() {
		// FS_User is checked first, and ST_User only if the box is ticked and FS_User passed, so
		// at most one message shows. Example: valid FS_User passwords, box ticked, ST_User
		// confirmation differs, so the ST_User message shows and the page stays incomplete.
		String errorMessage = getErrorMessage("FS_User",_passwordTextFS.getText(),_confirmpasswordFS.getText());
		if(_configureSTUser && errorMessage==null)
			errorMessage = getErrorMessage("ST_User",_passwordTextST.getText(),_confirmpasswordST.getText());
		
		
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			setPageComplete(false);
		} 
		else {
			setErrorMessage(null);
			setPageComplete(true);
			// A new-project title gets the new-project finish hint; any other title gets the
			// configuration hint.
			if (_title.equalsIgnoreCase(PASMessages.NewProjectDialog_TITLE)){
				setMessage(PASMessages.NewProject_ClickFinish, IMessageProvider.INFORMATION);
			}else{
				setMessage(PASMessages.NewProject_Configure_ClickFinish, IMessageProvider.INFORMATION);
			}
		}
	}
	
	/**
	 * Enable or disable a control and all Child Controls the same way
	 * 
	 * @param ctrl				The control	
	 * @param enabled			True if enable otherwise false
	 */
	void recursiveSetEnabled(Control ctrl, boolean enabled) {
		  // Sets the control itself, then recurses into every child, so nested composites such as
		  // stArea and their fields follow too.
		  ctrl.setEnabled(enabled);
		  if (ctrl instanceof Composite) {
		    Composite comp = (Composite)ctrl;
		    for (Control c : comp.getChildren()) {
		      recursiveSetEnabled(c, enabled);
		    }
		  } 
	
	}
	

	public  String getErrorMessage(String username, String password, String confirmPassword) {
		// Runs the password policy check with a null first argument, then the password and
		// confirmation check. An empty string from either counts as a pass, and null is returned
		// only when both pass.
		String errorMessage = PasswordPolicyController.validatePassword(null,password, username);
		if (errorMessage.isEmpty()) {
			errorMessage = UserController.validatePassword(password,confirmPassword, username);
			if (errorMessage.isEmpty())
				return null;
		}

		return errorMessage;

	}
	
	/**
	 * Returns the new FS_password
	 */
	public String getFSPassword() {
		// Null if the FS_User password field was never edited.
		return _passwordFS;
	}

	
	/**
	 * Returns the new password for the ST_user
	 */
	public String getSTPassword() {
		// May hold text even when the checkbox is unticked, so callers should consult
		// isSTUserConfigured before using it.
		return _passwordST;
	}
	
	/**
	 * Returns if the ST_User was configured
	 */
	public boolean isSTUserConfigured(){
		return _configureSTUser;
	}

	/** Context help key used when creating a new project. */
	private static final String HELP_KEY ="usermanagementcreateproject"; //$NON-NLS-1$
	
	/**
	 * Handle the help for this page.
	 */
	public void performHelp() {
		// A new-project title opens the create-project help; any other title opens the migrate
		// help.
		if (_title.equalsIgnoreCase(PASMessages.NewProjectDialog_TITLE)){
			LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY);
		}else{
			LaunchHelpHandler.launchContextSensitiveHelp("usermanagementmigrate");			
		}
	}


	public boolean finish() {
		if (_pasproject!=null)
		{
			// Records whether the project was open so it can be put back in that state after the
			// users are written.
			boolean isProjectOpen= _pasproject.isEclipseProjectOpen();
			if(!isProjectOpen)
				_pasproject.open();
			// Writes the cached passwords and the ST_User flag to the project; finish returns true
			// whether or not a project was given.
			UserManagementLogicUtils.configureFS_STUsers(_pasproject, _passwordFS, _configureSTUser, _passwordST,"FS_User");
			if(!isProjectOpen)
				_pasproject.close();
		}

		return true;
	}
	

}
