/*
 * A dialog that sets or removes two passwords protecting the active project. When the dialog area
 * is built, createFields makes four masked fields and loadPasswordData fills them by decoding the
 * stored properties. On OK, validatePasswords checks presence, confirmation, length and uniqueness
 * (the last through isUnique). isValid then stores the encoded level 1 password, replaces the
 * model's ProjectProtection inside an EMF operation that resets the access level to 0 and saves,
 * and finally stores level 2. The extra button removes the model's protection in its own EMF
 * operation and closes the dialog.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;
import com.dravera.pas.platform.usermanagement.logic.AccessController;
import com.dravera.pas.platform.usermanagement.logic.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Use this class to create a PilzProjectProtectionDialog.
 * <p>
 * There are two levels. If the higher level is successful authorized, the lower level will also be authorized.
 * <p>
 * Each level has two password text areas. One for entering the password and one for verifying the password.
 * <p>
 * Pressing OK only succeeds if:<p>
 * <ul>
 * <li> Level 1 Password 1 and Password 2 are the same.
 * <li> Level 2 Password 1 and Password 2 are the same or are both empty.
 * <li> The Passwords are between 5 and 64 characters in length.
 * <li> The Passwords are unique (no duplicates).
 * </ul>
 * </p>
 */
public class SetProjectProtectionDialog extends PilzTitleAreaDialog
{
	/**
	 * The four fields only exist after createFields has run, so every method that reads them
	 * depends on the dialog area having been created first.
	 */
	private Text _level1;
	private Text _level1Confirm;
	private Text _level2;
	private Text _level2Confirm;
	
	@Override
	public void setMessage(String newMessage) {
		super.setMessage(newMessage);
	}
	
	/**
	 * Static and shared by all instances; it is null until a dialog is constructed, and each
	 * construction recomputes it. isUnique and loadPasswordData compare stored properties against
	 * it to recognise a password that was stored as empty.
	 */
	public static String EMPTY_ENCODED = null;

