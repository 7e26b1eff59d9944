/*
 * Shows a login dialog for a project, checks the typed user name and password against the
 * project's user database, and on success records that user as the logged-in user. Each edit of
 * the user name runs verifyUserName, which enables or disables the password field, the
 * change-password button and the OK state depending on whether the named user must set a new
 * password. okPressed hashes the typed password with the user's salt, compares it to the stored
 * value, then updates the logged-in user, access level, title bar and logs. _projectDatabase is
 * read in the constructor and read again after a password change.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.privilege.control.UserAccessController;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;

public class LoginDialog extends PilzTitleAreaDialog
{

	Text _userNameText;

	Text _passwordText;

	IPasProject _pasproject;

	Button _changePasswordButton;

	/**
	 * Prompt shown as the warning or information message; the constructor replaces an empty
	 * message with the default enter-valid-user-name text, and calls isEmpty on it, so the message
	 * must not be null.
	 */
	String _message;

	Button userCredentialButton;

	ProjectUserManagement _projectDatabase;
	private static final String HELP_KEY = "usermanagementlogin"; //$NON-NLS-1$

	public static String title(String projectName)
	{
		return NLS.bind(UserManagementGUIMessages.LOGINDIALOG_LOGIN_TITLE, projectName);
	}

	/**
	 * Overriden constructor
	 * 
	 * @param parentShell
	 * @param project 
	 */
	public LoginDialog(Shell parentShell, IPasProject project, String message)
	{
		super(parentShell, title(project.getName()));
		_pasproject = project;
		_message = message;
		if (message.isEmpty())
			_message = UserManagementGUIMessages.LOGINDIALOG_ENTERVALIDUSERNAME;
		// The database is loaded once here and read again only after the change-password dialog,
		// so every lookup in the dialog uses this copy.
		_projectDatabase = ProjectUserManagementController.getProjectDatabase(_pasproject);		
	}

	@Override
	protected Control createPilzDialogArea(final Composite parent)
	{
    	// Create main panel
    	Composite mainPanel = new Composite(parent, SWT.NONE);
    	GridLayout gridLayout = new GridLayout();
    	gridLayout.marginHeight = 0;
    	gridLayout.marginLeft = 20;
    	gridLayout.marginTop = 20;
    	gridLayout.numColumns = 3;
    	mainPanel.setLayout(gridLayout);
    	mainPanel.setLayoutData( new GridData(GridData.FILL_HORIZONTAL));
		// This one GridData object is given to both text fields, so both get the 260 width hint.
		final GridData gridData = new GridData();
		gridData.widthHint = 260;

		// the user name row
		final Label lbl1 = new Label(mainPanel, SWT.NONE);
		GridData griddata1 = new GridData();
		lbl1.setLayoutData(griddata1);
		lbl1.setText(UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT + ":");

		this._userNameText = new Text(mainPanel, SWT.BORDER);
		this._userNameText.setLayoutData(gridData);
		// Every edit re-runs verifyUserName, so the buttons, the password field and the message
		// follow the name as it is typed.
		this._userNameText.addModifyListener(new ModifyListener()
		{

			@Override
			public void modifyText(ModifyEvent e)
			{
				verifyUserName();

			}
		});

		// The grid has three columns, so this empty label fills the third cell of the user-name
		// row; the password label then starts a new row and the change-password button takes its
		// third cell.
		new Label(mainPanel, SWT.NONE); // Empty Cell (space)

		final Label passwordLbl = new Label(mainPanel, SWT.NONE);
		GridData griddataPW = new GridData();
		passwordLbl.setLayoutData(griddataPW);
		passwordLbl.setText(UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT + ":");

		this._passwordText = new Text(mainPanel, SWT.PASSWORD | SWT.BORDER);
		this._passwordText.setLayoutData(gridData);

		_changePasswordButton = new Button(mainPanel, SWT.PUSH);
		_changePasswordButton.setText(UserManagementGUIMessages.LOGINDIALOG_CHANGE_PASSOWRD);
		_changePasswordButton.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The typed name must match a user; for an unknown name an error is shown and no
				// dialog opens.
				DefinedUser user = UserController.searchForUser(_projectDatabase, _userNameText.getText());
				if (user == null)
				{
					setMessage(UserManagementGUIMessages.LOGINDIALOG_USER_NOT_EXIST, IMessageProvider.ERROR);
					return;
				}
				ChangePasswordDialog changePassword = new ChangePasswordDialog(Display.getCurrent().getActiveShell(),_pasproject, _projectDatabase, user);
				if (changePassword.open() == Window.OK)
				{
					// On OK the new password is copied into the password field so the user can log
					// in with it straight away.
					_passwordText.setText(changePassword.newPassword());
				}
				setMessage(null);
				setPageComplete(true);
				// The database is read again after the dialog, and verifyUserName then re-checks
				// the force-password flag against that fresh copy.
				_projectDatabase =  ProjectUserManagementController.getProjectDatabase(_pasproject);				
				verifyUserName();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{				
			}
		});

		// the remember credentials panel
		Composite checkBoxPanel = new Composite(parent, SWT.NONE);
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.marginLeft = 20;
		gridLayout1.marginTop = 30;
		checkBoxPanel.setLayout(gridLayout1);
		checkBoxPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		userCredentialButton = new Button(checkBoxPanel, SWT.CHECK);
		userCredentialButton.setText(UserManagementGUIMessages.LOGINDIALOG_REMEMBER_CREDENTIALS);
		userCredentialButton.setSelection(false);
		setHelpAvailable(true);		
		parent.pack();
		
		return mainPanel;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// Runs once after the buttons are made to set the starting state; with an empty name field
		// this disables change-password, blocks OK and shows the prompt as a warning.
		verifyUserName();
	}

	/**
	 * Overriden okPressed
	 */
	@Override
	protected void okPressed()
	{
    	// Checks run in this order: unknown user, forced password change, no stored password,
    	// wrong password; each sets an error message and returns, leaving the dialog open.
    	DefinedUser user = UserController.searchForUser(_projectDatabase, _userNameText.getText());

		if (user == null)
		{
			setMessage(UserManagementGUIMessages.LOGINDIALOG_LOGINFAILED, IMessageProvider.ERROR);
			return;
		}		
		String password = user.getPassword();
		
		if(user.isForcePassword())
		{
			setMessage(UserManagementGUIMessages.LOGINDIALOG_SETPASSWORD, IMessageProvider.ERROR);
			return;
		}
		if(password==null)
		{
			setMessage(UserManagementGUIMessages.LOGINDIALOG_SETPASSWORD, IMessageProvider.ERROR);
			return;
		}
		// The typed text is hashed with the user's salt and compared with the stored value, so the
		// stored password is compared only in that encrypted form.
		String encryptedPassword = EncryptionUtils.encryptPassword(_passwordText.getText(),user.getSalt());
		
		if(!encryptedPassword.equals(password))
		{
			setMessage(UserManagementGUIMessages.LOGINDIALOG_LOGINFAILED,IMessageProvider.ERROR);
			// Log event.
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),NLS.bind(PASMessages.UserManagement_LOG_LOGIN_FAILED, _pasproject.getName(), user.getName()));
			return;
		}

		 ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
         // The previous user's name is read before put replaces it, so it can be logged as a
         // logout further down.
         String previousUserLoggedIn = projectUserLoggedInManager.get(_pasproject);

         projectUserLoggedInManager.put(_pasproject, user);
         // Access level is set after put, so it is worked out for the newly logged-in user.
         UserAccessController.setAccessLevel(_pasproject);

		// Update physical display
		 PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(_pasproject);

		 if(previousUserLoggedIn!=null)
		 {
		 // Log event.
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),NLS.bind(PASMessages.UserManagement_LOG_LOG_OUT, _pasproject.getName(), previousUserLoggedIn));
		 }
		
		// Log event.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),NLS.bind(PASMessages.UserManagement_LOG_LOG_IN, _pasproject.getName(), user.getName()));

		// Logic If credentials checked and login passed
		if (userCredentialButton.getSelection())
		{
			final IEclipsePreferences node = InstanceScope.INSTANCE.getNode("com.dravera.pas.platform.usermanagement.gui");
			// The key is "UM." plus the project directory, so each project keeps one saved entry;
			// the value joins the user name and the stored password value with a fixed separator.
			node.put("UM." + _pasproject.getProjectDirectory(), user.getName() + "\\u00A3" + user.getPassword());
			try
			{
				node.flush();
			}
			catch (BackingStoreException e)
			{
				// A failed flush is only logged; the login still completes.
				ExceptionLogger.logException(e);
			}
		}
		
		// The login event is sent only when the Eclipse project is open.
		if (_pasproject.isEclipseProjectOpen())
		{
			// Send event that user has logged in.
			final PasEvent pasEvent = new PasEvent("com.dravera.pas.platform.logic.project.login", _pasproject);
			PasNotifier.getInstance().sendEvent(pasEvent);
		}

		// The dialog closes with OK only after every step above has run.
		super.okPressed();
	}

	/**
	 * Overriden cancelPressed
	 */
	@Override
	protected void cancelPressed()
	{
		super.cancelPressed();
	}

		
	private void verifyUserName(){
	
		// Empty name: the change-password button is disabled, OK is blocked and the prompt is
		// shown as a warning.
		if(_userNameText.getText().isEmpty())
		{		
			_changePasswordButton.setEnabled(false);
			setPageComplete(false);
			setMessage(_message,IMessageProvider.WARNING);	
			return;
		}
		
    	DefinedUser user = UserController.searchForUser(_projectDatabase, _userNameText.getText());    	
    	// A user flagged to force a new password cannot type one here; only the change-password
    	// button is usable and OK stays blocked until the flag is cleared.
    	if(user!=null && user.isForcePassword())
    	{
			_changePasswordButton.setEnabled(true);
    		_passwordText.setEditable(false);
    		_passwordText.setEnabled(false);
    		setMessage(UserManagementGUIMessages.LOGINDIALOG_SETPASSWORD,IMessageProvider.ERROR);
    		setPageComplete(false);    
    		return;
    	}
		// Any other name, including one not in the database, unlocks the password field and OK;
		// unknown names are turned away later in okPressed.
		_changePasswordButton.setEnabled(true);
		_passwordText.setEditable(true);
		_passwordText.setEnabled(true);
    	setPageComplete(true);
    	setMessage(_message,IMessageProvider.INFORMATION);      	
	}		
	
    @Override
    protected Control createHelpControl(Composite parent) {
    	
        // The help button opens context help for the user management login topic.
        return HelpDialogUtil.createHelpImageButton(parent, () -> LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY));

    }
}
