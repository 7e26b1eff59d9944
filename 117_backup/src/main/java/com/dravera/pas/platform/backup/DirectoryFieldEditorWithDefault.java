package com.dravera.pas.platform.backup;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 *
 * A field editor for a directory path type preference with a button for default settings.
 * Reason for this subclass instead of using the 'DirectoryFieldEditor' from the 'Eclipse' is the default directory button.
 */
public class DirectoryFieldEditorWithDefault extends DirectoryFieldEditor
{

	/**
	 * Will contain the 'Default' 'Button'
	 */
	private Button _defaultButton;

	/**
	 * Creates a directory field editor with an additional default button.
	 * 
	 * @param name the name of the preference this field editor works on
	 * @param labelText the label text of the field editor
	 * @param parent the parent of the field editor's control
	 */
	public DirectoryFieldEditorWithDefault(String name, String labelText, Composite parent)
	{
		super(name, labelText, parent);
	}

	@Override
	public int getNumberOfControls()
	{
		// The parent editor's label, text and browse button plus the added default button, so the
		// page grid needs four columns.
		int primitiveReturn = 4;
		return primitiveReturn;
	}

	/**
	 * Fills the field editor's controls into the given parent.
	 * The 'TextField' spans a single column.
	 * 
	 * @param parent the composite used as a parent for the basic controls; there
	 *            must be at least the number of columns returned by
	 *            {@link #getNumberOfControls()}
	 * @param numColumns the number of columns
	 */
	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns)
	{
		// The parent lays out its controls first; only then is the text span narrowed.
		super.doFillIntoGrid(parent, numColumns);

		Text textField = getTextControl();
		Object layout = textField.getLayoutData();

		if (layout instanceof GridData)
		{
			GridData gridData = (GridData)layout;
			// Narrowed to one column so the default button created in createControl fits on the
			// same row.
			gridData.horizontalSpan = 1;
		}
	}

	/**
	 * Creates the controls for this field editor.
	 * 
	 * @param parent the control to use as the parent.
	 */
	@Override
	protected void createControl(Composite parent)
	{
		super.createControl(parent);

		// Created after the parent's controls so it lands in the last grid column; it has no text
		// or listener here, which callers add through getDefaultButton.
		_defaultButton = new Button(parent, SWT.NONE);
	}

	/**
	 * Returns the default 'Button' of this field editor.
	 * 
	 * @return the default 'Button'. It shall be used for registration to a listener.
	 */
	public Button getDefaultButton()
	{
		return _defaultButton;
	}

}