	/**
	 * Initialize the set project protection dialog.
	 * @param parentShell The parent shell.
	 */
	public SetProjectProtectionDialog(Shell parentShell)
	{
		super(parentShell, PASMessages.SetProjectProtectionDialog_LABEL_Title);		
		
		// Convert the empty string to base64.
		try {
			// If encoding throws, the exception is logged and construction still completes,
			// leaving EMPTY_ENCODED with its previous value (null on first use).
			EMPTY_ENCODED = Base64.encodeObject("");
			
		} catch (IOException e) {
			
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Validates and stores the passwords, then closes the dialog.
	 */
	@Override
	protected void okPressed()
	{
		getLogger().log(UserActions.USER_ACTION, "Ok is pressed on the Set Project Protection Dialog");
		// When isValid returns false the dialog stays open, and validatePasswords has already
		// shown the error and moved the focus. On success the title bar is refreshed after the
		// properties are stored, so it reflects the new protection.
		if (isValid())
		{
			getLogger().log(UserActions.USER_ACTION, "Valid Passwords entered in the Set Project Protection Dialog");
			PlatformLogicPlugin.getProjectManager().updateTitleBar();
			this.close();
		}
	}

	/**
	 * Validate the passwords.  Store the passwords to project level storage and reset the access level to 0.
	 * @return True if valid, false otherwise.
	 */
	private boolean isValid()
	{
		// The project is looked up before validation, and an active project is assumed for the
		// rest of the method.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		if (!validatePasswords())
		{
			return false;
		}
		
		// Store passwords to memory and Encode the value.
		String level1 = _level1.getText();
		try
		{
			// If encoding fails, the error is only logged and execution continues. The EMF update
			// and the level 2 store still run, and the previous level 1 property is left as it
			// was.
			String encodedLvl1= Base64.encodeObject(level1);
			pasProject.setInternalProperty(Prop.PROJ_PROTECTION_LEVEL1, encodedLvl1);
		}
		catch (IOException e1)
		{
			ExceptionLogger.logException(e1);
			this.getLogger().error("Failed to update ProjectProtection", e1);
		}

		
		// Save model to EMF
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"")
		{
			
			// A new ProjectProtection replaces any existing one. The global access level is set to
			// 0 first and then copied into the model, so both agree, and the project is saved
			// within the same operation.
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{

				//Get the project root
				Project project = pasProject.getModel();
				
				//Create new Level.
				ProjectProtection projectP = FrameworkFactory.eINSTANCE.createProjectProtection();
				project.setProjectProtection(projectP);
				AccessController.setAccessLevel(0);
				projectP.setAccessLevel(AccessController.getAccessLevel());

				pasProject.save(null);

				return Status.OK_STATUS;
			}

			
		};
		
		String encodedLvl2;
		try
		{
			// A failure here is rethrown as a RuntimeException, so level 2 is not stored even
			// though level 1 has already been written.
			operation.execute(new NullProgressMonitor(), null);
			
			encodedLvl2 = null;
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			this.getLogger().error("Failed to update ProjectProtection", e);
			throw new RuntimeException(e);
		}
		
		// Store the level 2 password, or an empty one if none is entered.
		try 
		{
			// The previously stored level 2 value only selects the branch. Both branches store the
			// encoding of the field's text, because an empty field's text is the same empty string
			// the first branch encodes.
			String level2 = pasProject.getInternalProperty(Prop.PROJ_PROTECTION_LEVEL2);
			// Guards against reading a disposed widget; the error is logged and a RuntimeException
			// aborts the save.
			if (_level2.isDisposed()) 
			{
				this.getLogger().error("ERROR: Level 2 Text widget is disposed. See " + this.getClass().getName()); 
				throw new RuntimeException();
			}
			if (_level2.getText().isEmpty() && level2 == null)
			{
				encodedLvl2 = Base64.encodeObject("");
				pasProject.setInternalProperty(Prop.PROJ_PROTECTION_LEVEL2, encodedLvl2);
			}
			else
			{
				encodedLvl2 = Base64.encodeObject(_level2.getText());
				pasProject.setInternalProperty(Prop.PROJ_PROTECTION_LEVEL2, encodedLvl2);
			}
			
		}
		catch (IOException e1) 
		{
			ExceptionLogger.logException(e1);
			this.getLogger().error("Failed to update ProjectProtection", e1);
			throw new RuntimeException(e1);
		}
		return true;
	}

	/**
	 * Validate the passwords entered.
	 * @return True if passwords are valid, false otherwise.
	 */
	private boolean validatePasswords()
	{
		// Level 1
		if (_level1.getText().isEmpty() || _level1Confirm.getText().isEmpty())
		{
			// Checks run in a fixed order and the first failure wins, so the user sees only one
			// message at a time. Level 1 is mandatory, and its text is selected so it can be
			// retyped directly.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level1);
			_level1.setFocus();
			_level1.setSelection(0, _level1.getCharCount());
			return false;
		}

		// Level 2
		if (_level2.getText().isEmpty() && !_level2Confirm.getText().isEmpty())
		{
			// Level 2 is optional, but either both of its fields are filled or neither is; focus
			// goes to whichever field is empty.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level2SetBothFields);
			_level2.setFocus();
			return false;
		}
		else if (!_level2.getText().isEmpty() && _level2Confirm.getText().isEmpty())
		{
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level2SetBothFields);
			_level2Confirm.setFocus();
			return false;
		}

		if (!_level1.getText().equals(_level1Confirm.getText()))
		{
			// Mismatch between level 1 and its confirmation; empty fields were already rejected
			// above, so both are non-empty here.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level1BothFieldsSame);
			_level1.setFocus();
			return false;
		}

		if (!_level2.getText().equals(_level2Confirm.getText()))
		{
			// Reached only when both level 2 fields are non-empty and differ, since the one-sided
			// cases returned above.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level2BothFieldsSame);
			_level1.setFocus();
			return false;
		}

		// Password length.
		if (_level1.getText().length() > 0 && _level1.getText().length() < 5 || _level1.getText().length() > 64)
		{
			// Because && binds tighter than ||, this is reached for lengths 1 to 4 or above 64,
			// while an empty text passes. For example, length 4 fails, 5 and 64 pass, and 65
			// fails. Level 1 cannot be empty here.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level1Length);
			_level1.setFocus();
			return false;
		}
		if (_level2.getText().length() > 0 && _level2.getText().length() < 5 || _level2.getText().length() > 64)
		{
			// Same length rule for level 2. An empty level 2 passes this check, which is how level
			// 2 stays optional.
			MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Level2Length);
			_level1.setFocus();
			return false;
		}

		// That the passwords are unique (no duplicates).
		if (!isUnique(1))
		{
			// Uniqueness is checked last, after both passwords are known to be well formed.
			MessageDialog.openError(Display.getDefault().getActiveShell(),PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Unique1);
			_level1.setFocus();
			return false;		
		}
		if (!isUnique(2))
		{
			MessageDialog.openError(Display.getDefault().getActiveShell(),PASMessages.SetProjectProtectionDialog_LABEL_Title, PASMessages.SetProjectProtectionDialog_MESSAGE_Unique2);
			_level2.setFocus();
			return false;		
		}

