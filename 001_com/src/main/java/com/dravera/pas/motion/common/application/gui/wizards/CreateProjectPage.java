/*
 * Wizard page for a new project that adds author, version, a read-only creation date and a
 * multi-line comment to the inherited name and location controls. Defaults come from a unique-name
 * helper, the user.name system property, the fixed version "0.1" and the current date formatted
 * with a pattern from the message bundle. Validation runs the parent's checks first and only then
 * MotionProjectNameValidator, whose non-null message marks the page invalid. The getters read the
 * text fields, so they work only after createControl.
 */
package com.dravera.pas.motion.common.application.gui.wizards;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.util.MotionProjectNameValidator;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CreateProjectPage extends CustomWizardNewProjectCreationPage
{
	private static final String USER_NAME = "user.name";
	private static final String DEFAULT_VERSION_NO = "0.1";
	
	private Text _authorTextField;
	private Text _versionTextField;
	private Text _commentTextField;
	private Text _dateTextField;
	
	public CreateProjectPage()
	{
		super(Messages.ProjectWizard_CreateNewProject_Label);
		setTitle(Messages.ProjectWizard_Title);
		setDescription(Messages.ProjectWizard_CreateNewProject_Label);

		// getUniqueProjectName supplies the initial value of the name field, before any controls
		// exist.
		String initialProjectName = ProjectInspectorUtils.getUniqueProjectName("");
		setInitialProjectName(initialProjectName);
	}
	
	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);

		// The extra fields go into the control the parent created, after its own widgets. With
		// three columns, each text field spans two columns beside its one-column label.
		Composite container = new Composite((Composite)getControl(), SWT.NONE);
		container.setLayout(new GridLayout(3, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		{
			Label lblAuthor = new Label(container, SWT.NONE);
			lblAuthor.setText(Messages.ProjectWizard_Author_Label);
		}
		{
			_authorTextField = new Text(container, SWT.BORDER);
			_authorTextField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			_authorTextField.setText(getDefaultAuthorName());
		}
		{
			Label lblVersion = new Label(container, SWT.NONE);
			lblVersion.setText(Messages.ProjectWizard_Version_Label);
		}
		{
			_versionTextField = new Text(container, SWT.BORDER);
			_versionTextField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			_versionTextField.setText(getDefaultVersionName());
		}
		{
			Label lblDate = new Label(container, SWT.NONE);
			lblDate.setText(Messages.ProjectWizard_Date);
		}
		{
			_dateTextField = new Text(container, SWT.BORDER);
			_dateTextField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			_dateTextField.setText(insertDate());
			// The field is both non-editable and disabled, so it shows the moment the page was
			// built and the user cannot change it.
			_dateTextField.setEditable(false);
			_dateTextField.setEnabled(false);
		}
		{
			Label lblComment = new Label(container, SWT.NONE);
			lblComment.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
			lblComment.setText(Messages.ProjectWizard_Comment_Label);
		}
		{
			_commentTextField = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
			GridData commentGridData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
			// These size hints give the comment box its initial size, while FILL lets it grow with
			// the page.
			commentGridData.heightHint = 200;
			commentGridData.widthHint = 250;
			_commentTextField.setLayoutData(commentGridData);
		}
	}

	@Override
	protected boolean validatePage()
	{
		// The name validator runs only when the parent's checks pass, so it never overwrites an
		// error the parent has already set.
		boolean isValid = super.validatePage();
		if(isValid)
		{
			isValid = validateProjectName();
		}
		return isValid;
	}
	
	private boolean validateProjectName()
	{
		boolean isProjectNameValid = true;
		// The validator receives both the name and the location, and returns null when the pair is
		// acceptable or an error text otherwise.
		String projectNameErrorMessage = MotionProjectNameValidator.validateProjectName(getProjectName(),getLocationPath());

		if(projectNameErrorMessage != null)
		{ 
			isProjectNameValid = false;
			setErrorMessage(projectNameErrorMessage);
		}
		return isProjectNameValid;
	}

	private String insertDate()
	{
		// A new formatter is built on each call from the bundle pattern, so the date layout
		// follows the translated resources.
		DateFormat dateFormat = new SimpleDateFormat(Messages.ProjectWizard_DateFormatString);
		Date date = new Date();
		return dateFormat.format(date);
	}

	private String getDefaultAuthorName()
	{
		String userName = System.getProperty(USER_NAME);
		return userName;
	}

	private String getDefaultVersionName()
	{
		return DEFAULT_VERSION_NO; 
	}

	/**
	 * These getters return the current field text and depend on createControl having created the
	 * fields.
	 */
	protected String getAuthor()
	{
		return _authorTextField.getText();
	}

	protected String getComment()
	{
		return _commentTextField.getText();
	}

	protected String getVersion()
	{
		return _versionTextField.getText();
	}
}
