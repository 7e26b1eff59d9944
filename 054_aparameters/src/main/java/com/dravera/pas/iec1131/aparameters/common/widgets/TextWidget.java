/*
 * Edits a STRING value in a dialog shell. The constructor builds the text field from the given
 * character limit and fills it with the current value. open sets the shell layout and title,
 * selects the text, and hands off to the base dialog. createValue wraps whatever text the field
 * holds in a new StringValue.
 */
package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A widget for editing a STRING value.
 */
public class TextWidget extends ValueWidget<StringValue> {

	private final Text _text;
	
	public TextWidget(Shell parentShell, Point location, IWidgetValueValidator validator, StringValue stringValue, int maxTextInputChars) {
		super(parentShell, location, validator);
		_text = createText(maxTextInputChars);
		// stringValue must not be null, since its value becomes the initial text.
		_text.setText(stringValue.getValue());
	}
	
	@Override
	public StringValue open() {
		_shell.setLayout(new GridLayout(getTotalLayoutColumns(), true));
		_shell.setText(Messages.TextWidget_Title);
		// Selecting everything lets the first keystroke replace the old value outright.
		_text.selectAll();
		return super.open();
	}

	@Override
	protected StringValue createValue() {
		return new StringValue(_text.getText());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.aparameters.common.widgets.ValueWidget#getTotalLayoutColumns()
	 */
	@Override
	protected int getTotalLayoutColumns() {
		// The apply-to-all checkbox is given this same count, so it spans the whole row.
		return 3;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.aparameters.common.widgets.ValueWidget#createComponentsBelowButtons()
	 */
	@Override
	protected void createComponentsBelowButtons() {
		// Only widgets inside a group get the checkbox; others show nothing below the buttons.
		if(_isContainedInGroup) {
			createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), true);
		} 
	}

}