		// Only reached when every check above has passed.
		return true;
	}

	/**
	 * Check for duplicate passwords.
	 * @param level Level to check.
	 * @return True if unique, false otherwise.
	 */
	private boolean isUnique(int level)
	{
		// Both entered passwords are encoded up front because the stored properties compared
		// against are held in encoded form.
		String txtlvl1Encoded, txtlvl2Encoded;
		
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		try
		{
			//Read From Field.
			txtlvl1Encoded = Base64.encodeObject(_level1.getText());
			txtlvl2Encoded = Base64.encodeObject(_level2.getText());		
	
			// Each case returns its own result. A collision in case 2 breaks out of the switch and
			// ends at the final return false.
			switch (level)
			{
				case 1: // Unique if level 1 does not match level 2, level 3, or the entered level 2 password.
					{
						String level1 = pasProject.getInternalProperty(Prop.PROJ_PROTECTION_LEVEL1);
						if (level1 == EMPTY_ENCODED)
						{
							return true;
						}
	
						// These properties are retrieved with encoding already.
						if (txtlvl1Encoded.equals(pasProject.getProperty(Prop.PROJ_PROTECTION_LEVEL2)) || txtlvl1Encoded.equals(pasProject.getProperty(Prop.PROJ_PROTECTION_LEVEL3)) || txtlvl1Encoded.equals(txtlvl2Encoded))
						{
							// Duplicate found: the entered level 1 password equals the stored
							// level 2 or level 3 property, or the entered level 2 password.
							return false;
						}
					return true;
				}
	
				case 2: // Unique if level 2 does not match level 1, level 3, or the entered level 1 password.
					{
					// See if level 2 is empty.
					String level2 = pasProject.getInternalProperty(Prop.PROJ_PROTECTION_LEVEL2);
					if (level2 == EMPTY_ENCODED)
					{
						return true;
					}
	
					// An empty level 2 field has nothing to collide with, so it is treated as
					// unique.
					if (_level2.getText().isEmpty())
					{
						return true;
					}
		
					// These properties are retrieved with encoding already.
					if (!txtlvl2Encoded.equals(pasProject.getProperty(Prop.PROJ_PROTECTION_LEVEL1)) && !txtlvl2Encoded.equals(pasProject.getProperty(Prop.PROJ_PROTECTION_LEVEL3)) && !txtlvl2Encoded.equals(txtlvl1Encoded))
					{
						return true;
					}
					// Collision with stored level 1, stored level 3 or the entered level 1; it
					// falls through to the return false after the switch.
					break;

				}
				default:
					
					// Levels other than 1 and 2 are never reported as unique.
					return false;
			}
	
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// An encoding failure counts as not unique, so validation fails and the dialog stays
			// open.
			return false;
		}
		return false;
	}

	/**
	 * Setup the PilzTitleAreaDialog.
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) 
	{

		Composite area = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Two columns, so each password group can span the full width through horizontalSpan 2.
		gridLayout.numColumns = 2;
		area.setLayout(gridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));

		// createFields also loads the stored passwords, so the fields are filled before the dialog
		// is shown.
		createFields(area);

		return parent;
	}

	/**
	 * Configure the Password fields.
	 * @param reference The parent widget.
	 */
	protected void createFields(Composite reference) 
	{
		GridData gridData;

		// Each group spans both columns of the area and holds its label and field pairs in its own
		// two-column grid.
		Group group1 = new Group(reference, SWT.NONE);
		group1.setText(PASMessages.SetProjectProtectionDialog_GROUP_Level1);
		group1.setLayout(new GridLayout(2, false));
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		group1.setLayoutData(gridData);
		Label password1 = new Label(group1, SWT.NONE);
		password1.setText(PASMessages.SetProjectProtectionDialog_LABEL_Password1);
		// SWT.PASSWORD masks the typed characters in all four fields.
		_level1 = new Text(group1, SWT.BORDER | SWT.PASSWORD);

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		// A width hint of 120 pixels gives the field its preferred width, while FILL_HORIZONTAL
		// lets it grow with the group.
		gridData.widthHint = 120;
		_level1.setLayoutData(gridData);

		Label confirm1 = new Label(group1, SWT.NONE);
		confirm1.setText(PASMessages.SetProjectProtectionDialog_LABEL_Confirm1);

		_level1Confirm = new Text(group1, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 120;
		_level1Confirm.setLayoutData(gridData);

		// Level 2 Design.
		Group group2 = new Group(reference, SWT.NONE);
		group2.setText(PASMessages.SetProjectProtectionDialog_GROUP_Level2);
		group2.setLayout(new GridLayout(2, false));
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		group2.setLayoutData(gridData);
		Label password2 = new Label(group2, SWT.NONE);
		password2.setText(PASMessages.SetProjectProtectionDialog_LABEL_Password2);

		_level2 = new Text(group2, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 120;
		_level2.setLayoutData(gridData);

		Label confirm2 = new Label(group2, SWT.NONE);
		confirm2.setText(PASMessages.SetProjectProtectionDialog_LABEL_Confirm2);

		_level2Confirm = new Text(group2, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 120;
		_level2Confirm.setLayoutData(gridData);

		
		// The following loads the values from the project settings
		// into the fields on the dialog.  The stored values are
		// already encoded.  Therefore, only the decode needs
		// to be completed prior to placing the values into the fields.
		
		loadPasswordData();
	}

	/**
	 * Loads the passwords into the dialog passwords fields from the project settings. The stored passwords are encoded. Therefore, these passwords
	 * are decoded prior to placing them into the password fields. 
	 */
	private void loadPasswordData() 
	{
		// Fields are loaded only when the model already has a ProjectProtection; otherwise they
		// stay empty from creation.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		//load Field Data
		if (pasProject.getModel().getProjectProtection() != null)
		{
			// A value equal to EMPTY_ENCODED clears the pair. Any other value is decoded into both
			// the field and its confirmation, so a reopened dialog already passes the match check.
			String level1 = pasProject.getInternalProperty(Prop.PROJ_PROTECTION_LEVEL1);
			if (level1.equals(EMPTY_ENCODED))
			{
				_level1.setText("");
				_level1Confirm.setText("");
			}
			else
			{
				try
				{
					// If decoding fails, the error is logged and both fields keep their empty
					// initial text.
					String lvl1 = decodeStoredText(level1);
					_level1.setText(lvl1);
					_level1Confirm.setText(lvl1);
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				catch (ClassNotFoundException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
			// Level 2 follows the same rule as level 1, independently, so one level can load while
			// the other fails.
			String level2 = pasProject.getInternalProperty(Prop.PROJ_PROTECTION_LEVEL2);
			if (level2.equals(EMPTY_ENCODED))
			{
				_level2.setText("");
				_level2Confirm.setText("");
			}
			else
			{
				try
				{
					String lvl2 = decodeStoredText(level2);
					_level2.setText(lvl2);
					_level2Confirm.setText(lvl2);
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				catch (ClassNotFoundException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
			
		}
		
	}

	/**
	 * Decodes a stored Base64 encoded, serialized text value. Only plain strings are accepted.
	 * @param encoded The stored value.
	 * @return The decoded text.
	 */
	private static String decodeStoredText(String encoded) throws IOException, ClassNotFoundException
	{
		byte[] bytes;
		try
		{
			// The MIME decoder ignores line separators in the stored text. Malformed input is
			// wrapped as an IOException so callers handle a single exception type.
			bytes = java.util.Base64.getMimeDecoder().decode(encoded);
		}
		catch (IllegalArgumentException e)
		{
			throw new IOException(e);
		}
		// Every class descriptor is rejected by resolveClass, and so is every proxy by
		// resolveProxyClass. A serialized String is read without class resolution, so only plain
		// strings decode and anything else fails with InvalidClassException.
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))
		{
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException(desc.getName(), "Unexpected class in stored text");
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException("Unexpected proxy class in stored text");
			}
		};
		try
		{
			return String.valueOf(in.readObject());
		}
		finally
		{
			// Closed in finally so the stream is released even when readObject throws.
			in.close();
		}
	}

	/**
	 * Create the button bar with additional buttons.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Created as the default button with YES_ID. It is enabled only when the model currently
		// has a ProjectProtection, since there is nothing to remove otherwise.
		Button removeProtection = createButton(parent, IDialogConstants.YES_ID, PASMessages.Button_Remove_Protection, true);
		if (pasProject.getModel().getProjectProtection() == null)
		{
			removeProtection.setEnabled(false);
		}
		else
		{
			removeProtection.setEnabled(true);			
		}

		removeProtection.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Save model to EMF
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"")
				{
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{
						// The fields are cleared and the model's protection is set to null. The
						// stored password properties are not changed here, and the dialog closes
						// from inside the operation.
						_level1.setText("");
						_level1Confirm.setText("");
						_level2.setText("");
						_level2Confirm.setText("");
						pasProject.getModel().setProjectProtection(null);
						SetProjectProtectionDialog.this.close();
						return Status.OK_STATUS;
					}
				};
				
				try
				{
					
					operation.execute(new NullProgressMonitor(), null);
					
				}
				catch (ExecutionException ex)
				{
					// Execution failures are handed to ExceptionLogger.rethrow rather than being
					// swallowed.
					ExceptionLogger.rethrow(ex);
				}
			}
		});
		// The base class adds its standard buttons after the remove button, so the remove button
		// appears first in the bar.
		super.createButtonsForButtonBar(parent);
	}

}
