package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.properties.util.PASDirectoryFieldEditor;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 *
 * Sub-classes of this page get a directory field editor together with a warning element.
 * Whenever the user specifies a directory path that is not inside the user's home directory
 * (the 'user.home' system property), a warning message is shown.
 * Notification is done by showing the warning composite layered inside the basic draw area provided by UI framework.
 */
public abstract class FieldEditorPreferencePageWithSecurityCheck extends FieldEditorPreferencePage
{


	public FieldEditorPreferencePageWithSecurityCheck()
	{
		super();
	}
	
	public FieldEditorPreferencePageWithSecurityCheck(int style)
	{
		super(style);
	}

	private PASDirectoryFieldEditor _directoryField;

	/**
	 * Will not be null once initiated by the 'yellow warning' UI element in 'createContents'.
	 */
	private Composite _warningComposite;

	/**
	 * @return the preference key the directory field editor works on
	 */
	protected abstract String getDirectoryPreferenceKey();
	
	/**
	 * @return the label text of the directory field editor
	 */
	protected abstract String getDirectoryFieldLabel();
	
	/**
	 * @return the maximum number of characters accepted by the directory text field
	 */
	protected int getDirectoryTextFieldCharacterLimit()
	{
		// Subclasses may override this; it is applied before the editor is added to the page.
		return 255;
	}

	/**
	 * Overrriden for being able to create the automated folder name edit field.
	 */
	@Override
	protected void createFieldEditors()
	{

		_directoryField = new PASDirectoryFieldEditor(getDirectoryPreferenceKey(), getDirectoryFieldLabel(), getFieldEditorParent());
		_directoryField.setTextLimit(getDirectoryTextFieldCharacterLimit());
		// An empty path makes the page invalid, which in turn suppresses the home-directory check.
		_directoryField.setEmptyStringAllowed(false);
		addField(_directoryField);
	}

	/**
	 * Overridden for enabling the layered 'warning' UI element.
	 * 
	 * @param parent
	 * @return
	 */
	@Override
	protected Control createContents(Composite parent)
	{
		// Overwritten to additionally add the warning label and further toggle it's visibility according to user's chosen
		// parameters.

		Composite pageContents = new Composite(parent, SWT.NONE); // Note: the given composite serves as a full 'page'
		pageContents.setFont(parent.getFont());

		GridLayout layoutZ = new GridLayout();
		layoutZ.marginHeight = 0;
		layoutZ.marginWidth = 0;

		// Spacing between the field editor area and anything added below it in this outer
		// composite.
		layoutZ.verticalSpacing = 20;
		layoutZ.horizontalSpacing = 0;

		pageContents.setLayout(layoutZ);

		// The field editor parent exists only after this call, so the warning must be created
		// afterwards inside it.
		Control fieldEditorParent = super.createContents(pageContents);

		String warningMessage = NLS.bind(Messages.Backup_Dialog_Warning_WarningPathOutsideAppData, System.getProperty("user.home"));

		_warningComposite = UIElements.generateWarningComposite((Composite)fieldEditorParent, warningMessage);

		// The warning is hidden until a path outside the user's home directory is chosen
		_warningComposite.setVisible(false);

		return pageContents;
	}

	/**
	 * Overridden for additionally validating the chosen path against the user's home directory.
	 * 
	 * @param event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		super.propertyChange(event);

		// Runs after the base class has revalidated, so isValid reflects the new value.
		checkIfDirectoryPathWithinAppData(event);
	}

	private void checkIfDirectoryPathWithinAppData(PropertyChangeEvent event)
	{

		// instanceof already excludes null, so the null checks below never trigger; events
		// carrying non-string values are ignored.
		if (event.getNewValue() instanceof String && event.getOldValue() instanceof String)
		{
			String newValue = (String)event.getNewValue();
			String oldValue = (String)event.getOldValue();

			if (newValue == null || oldValue == null)
			{
				return;
			}

			verifyPathWithWarningNotification(newValue);
		}

	}

	/*
	 * Shows the warning whenever the chosen path is not contained in the user's home directory tree.
	 */
	private void verifyPathWithWarningNotification(String chosenPath)
	{
		// Only check the path while the page is valid
		if (this.isValid())
		{

			// Plain prefix comparison ignoring case: with home "C:\Users\a", a path such as
			// "C:\Users\ab\x" also counts as inside.
			String userFolderLC = System.getProperty("user.home").toLowerCase();

			if (!chosenPath.toLowerCase().startsWith(userFolderLC))
			{
				// An invalid page leaves the warning in whatever state it last had.
				_warningComposite.setVisible(true);
			}
			else
			{
				_warningComposite.setVisible(false);
			}
		}
	}
	
	/*
	 * Overridden to (initially) render the warning element based on the existing default directory value, whenever the UI elements layered below,
	 * are also available.
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if(visible)
		{
			// Evaluates the stored value when the page is shown, since no property change fires
			// for the initial value.
			verifyPathWithWarningNotification(_directoryField.getStringValue());
		}
	}

}
